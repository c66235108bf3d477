package com.renleria.vgtime.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.adapter.HomePageListAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.EmptyLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import api.exception.ApiException;
import api.http.HttpApi;
import app.ui.GameSearchErrorHandler;
import app.ui.SearchListErrorHandler;
import json.JsonUtils;

/**
 * Results of a keyword search, shown once the host calls search. Type 0 picks a game: the games
 * matching the keyword come in one answer, and a tap on one hands its id ("gameId") and title
 * ("title") back to the host activity with RESULT_OK and closes it. Any other type is a search of
 * that kind of entry, page by page, and a tap opens the entry.
 */
public class SearchListFragment extends BaseListFragment2<ItemBean, BaseViewHolder> {
    public static final String TYPE_KEY = "type";
    public int type;
    public String keyword = "";

    public static SearchListFragment newInstance(int type) {
        SearchListFragment fragment = new SearchListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt(TYPE_KEY);
        }
    }

    @Override
    public BaseQuickAdapter<ItemBean, BaseViewHolder> createAdapter() {
        return new HomePageListAdapter(new ArrayList<ItemBean>());
    }

    /**
     * Nothing is searched before the host gives a keyword.
     */
    @Override
    public void initLoad() {
        setLoadState(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * Searches keyword. A new search starts again from page 1 and replaces the results.
     */
    public void search(String keyword, boolean isNew) {
        this.keyword = keyword;
        if (isNew) {
            refreshData();
        } else {
            loadData();
        }
    }

    /**
     * Empties the results, as before the first search.
     */
    public void clearResults() {
        keyword = "";
        resetList();
        setLoadState(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void loadData() {
        if (TextUtils.isEmpty(keyword)) {
            setLoadState(EmptyLayout.HIDE_LAYOUT);
            return;
        }
        if (type == 0) {
            HttpApi.searchGames(this, keyword, bean -> onResultsLoaded(bean, false), new GameSearchErrorHandler(this));
        } else {
            HttpApi.searchByType(this, page, keyword, type, bean -> onResultsLoaded(bean, bean.getHas_more()), new SearchListErrorHandler(this));
        }
    }

    private void onResultsLoaded(ServerBaseBean bean, boolean hasMore) {
        if (bean.getCode() == 200) {
            setListData(JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), ItemBean.class), hasMore);
        } else {
            Utils.toastShow(bean.getDisplay_message());
            setLoadState(2);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ItemBean item = (ItemBean) adapter.getData().get(position);
        if (type == 0) {
            // Only game entries can be picked.
            if (item.getType() == 4 && item.getObject() != null) {
                ItemGameBean game = JSON.toJavaObject(item.getObject(), ItemGameBean.class);
                Intent intent = new Intent();
                intent.putExtra("gameId", game.getId() == null ? -1 : game.getId());
                intent.putExtra("title", game.getTitle());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        } else {
            UIHelper.showItemClick(activity, item);
        }
    }

    private void onSearchError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    /**
     * Entry for SearchListErrorHandler (paged searches).
     */
    public static void onRequestError(SearchListFragment fragment, ApiException e) {
        fragment.onSearchError(e);
    }

    /**
     * Entry for GameSearchErrorHandler (the game search of type 0).
     */
    public static void handleSearchError(SearchListFragment fragment, ApiException e) {
        fragment.onSearchError(e);
    }
}
