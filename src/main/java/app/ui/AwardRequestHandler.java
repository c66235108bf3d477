package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameAwardGameListItemBean;
import com.renleria.vgtime.util.Utils;

import java.util.List;

import api.exception.ApiException;
import api.http.HttpApi;
import io.reactivex.rxjava3.functions.Consumer;
import json.JsonUtils;

/**
 * Loads the first page of one award's games (as GameTopicDetailAwardListFragment lists them) for
 * a screen and hands them to the screen's listener. A refused answer or a failed request shows
 * its message; AwardRequestErrorConsumer brings the failures back here.
 */
public final class AwardRequestHandler {
    public final LifecycleOwner owner;
    public final int awardId;
    public final Consumer<List<GameAwardGameListItemBean>> listener;

    public AwardRequestHandler(LifecycleOwner owner, int awardId, Consumer<List<GameAwardGameListItemBean>> listener) {
        this.owner = owner;
        this.awardId = awardId;
        this.listener = listener;
    }

    /**
     * Sends the request; the games go to the listener when they arrive.
     */
    public void request() {
        HttpApi.getAwardList(owner, 1, awardId, serverBaseBean -> onLoaded(serverBaseBean), new AwardRequestErrorConsumer(this));
    }

    private void onLoaded(ServerBaseBean serverBaseBean) throws Throwable {
        if (serverBaseBean.getCode() == 200) {
            listener.accept(JsonUtils.parseArray(JsonUtils.toJsonString(serverBaseBean.getData()), GameAwardGameListItemBean.class));
        } else {
            Utils.toastShow(serverBaseBean.getDisplay_message());
        }
    }

    private void onRequestError(ApiException apiException) {
        Utils.toastShow(apiException.getErrorMessage());
    }

    /**
     * Entry for AwardRequestErrorConsumer.
     */
    public static void handleRequestError(AwardRequestHandler handler, ApiException apiException) {
        handler.onRequestError(apiException);
    }
}
