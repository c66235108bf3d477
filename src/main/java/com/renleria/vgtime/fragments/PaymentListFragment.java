/*
 * Shows a paged list of payment records whose kind is picked by the type argument: 0 maps to
 * request kind 2, and any other value maps to 1. The same number is written into each loaded
 * item's display type. Logged-out users get empty state 3, and tapping it opens login. Loaded
 * items go to setListData, while failures show a toast and state 2. Taps on an item's article area
 * open the article, and taps on its name open the other user's profile.
 */
package com.renleria.vgtime.fragments;

import api.exception.ApiException;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.MyPaymentListAdapter;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.pay.MyPaymentItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import json.JsonUtils;

import com.renleria.vgtime.base.fragment.BaseListFragment2;

import api.http.HttpApi;
import app.ui.PaymentListErrorHandler;

/**
 * Use the {@link PaymentListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PaymentListFragment extends BaseListFragment2<MyPaymentItemBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.include_shadow)
    public View include_shadow;
    /**
     * Read from the arguments in initView; it is 0 when they are missing.
     */
    public int paymentType;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type list type, stored in the arguments
     * @return A new instance of fragment  PaymentListFragment.
     */
    public static PaymentListFragment newInstance(int type) {
        PaymentListFragment fragment = new PaymentListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseQuickAdapter<MyPaymentItemBean, BaseViewHolder> createAdapter() {
        BaseQuickAdapter<MyPaymentItemBean, BaseViewHolder> adapter = new MyPaymentListAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;

    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        paymentType = bundle != null ? bundle.getInt("type") : 0;
        include_shadow.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        if (BaseApplication.getInstance().isLogin()) {
            // Type 0 requests kind 2 and anything else requests kind 1; for example,
            // newInstance(1) sends 1. page is the base list's current page.
            HttpApi.getMessagesByType(this,page,paymentType == 0?2:1,bean->onPaymentsLoaded(bean), new PaymentListErrorHandler(this));
        } else {
            // When not logged in, no request is made; state 3 is shown and its click opens login.
            setLoadState(3);
            setEmptyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIHelper.showLoginActivity(activity);
                }
            });
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyPaymentItemBean train = (MyPaymentItemBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.rl_article_container:
                UIHelper.showArticleDetailActivity(activity, train.getTopicId());
                break;
            case R.id.tv_name:
                // For item type 2 the name refers to the recipient; otherwise it refers to the
                // sender.
                if (train.getItemType() == 2) {
                    UIHelper.showOtherPersonalActivity(activity, train.getRecUserId(), train.getRecUserName());
                } else {
                    UIHelper.showOtherPersonalActivity(activity, train.getSendUserId(), train.getSendUserName());
                }
                break;
            default:
                break;
        }
    }

    private void onPaymentsLoaded(ServerBaseBean bean) throws Throwable {
        if (bean.getRetcode() == 200) {
            List<MyPaymentItemBean> listBean = JsonUtils.parseList(JsonUtils.toJsonElement(bean.getData()), MyPaymentItemBean.class);
            for (MyPaymentItemBean item: listBean) {
                // Each item is stamped with the same 0→2, else→1 mapping used for the request.
                item.setDisplay_type(paymentType == 0 ? 2:1);
            }
            // A page of 20 or more counts as possibly having more pages; the second argument is
            // true for 20 items and false for 7.
            setListData(listBean, listBean.size() >= 20);
        } else {
            Utils.toastShow(bean.getMessage());
            setLoadState(2);
        }
    }

    private void onPaymentsLoadError(ApiException throwable) throws Exception{
        Utils.toastShow(throwable.getMessage());
        setLoadState(2);
    }

    /**
     * Entry for PaymentListErrorHandler.
     */
    public static void invokeLoadError(PaymentListFragment fragment, ApiException e) {
        try {
            fragment.onPaymentsLoadError(e);
        } catch (Throwable thrown) {
            // Passes the checked exception from onPaymentsLoadError on unchanged, without
            // declaring it.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the erased cast does nothing, so
        // the original throwable propagates as it is.
        throw (T) thrown;
    }
}
