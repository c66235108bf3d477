/*
 * Loads invitation entries page by page from HttpApi.getInvitationList and shows each entry's user
 * in an InvitationAdapter row. A 200 answer is re-parsed as a list of InvitationBean and passed
 * with has_more to setListData. A non-200 code or a request error shows a toast and sets load
 * state 2. An entry without a user gets an empty name and a null avatar url in its row, and
 * nothing happens when it is tapped.
 */
package com.renleria.vgtime.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.InvitationBean;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import java.util.List;

import api.exception.ApiException;
import api.http.HttpApi;
import json.JsonUtils;

/**
 * The list page of the invitation screen: the users who registered with the logged-in user's
 * invitation code, by avatar and name. A tap opens the user's page.
 */
public class ListFragments extends BaseListFragment2<InvitationBean, BaseViewHolder> {

    public static ListFragments newInstance() {
        return new ListFragments();
    }

    @Override
    public BaseQuickAdapter<InvitationBean, BaseViewHolder> createAdapter() {
        return new InvitationAdapter();
    }

    @Override
    public void loadData() {
        // The success lambda calls onInvitationsLoaded, which declares throws Throwable, so the
        // callback type HttpApi takes must allow that exception for this to compile.
        HttpApi.getInvitationList(this, page, bean -> onInvitationsLoaded(bean), e -> onInvitationsError(e));
    }

    private void onInvitationsLoaded(ServerBaseBean bean) throws Throwable {
        if (bean.getCode() == 200) {
            List<InvitationBean> invitations = JsonUtils.parseArray(JsonUtils.toJsonString(bean.getData()), InvitationBean.class);
            setListData(invitations, bean.getHas_more());
        } else {
            Utils.toastShow(bean.getDisplay_message());
            setLoadState(2);
        }
    }

    private void onInvitationsError(ApiException e) {
        Utils.toastShow(e.getErrorMessage());
        setLoadState(2);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the entry from the adapter's own data by position; a null user stops the tap here.
        UserBaseBean user = ((InvitationBean) adapter.getData().get(position)).getUser();
        if (user != null) {
            UIHelper.showOtherPersonalActivity(activity, user.getUserId(), user.getName());
        }
    }

    /**
     * Rows of invited users: avatar and name.
     */
    static class InvitationAdapter extends BaseQuickAdapter<InvitationBean, BaseViewHolder> {

        InvitationAdapter() {
            // Rows use the item_user_block_list_adapter layout, whose ci_avatar and tv_name views
            // convert fills.
            super(R.layout.item_user_block_list_adapter);
        }

        @Override
        protected void convert(BaseViewHolder helper, InvitationBean item) {
            UserBaseBean user = item.getUser();
            // The avatar is asked for at 40 dp converted to pixels, with the user-head bitmap
            // type; a missing user passes a null url.
            ImageLoaderManager.loadImage(helper.itemView.getContext(), user == null ? null : user.getAvatarUrl(),
                    (ImageView) helper.getView(R.id.ci_avatar), Utils.dip2px(40), ImageLoaderManager.BITMAP_TYPE_USERHEAD);
            // An empty string is set when there is no user or no name, so a reused row never keeps
            // an earlier user's name.
            helper.setText(R.id.tv_name, user == null || TextUtils.isEmpty(user.getName()) ? "" : user.getName());
        }
    }
}
