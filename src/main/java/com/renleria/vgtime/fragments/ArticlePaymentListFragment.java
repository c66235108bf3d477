/*
 * Shows a paged list of payment records for one post, identified by a post type and a detail id
 * read from the fragment arguments. loadData asks ClubApi for a page of 20 and passes
 * PaymentListHandler with message code 1. When the reply arrives, the handler parses it with
 * fastjson and either hands the list to the base list fragment or sets an error load state,
 * showing a toast only while the fragment is visible. Tapping a row opens the sender's personal
 * page.
 */
package com.renleria.vgtime.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.ArticlePaymentAdapter;
import com.renleria.vgtime.adapter.BaseRecyclerAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.pay.PaymentItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import java.lang.ref.WeakReference;
import java.util.List;

import api.ClubApi;

/**
 * @Description: 文章打赏记录
 */
public class ArticlePaymentListFragment extends BaseListFragment<PaymentItemBean> {
    /**
     * Callers must store ints under these keys; they are public static but not final, so
     * reassigning them would break the lookups in initView.
     */
    public static String EXTRA_POST_TYPE = "EXTRA_POST_TYPE";
    public static String EXTRA_DETAIL_ID = "EXTRA_DETAIL_ID";
    PaymentListHandler handler;
    private Bundle arguments;
    private int postType;
    private int detailId;
    @BindView(R.id.include_shadow)
    View include_shadow;

    @Override
    protected void initView(View view) {
        // loadData passes this handler to ClubApi, so it has to exist before the first load is
        // requested.
        handler = new PaymentListHandler(this);
        include_shadow.setVisibility(View.GONE);
        arguments = getArguments();
        // Bundle.getInt returns 0 for a missing key, so absent extras turn into postType 0 and
        // detailId 0 instead of an error.
        postType = arguments.getInt(EXTRA_POST_TYPE);
        detailId = arguments.getInt(EXTRA_DETAIL_ID);
    }


    @Override
    protected BaseRecyclerAdapter<PaymentItemBean> createAdapter() {
        return new ArticlePaymentAdapter(dataList, activity);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The sender's id and name come from the tapped row's bean, so position must index into
        // the current dataList.
        UIHelper.showOtherPersonalActivity(activity, dataList.get(position).getSendUserId(), dataList.get(position)
                .getSendUserName());
    }

    @Override
    protected void loadData() {
        // Requests 20 records per page for the base class's current page. The 1 is the msg.what
        // value that handleMessage treats as a server reply.
        ClubApi.getArticlePaymentList(page, 20, detailId, postType, handler, 1,
                true);
    }

    /**
     * The handler is static and holds the fragment only through a WeakReference, so queued replies
     * do not keep a destroyed fragment in memory.
     */
    static class PaymentListHandler extends Handler {
        private WeakReference<ArticlePaymentListFragment> fragmentRef;

        public PaymentListHandler(ArticlePaymentListFragment fragment) {
            fragmentRef = new WeakReference<ArticlePaymentListFragment>(
                    fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            ArticlePaymentListFragment fragment = fragmentRef.get();
            // A reply that arrives after the fragment has been collected or detached is dropped
            // before anything touches its views.
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            List<PaymentItemBean> list;
            ServerBaseBean serverBaseBean;
            switch (msg.what) {
                case 1:
                    serverBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    // This endpoint reports success through getRetcode and gives its error text in
                    // getMessage, unlike the block list, which uses getCode and
                    // getDisplay_message.
                    if (serverBaseBean.getRetcode() == 200) {
                        list = JSON.parseArray(serverBaseBean.getData().toString(),
                                PaymentItemBean.class);
                        // The single-argument onDataLoaded is used, so no has-more flag from the
                        // server reaches the base list here.
                        fragment.onDataLoaded(list);
                    } else {
                        fragment.setLoadState(2);
                        // The error toast appears only while the page is visible to the user; the
                        // load state changes either way.
                        if (fragment.isVisibleToUser) {
                            Utils.toastShow(fragment,
                                    serverBaseBean.getMessage());
                        }
                    }
                    break;
                // Code 10001 only switches the load state to 1 and shows no message.
                case 10001:
                    fragment.setLoadState(1);
                    break;
                case 10002:
                case 10003:
                    if (fragment.isVisibleToUser) {
                        Utils.toastShow(fragment,
                                fragment.getString(R.string.server_error));
                    }
                    fragment.setLoadState(2);
                    break;
            }
        }
    }
}
