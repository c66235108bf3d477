package com.renleria.vgtime.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.adapter.BadgeListAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.users.BadgeBean;
import com.renleria.vgtime.util.Utils;

import java.util.List;

import api.exception.ApiException;
import api.http.HttpApi;
import app.ui.BadgeListErrorHandler;
import app.ui.BadgeTakeOffErrorHandler;
import app.ui.BadgeWearErrorConsumer;
import json.JsonUtils;

/**
 * One page of a user's badges, in a grid of three: type 1 the badges earned, type 2 all badges
 * (the ones not earned in grey). targetId is the user; 0 means the logged-in user. On the user's
 * own badges a tap on an earned badge wears it, or takes it off when it is worn.
 */
public class BadgeListFragment extends BaseListFragment2<BadgeBean, BaseViewHolder> {
    public static final String TYPE_KEY = "type";
    public static final String TARGET_ID_KEY = "targetId";
    public int type = 1;
    public int targetId;

    public static BadgeListFragment newInstance(int type, int targetId) {
        BadgeListFragment fragment = new BadgeListFragment();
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
            type = args.getInt(TYPE_KEY, 1);
            targetId = args.getInt(TARGET_ID_KEY, 0);
        }
    }

    @Override
    public BaseQuickAdapter<BadgeBean, BaseViewHolder> createAdapter() {
        return new BadgeListAdapter();
    }

    @Override
    public void initList() {
        super.initList();
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
    }

    @Override
    public void loadData() {
        HttpApi.getTargetList(this, page, targetId, type, bean -> onBadgesLoaded(bean), new BadgeListErrorHandler(this));
    }

    private void onBadgesLoaded(ServerBaseBean bean) throws Throwable {
        if (bean.getCode() == 200) {
            List<BadgeBean> badges = JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), BadgeBean.class);
            setListData(badges, bean.getHas_more());
        } else {
            Utils.toastShow(bean.getDisplay_message());
            setLoadState(2);
        }
    }

    private void onBadgesError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final BadgeBean badge = (BadgeBean) adapter.getData().get(position);
        boolean ownBadges = getUserId() != 0 && (targetId == 0 || targetId == getUserId());
        if (!ownBadges || !badge.getIs_got()) {
            return;
        }
        final boolean wear = !badge.getIs_selected();
        // Wearing and taking off report their errors through different callbacks.
        HttpApi.setBadgeSelected(this, badge.getId(), wear, bean -> onWearResult(badge, wear, bean),
                wear ? BadgeWearErrorConsumer.INSTANCE : BadgeTakeOffErrorHandler.INSTANCE);
    }

    private void onWearResult(BadgeBean badge, boolean wear, ServerBaseBean bean) throws Throwable {
        if (bean.getCode() == 200) {
            badge.setIs_selected(wear);
            listAdapter.notifyDataSetChanged();
        }
        Utils.toastShow(bean.getDisplay_message());
    }

    /**
     * Entry for BadgeListErrorHandler: the page failed to load.
     */
    public static void onRequestError(BadgeListFragment fragment, ApiException e) {
        fragment.onBadgesError(e);
    }

    /**
     * Entry for BadgeWearErrorConsumer: wearing a badge failed.
     */
    public static void handleBadgeError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
    }

    /**
     * Entry for BadgeTakeOffErrorHandler: taking a badge off failed.
     */
    public static void showError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
    }
}
