package com.renleria.vgtime.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.users.UserBlockListItem;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

/**
 * Rows of the block list: the blocked user's avatar and name. Taps on either are child clicks; a
 * long press on the row is the list's item long click.
 */
public class UserBlockListAdapter extends BaseQuickAdapter<UserBlockListItem, BaseViewHolder> {

    public UserBlockListAdapter() {
        super(R.layout.item_user_block_list_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBlockListItem item) {
        ImageLoaderManager.loadImage(helper.itemView.getContext(), item.getUser_avatar(),
                (ImageView) helper.getView(R.id.ci_avatar), Utils.dip2px(40), ImageLoaderManager.BITMAP_TYPE_USERHEAD);
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getUser_name()) ? "" : item.getUser_name());
        helper.addOnClickListener(R.id.ci_avatar, R.id.tv_name);
    }
}
