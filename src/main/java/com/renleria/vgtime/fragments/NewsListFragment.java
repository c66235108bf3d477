package com.renleria.vgtime.fragments;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.adapter.HomePageListAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import java.util.ArrayList;

import api.exception.ApiException;
import api.http.HttpApi;
import json.JsonUtils;

/**
 * One tab of the news pager (NewsFragment): the paged entry list of one channel, the tab's index.
 * The first page is asked for only when the tab is first shown; NewsFragment asks for it when its
 * tab is tapped again before that.
 */
public class NewsListFragment extends BaseListFragment2<ItemBean, BaseViewHolder> {
    public static String CHANNEL_KEY = "EXTRA_CHANNEL";

    private int channel;
    /**
     * Whether a page of this tab has been asked for.
     */
    private boolean loaded;

    public static NewsListFragment newInstance(int channel) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CHANNEL_KEY, channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            channel = bundle.getInt(CHANNEL_KEY);
        }
    }

    @Override
    public BaseQuickAdapter<ItemBean, BaseViewHolder> createAdapter() {
        return new HomePageListAdapter(new ArrayList<ItemBean>());
    }

    /**
     * The first load waits for the tab to be shown (lazyLoad).
     */
    @Override
    public void initLoad() {
    }

    @Override
    protected void lazyLoad() {
        if (!loaded) {
            super.initLoad();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void loadData() {
        loaded = true;
        HttpApi.getChannelPage(this, page, channel, this::onNewsLoaded, this::onNewsFailed);
    }

    private void onNewsLoaded(ServerBaseBean serverBaseBean) {
        if (serverBaseBean.getCode() == 200) {
            setListData(JsonUtils.parseArray(JsonUtils.toJsonString(serverBaseBean.getData()), ItemBean.class), serverBaseBean.getHas_more());
        } else {
            Utils.toastShow(serverBaseBean.getDisplay_message());
            setLoadState(2);
        }
    }

    private void onNewsFailed(ApiException apiException) {
        Utils.toastShow(apiException.getErrorMessage());
        setLoadState(1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UIHelper.showItemClick(activity, (ItemBean) adapter.getData().get(position));
    }
}
