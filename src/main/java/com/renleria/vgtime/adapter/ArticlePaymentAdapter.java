/*
 * Binds each PaymentItemBean to a row, showing empty text for a missing name or price and no time
 * when the time is 0.
 */
package com.renleria.vgtime.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.pay.PaymentItemBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;

/**
 * Rows of an article's payment list: the payer's avatar and name, the amount and the time. Taps
 * on the avatar and the name are child clicks.
 */
public class ArticlePaymentAdapter extends BaseQuickAdapter<PaymentItemBean, BaseViewHolder> {

    public ArticlePaymentAdapter() {
        super(R.layout.item_article_payment_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentItemBean item) {
        ImageLoaderManager.loadImage(helper.itemView.getContext(), item.getSendUserAvatar(),
                (ImageView) helper.getView(R.id.ci_avatar), Utils.dip2px(40), ImageLoaderManager.BITMAP_TYPE_USERHEAD);
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getSendUserName()) ? "" : item.getSendUserName());
        // The unit is appended only when a price exists, for example "5" becomes "5元".
        helper.setText(R.id.tv_price, TextUtils.isEmpty(item.getPrice()) ? "" : item.getPrice() + "元");
        // A created time of 0 counts as unknown and shows nothing.
        helper.setText(R.id.tv_time, item.getCreatedTime() != 0 ? StringUtils.friendly_time(item.getCreatedTime()) : "");
        // Taps on the avatar and the name go to the adapter's child click listener.
        helper.addOnClickListener(R.id.ci_avatar, R.id.tv_name);
    }
}
