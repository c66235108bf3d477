/*
 * Loads the games of one award id page by page and shows them in a
 * GameAwardTopicDetailInnerAdapter. newInstance stores the id in the arguments, initView reads it
 * back, and loadData sends it with the current page to HttpApi.getAwardList. A 200 answer is
 * parsed and passed to onDataLoaded. A non-200 code shows a toast and sets load state 2. A request
 * error ends the same way, through AwardListErrorConsumer and the static handleAwardListError.
 */
package com.renleria.vgtime.fragments;

import android.os.Bundle;
import android.view.View;

import com.renleria.vgtime.adapter.BaseRecyclerAdapter;
import com.renleria.vgtime.adapter.GameAwardTopicDetailInnerAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.games.GameAwardGameListItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import api.exception.ApiException;
import api.http.HttpApi;
import app.ui.AwardListErrorConsumer;
import json.JsonUtils;

/**
 * The games of one award (an award topic), page by page: each game with the award's text for it.
 * A tap opens the game.
 */
public class GameTopicDetailAwardListFragment extends BaseListFragment<GameAwardGameListItemBean> {
    /**
     * Bundle key under which newInstance stores the award id and initView reads it.
     */
    public static final String AWARD_ID_KEY = "EXTRA_AWARD_ID";
    /**
     * Set only in initView; without arguments it stays 0, and loadData sends that 0.
     */
    public int awardId;

    public static GameTopicDetailAwardListFragment newInstance(int awardId) {
        GameTopicDetailAwardListFragment fragment = new GameTopicDetailAwardListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(AWARD_ID_KEY, awardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            awardId = arguments.getInt(AWARD_ID_KEY);
        }
    }

    @Override
    protected BaseRecyclerAdapter<GameAwardGameListItemBean> createAdapter() {
        // The adapter gets the same dataList that onItemClick indexes, so a row position maps
        // straight to its bean.
        GameAwardTopicDetailInnerAdapter adapter = new GameAwardTopicDetailInnerAdapter(activity, dataList);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A stale position, such as -1 or one past the end, opens nothing instead of throwing.
        if (position >= 0 && position < dataList.size()) {
            UIHelper.showGameDetailActivity(activity, dataList.get(position).getGame().getId());
        }
    }

    @Override
    protected void loadData() {
        // The error consumer holds this fragment, because onAwardListError is private.
        HttpApi.getAwardList(this, page, awardId, this::onAwardListLoaded, new AwardListErrorConsumer(this));
    }

    private void onAwardListLoaded(ServerBaseBean bean) {
        if (bean.getCode() == 200) {
            // getData() is written back to JSON text and parsed as a list of
            // GameAwardGameListItemBean; has_more tells the base whether another page follows.
            onDataLoaded(JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), GameAwardGameListItemBean.class), bean.getHas_more());
        } else {
            Utils.toastShow(bean.getDisplay_message());
            setLoadState(2);
        }
    }

    /**
     * Reached only through handleAwardListError.
     */
    private void onAwardListError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    /**
     * Entry for AwardListErrorConsumer.
     */
    public static void handleAwardListError(GameTopicDetailAwardListFragment fragment, ApiException e) {
        fragment.onAwardListError(e);
    }
}
