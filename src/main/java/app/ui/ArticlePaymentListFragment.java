/*
 * Shows a paged list of payment entries for one post, identified by a post type and a detail id
 * read from the fragment arguments. loadData requests the current page through
 * HttpApi.getTopicListByType. A successful response goes to onPaymentListLoaded, which passes the
 * parsed items to setListData, and errors go to an error consumer built around this fragment.
 * Tapping an entry's avatar or name opens the sender's profile.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.renleria.vgtime.R;
import com.renleria.vgtime.adapter.ArticlePaymentAdapter;
import com.renleria.vgtime.base.fragment.BaseListFragment2;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.pay.PaymentItemBean;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import api.http.HttpApi;
import api.exception.ApiException;
import json.JsonUtils;

public class ArticlePaymentListFragment extends BaseListFragment2<PaymentItemBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    public static String EXTRA_POST_TYPE_KEY = "EXTRA_POST_TYPE";
    public static String EXTRA_DETAIL_ID_KEY = "EXTRA_DETAIL_ID";


    /**
     * Both stay 0 when there are no arguments, and Bundle.getInt also returns 0 for a missing key,
     * so loadData then sends 0 for both ids.
     */
    public int postType;
    public int detailId;

    @Override
    public BaseQuickAdapter<PaymentItemBean, BaseViewHolder> createAdapter() {
        // Registers this fragment as the child-click listener, so avatar and name taps reach
        // onItemChildClick.
        BaseQuickAdapter<PaymentItemBean, BaseViewHolder> adapter = new ArticlePaymentAdapter();
        adapter.setOnItemChildClickListener(this);
        return adapter;
    }


    @Override
    public void initView(View rootView) {
        Bundle args = getArguments();
        if (args != null) {
            postType = args.getInt(EXTRA_POST_TYPE_KEY);
            detailId = args.getInt(EXTRA_DETAIL_ID_KEY);
        }

        include_shadow.setVisibility(View.GONE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // position indexes the adapter's data list directly, with no header offset.
        PaymentItemBean item = (PaymentItemBean) adapter.getData().get(position);
        switch (view.getId()) {
            // Avatar and name fall through to the same profile navigation; taps on any other child
            // view do nothing.
            case R.id.ci_avatar:
            case R.id.tv_name:
                UIHelper.showOtherPersonalActivity(activity, item.getSendUserId(), item.getSendUserName());
                break;


        }
    }

    private void onPaymentListLoaded(ServerBaseBean bean) {
        // Only retcode 200 counts as success; any other code shows the server message and calls
        // setLoadState(2).
        if (bean.getRetcode() == 200) {
            List<PaymentItemBean> list = JsonUtils.parseArray(JsonUtils.toJSONString(bean.getData()), PaymentItemBean.class);
            // a full page of 20 means more may follow
            setListData(list, list.size() >= 20);
        } else {
            Utils.toastShow(bean.getMessage());
            setLoadState(2);
        }
    }

    private void onPaymentListError(ApiException e) {
        setLoadState(2);
        Utils.toastShow(e.getErrorMessage());
    }

    /**
     * Static entry point that lets an outside error callback reach the private onPaymentListError.
     */
    public static void dispatchPaymentListError(ArticlePaymentListFragment fragment, ApiException e) {
        fragment.onPaymentListError(e);
    }


    @Override
    public void loadData() {

        // page is the inherited page counter, so each call fetches whichever page the base list is
        // currently on.
        HttpApi.getTopicListByType(this, page, detailId, postType, bean -> onPaymentListLoaded(bean), new FragmentErrorConsumer(this));
    }


}
