/*
 * Asks HttpApi.getTargetPageByType for one page of the games user targetId marked with one state,
 * parses the reply into ItemGameBean rows and gives them to the list base with the has_more flag.
 * Failed requests go to GameSBListErrorHandler, which reaches the private handler only through
 * dispatchLoadError. TagRelatedGameAdapter draws the rows and a tap opens the game by its id.
 */
package com.renleria.vgtime.fragments;

import android.os.Bundle;
import android.view.View;

import com.renleria.vgtime.adapter.TagRelatedGameAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import api.exception.ApiException;
import api.http.HttpApi;
import app.ui.GameSBListErrorHandler;
import json.JsonUtils;

/**
 * One tab of a user's games ("somebody's games"): the games the user targetId marked with one
 * state, type 1 want to play, 4 playing, 2 dropped, 3 finished. A tap opens the game.
 */
public class GameSBListFragment extends BaseListFragment2<ItemGameBean, BaseViewHolder> {
    public static final String TYPE_KEY = "type";
    public static final String TARGET_ID_KEY = "targetId";
    public int type = 1;
    public int targetId;

    public static GameSBListFragment newInstance(int type, int targetId) {
        GameSBListFragment fragment = new GameSBListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        bundle.putInt(TARGET_ID_KEY, targetId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing type means want to play; a missing targetId stays 0 and is sent as is,
            // with no fall back to the logged-in user.
            type = arguments.getInt(TYPE_KEY, 1);
            targetId = arguments.getInt(TARGET_ID_KEY);
        }
    }

    @Override
    public BaseQuickAdapter<ItemGameBean, BaseViewHolder> createAdapter() {
        return new TagRelatedGameAdapter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ItemGameBean game = (ItemGameBean) adapter.getData().get(position);
        UIHelper.showGameDetailActivity(activity, game.getId());
    }

    @Override
    public void loadData() {
        // Success goes to onGamesLoaded; failures reach onLoadError through the handler.
        HttpApi.getTargetPageByType(this, page, targetId, type, this::onGamesLoaded, new GameSBListErrorHandler(this));
    }

    private void onGamesLoaded(ServerBaseBean bean) {
        if (bean.getCode() == 200) {
            setListData(JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), ItemGameBean.class), bean.getHas_more());
        } else {
            Utils.toastShow(bean.getDisplay_message());
            // A reply other than 200 shows the server's message and ends in load state 2, like a
            // failed request.
            setLoadState(2);
        }
    }

    private void onLoadError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    /**
     * Entry for GameSBListErrorHandler.
     */
    public static void dispatchLoadError(GameSBListFragment fragment, ApiException e) {
        // Static so the handler, holding only the fragment, can call the private method.
        fragment.onLoadError(e);
    }
}
