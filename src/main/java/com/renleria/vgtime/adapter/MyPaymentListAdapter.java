package com.renleria.vgtime.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.pay.MyPaymentItemBean;
import com.renleria.vgtime.util.StringUtils;

import java.util.ArrayList;

/**
 * Rows of the user's payment lists. Item type 2 is a payment the user made and names the
 * recipient; type 1 is a payment the user received and names the sender. Each row shows the
 * article it was paid for, the amount and the time; taps on the name and on the article are
 * child clicks.
 */
public class MyPaymentListAdapter extends BaseMultiItemQuickAdapter<MyPaymentItemBean, BaseViewHolder> {

    public MyPaymentListAdapter() {
        super(new ArrayList<MyPaymentItemBean>());
        addItemType(1, R.layout.item_my_payment_list_adapter);
        addItemType(2, R.layout.item_my_payment_list_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPaymentItemBean item) {
        if (item.getItemType() == 2) {
            helper.setText(R.id.tv_payment_action, "充电给");
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getRecUserName()) ? "" : item.getRecUserName());
        } else {
            helper.setText(R.id.tv_payment_action, "充电来自");
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getSendUserName()) ? "" : item.getSendUserName());
        }
        helper.setText(R.id.tv_price, TextUtils.isEmpty(item.getPrice()) ? "" : item.getPrice() + "元");
        helper.setText(R.id.tv_time, item.getCreatedTime() != 0 ? StringUtils.friendly_time(item.getCreatedTime()) : "");
        helper.setText(R.id.tv_article_title, TextUtils.isEmpty(item.getTopicTitle()) ? "" : item.getTopicTitle());
        helper.addOnClickListener(R.id.tv_name, R.id.rl_article_container);
    }
}
