/*
 * Asks HttpApi.getCollectionPage for one page of a user's collections of one kind, parses the
 * reply into ItemBean entries and gives them to the list base with the has_more flag. Request
 * failures go to CollectionListErrorConsumer, which can reach the private handler only through
 * dispatchListError. Rows are drawn by HomePageListAdapter, and a tap hands the entry to
 * UIHelper.showItemClick.
 */
package com.renleria.vgtime.fragments;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.adapter.HomePageListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.channel.ItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import java.util.ArrayList;
import java.util.List;

import api.exception.ApiException;
import api.http.HttpApi;
import app.ui.CollectionListErrorConsumer;
import json.JsonUtils;

/**
 * One page of the collections: what a user has collected of one kind (type 1 articles, 2
 * strategy sets, 3 reviews), as entries of the mixed list ({type, object}). targetId is the user
 * whose collections are shown; 0 means the logged-in user, and with nobody logged in the page asks
 * for login. A tap opens the entry.
 */
public class CollectionListFragment extends BaseListFragment2<ItemBean, BaseViewHolder> {
    public static final String TYPE_KEY = "type";
    public static final String TARGET_ID_KEY = "targetId";
    public int type = 1;
    public int targetId;

    public static CollectionListFragment newInstance(int type, int targetId) {
        CollectionListFragment fragment = new CollectionListFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        args.putInt(TARGET_ID_KEY, targetId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        Bundle args = getArguments();
        if (args != null) {
            // Without an argument the page falls back to articles and the logged-in user.
            type = args.getInt(TYPE_KEY, 1);
            targetId = args.getInt(TARGET_ID_KEY, 0);
        }
    }

    @Override
    public BaseQuickAdapter<ItemBean, BaseViewHolder> createAdapter() {
        return new HomePageListAdapter(new ArrayList<ItemBean>());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UIHelper.showItemClick(activity, (ItemBean) adapter.getData().get(position));
    }

    @Override
    public void loadData() {
        // An explicit targetId wins, else the logged-in user's id: targetId 0 with user 57 logged
        // in asks for user 57; if both are 0 no request is sent, and the page shows load state 3
        // whose tap opens the login screen.
        int target = targetId != 0 ? targetId : getUserId();
        if (target == 0) {
            setLoadState(3);
            setEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showLoginActivity(activity);
                }
            });
            return;
        }
        HttpApi.getCollectionPage(this, page, target, type, 0, bean -> onCollectionsLoaded(bean),
                new CollectionListErrorConsumer(this));
    }

    private void onCollectionsLoaded(ServerBaseBean bean) throws Throwable {
        if (bean.getCode() == 200) {
            List<ItemBean> items = JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), ItemBean.class);
            setListData(items, bean.getHas_more());
        } else {
            Utils.toastShow(bean.getDisplay_message());
            // A reply other than 200 shows the server's message and ends in load state 2, the same
            // state a failed request reaches.
            setLoadState(2);
        }
    }

    private void onCollectionsError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    /**
     * Entry for CollectionListErrorConsumer.
     */
    public static void dispatchListError(CollectionListFragment fragment, ApiException e) {
        // Static so the error consumer, holding only the fragment, can call the private handler.
        fragment.onCollectionsError(e);
    }
}
