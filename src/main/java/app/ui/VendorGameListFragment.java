/*
 * Lists the games of one vendor, passed in as a serializable GameVendorBean argument. initView
 * stores the vendor and titles the host screen. loadData requests the current page by the vendor's
 * object id; results are parsed in onGameListLoaded, and failures go through
 * VendorGameErrorHandler back to onGameListError. Tapping a game opens its detail screen.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.renleria.vgtime.activitys.SimpleBackActivity;
import com.renleria.vgtime.adapter.TagRelatedGameAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.bean.games.GameVendorBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import api.http.HttpApi;
import api.exception.ApiException;
import json.JsonUtils;

public class VendorGameListFragment extends BaseListFragment2<ItemGameBean, BaseViewHolder> {
    public static String VENDOR_KEY = "EXTRA_VENDOR";
    public GameVendorBean vendor;

    @Override
    public BaseQuickAdapter<ItemGameBean, BaseViewHolder> createAdapter() {
        TagRelatedGameAdapter adapter = new TagRelatedGameAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void initView(View rootView) {
        Bundle bundle = getArguments();
        // With no bundle or no vendor, initView returns early and vendor stays null; loadData
        // reads vendor.getObject_id(), so the vendor argument is needed before loading.
        if (bundle == null || bundle.getSerializable(VENDOR_KEY) == null) {
            return;
        }
        vendor = (GameVendorBean) bundle.getSerializable(VENDOR_KEY);
        if (activity instanceof SimpleBackActivity && vendor != null) {
            ((SimpleBackActivity) activity).setTitleText("来自" + vendor.getTitle() + "的游戏");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the data list directly, and the game's id selects the detail screen.
        ItemGameBean item = (ItemGameBean) adapter.getData().get(position);
        UIHelper.showGameDetailActivity(activity, item.getId());
    }

    @Override
    public void loadData() {
        HttpApi.getObjectPage(this, page, vendor.getObject_id(), this::onGameListLoaded, new VendorGameErrorHandler(this));
    }

    private void onGameListLoaded(ServerBaseBean serverBaseBean) {
        // Success means code 200, and paging follows the server's has_more flag.
        if (serverBaseBean.getCode() == 200) {
            String data = JsonUtils.toJSONString(serverBaseBean.getData());
            List<ItemGameBean> list = JsonUtils.parseArray(data, ItemGameBean.class);
            boolean hasMore = serverBaseBean.getHas_more();
            setListData(list, hasMore);
        } else {
            // On failure, the load state is set to 2 before the server message is shown.
            setLoadState(2);
            Utils.toastShow(serverBaseBean.getMessage());
        }
    }

    private void onGameListError(ApiException it) {
        setLoadState(2);
        Utils.toastShow(it.getErrorMessage());
    }

    /**
     * Static entry point used by VendorGameErrorHandler to reach the private onGameListError.
     */
    public static void dispatchGameListError(VendorGameListFragment fragment, ApiException it) {
        fragment.onGameListError(it);
    }
}
