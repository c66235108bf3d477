package com.renleria.vgtime.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.users.UserPushSettingItemBean;

/**
 * Rows of the push settings: the push's name and a switch showing its status. A tap on the switch
 * is a child click; the list decides what it does.
 */
public class UserPushSettingAdapter extends BaseQuickAdapter<UserPushSettingItemBean, BaseViewHolder> {

    public UserPushSettingAdapter() {
        super(R.layout.item_user_push_setting_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPushSettingItemBean item) {
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setImageResource(R.id.iv_listbase_setting_switch, item.getStatus() ? R.mipmap.switch_on : R.mipmap.switch_off);
        helper.addOnClickListener(R.id.iv_listbase_setting_switch);
    }
}
