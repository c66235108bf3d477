package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.wallpaper.WallpaperMilkItemBean;
import com.renleria.vgtime.util.Utils;

import java.util.List;

import api.exception.ApiException;
import api.http.HttpApi;
import io.reactivex.rxjava3.functions.Consumer;
import json.JsonUtils;

/**
 * Loads the newest sign-in pictures (the first page of the milk history, as MilkHistoryFragment
 * lists them) for one screen, such as the sign page's picture row, and hands them to the screen's
 * listener. A refused answer or a failed request shows its message; MilkRequestErrorConsumer brings the
 * failures back here.
 */
public final class MilkRequestHandler {
    public final LifecycleOwner owner;
    public final Consumer<List<WallpaperMilkItemBean>> listener;

    public MilkRequestHandler(LifecycleOwner owner, Consumer<List<WallpaperMilkItemBean>> listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Sends the request; the pictures go to the listener when they arrive.
     */
    public void request() {
        HttpApi.getSimplePage(owner, 1, serverBaseBean -> onLoaded(serverBaseBean), new MilkRequestErrorConsumer(this));
    }

    private void onLoaded(ServerBaseBean serverBaseBean) throws Throwable {
        if (serverBaseBean.getCode() == 200) {
            listener.accept(JsonUtils.parseArray(JsonUtils.toJsonString(serverBaseBean.getData()), WallpaperMilkItemBean.class));
        } else {
            Utils.toastShow(serverBaseBean.getMessage());
        }
    }

    private void onRequestError(ApiException apiException) {
        Utils.toastShow(apiException.getErrorMessage());
    }

    /**
     * Entry for MilkRequestErrorConsumer.
     */
    public static void handleRequestError(MilkRequestHandler handler, ApiException apiException) {
        handler.onRequestError(apiException);
    }
}
