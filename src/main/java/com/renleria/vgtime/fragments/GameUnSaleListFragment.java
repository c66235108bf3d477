package com.renleria.vgtime.fragments;

import android.view.View;

import com.renleria.vgtime.adapter.GameOnSaleAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import api.exception.ApiException;
import api.http.HttpApi;
import app.ui.UnSaleListErrorHandler;
import json.JsonUtils;

/**
 * The games still to be released ("即将发售"), page by page, each with its release date. A tap
 * opens the game.
 */
public class GameUnSaleListFragment extends BaseListFragment2<ItemGameBean, BaseViewHolder> {

    @Override
    public BaseQuickAdapter<ItemGameBean, BaseViewHolder> createAdapter() {
        GameOnSaleAdapter adapter = new GameOnSaleAdapter();
        // The release date is what an upcoming game's row is about.
        adapter.setShowSaleInfo(true);
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ItemGameBean game = (ItemGameBean) adapter.getData().get(position);
        UIHelper.showGameDetailActivity(activity, game.getId());
    }

    /**
     * No Chinese, platform or type filter: -1, -1 and no type ids leave those fields out of the
     * request.
     */
    @Override
    public void loadData() {
        HttpApi.getFilteredGames(this, page, -1, -1, null, this::onGamesLoaded, new UnSaleListErrorHandler(this));
    }

    private void onGamesLoaded(ServerBaseBean bean) {
        if (bean.getCode() == 200) {
            setListData(JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), ItemGameBean.class), bean.getHas_more());
        } else {
            Utils.toastShow(bean.getDisplay_message());
            setLoadState(2);
        }
    }

    private void onLoadError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    /**
     * Entry for UnSaleListErrorHandler.
     */
    public static void onRequestError(GameUnSaleListFragment fragment, ApiException e) {
        fragment.onLoadError(e);
    }
}
