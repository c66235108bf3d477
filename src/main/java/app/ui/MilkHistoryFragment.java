/*
 * Shows a paged, two-column grid of wallpaper items. loadData requests the current page, and
 * onMilkLoaded passes a successful list and the server's has_more flag to setListData. A non-200
 * code, or an ApiException routed through handleMilkFailure, sets load state 2 and shows the
 * message as a toast. Tapping an item opens its image in the pager and records an analytics event
 * carrying the item's title.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renleria.vgtime.adapter.MilkHistoryAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.wallpaper.WallpaperMilkItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import api.exception.ApiException;
import api.http.HttpApi;
import json.JsonUtils;

public class MilkHistoryFragment extends BaseListFragment2<WallpaperMilkItemBean, BaseViewHolder> {
    private void onMilkLoaded(ServerBaseBean serverBaseBean) throws Throwable {
        if (serverBaseBean.getCode() == 200) {
            // The payload is written back to JSON text and parsed as a list of
            // WallpaperMilkItemBean. The server's has_more flag decides whether another page is
            // requested.
            setListData(JsonUtils.parseArray(JsonUtils.toJsonString(serverBaseBean.getData()), WallpaperMilkItemBean.class), serverBaseBean.getHas_more());
            return;
        }
        // The load state is set before the toast here, but the fragment ends in the same state
        // either way.
        setLoadState(2);
        Utils.toastShow(serverBaseBean.getMessage());
    }

    private void onMilkFailed(ApiException apiException) throws Exception {
        setLoadState(2);
        Utils.toastShow(apiException.getErrorMessage());
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public BaseQuickAdapter<WallpaperMilkItemBean, BaseViewHolder> createAdapter() {
        return new MilkHistoryAdapter();
    }

    @Override
    public void initList() {
        super.initList();
        // The grid has 2 spans, orientation 1 (vertical), and is not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, 1, false));
        // The adapter is attached again here after the layout manager has been replaced.
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        WallpaperMilkItemBean wallpaperMilkItemBean = (WallpaperMilkItemBean) baseQuickAdapter.getData().get(i);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(wallpaperMilkItemBean.getImage());
        ArrayList<String> arrayList2 = new ArrayList<>();
        arrayList2.add(wallpaperMilkItemBean.getTitle());
        // The pager gets single-element lists, so only the tapped image is shown. A null object id
        // is passed as -1.
        UIHelper.showImagePagerActivity(activity, arrayList, arrayList2, wallpaperMilkItemBean.getObject_id() == null ? -1 : wallpaperMilkItemBean.getObject_id().intValue());
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("title", wallpaperMilkItemBean.getTitle());
        MobclickAgent.onEvent(activity, "sign_wallpaper_xiannai", hashMap);
    }

    @Override
    public void loadData() {
        MilkHistoryFragment milkHistoryFragment = MilkHistoryFragment.this;
        // page is the inherited paging position, sent with each request. Errors go to a
        // MilkHistoryErrorConsumer bound to this fragment.
        HttpApi.getSimplePage(this, page, serverBaseBean -> milkHistoryFragment.onMilkLoaded(serverBaseBean), new MilkHistoryErrorConsumer(this));
    }

    /**
     * Static entry for MilkHistoryErrorConsumer. Checked exceptions from onMilkFailed are rethrown
     * unchecked.
     */
    public static void handleMilkFailure(MilkHistoryFragment milkHistoryFragment, ApiException apiException) {
        try {
            milkHistoryFragment.onMilkFailed(apiException);
        } catch (Throwable lambdaError) {
            throw sneakyThrow(lambdaError);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The unchecked cast lets a checked exception from onMilkFailed escape handleMilkFailure
        // unchanged.
        throw (T) t;
    }
}
