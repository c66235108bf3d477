package com.renleria.vgtime.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.users.BadgeBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

/**
 * Cells of a badge grid: the badge picture, grey while the badge is not earned, its name, and a
 * mark on the badges the user wears.
 */
public class BadgeListAdapter extends BaseQuickAdapter<BadgeBean, BaseViewHolder> {

    public BadgeListAdapter() {
        super(R.layout.item_badge_list_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, BadgeBean item) {
        ImageLoaderManager.loadImage(helper.itemView.getContext(), item.getCover(), (ImageView) helper.getView(R.id.iv_badge),
                Utils.dip2px(60), item.getIs_got() ? ImageLoaderManager.BITMAP_TYPE_LIST_USERPIC : ImageLoaderManager.BITMAP_TYPE_BADGE_DISABLE);
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setGone(R.id.tv_badge_selected, item.getIs_selected());
    }
}
