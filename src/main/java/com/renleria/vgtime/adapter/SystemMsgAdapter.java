/*
 * Binds each system message to one row layout, filling its title, content and time views.
 */
package com.renleria.vgtime.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.message.SystemMsgBean;
import com.renleria.vgtime.util.StringUtils;

/**
 * Rows of the system messages: title, text and time. A message without a title shows its text
 * only.
 */
public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgBean, BaseViewHolder> {

    public SystemMsgAdapter() {
        super(R.layout.item_system_msg_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean item) {
        // setGone shows the title when passed true and removes it from the layout when passed
        // false, so an empty title takes no space.
        helper.setGone(R.id.tv_title, !TextUtils.isEmpty(item.getTitle()));
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
        // A created time of 0 leaves the time blank instead of formatting it.
        helper.setText(R.id.tv_time, item.getCreatedTime() != 0 ? StringUtils.friendly_time(item.getCreatedTime()) : "");
    }
}
