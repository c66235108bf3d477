/*
 * Shows each title's name in its row and marks the one the user currently wears as selected,
 * taking both from the list given to the constructor.
 */
package com.renleria.vgtime.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.users.UserTitleItemBean;

import java.util.List;

/**
 * Rows of the title picker: each title's name, the worn one (is_selected) shown selected.
 */
public class UserTitleSelectorAdapter extends BaseQuickAdapter<UserTitleItemBean, BaseViewHolder> {

    public UserTitleSelectorAdapter(List<UserTitleItemBean> data) {
        super(R.layout.item_user_title_selector, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTitleItemBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The selected state is written on every bind, true or false, so a recycled row never
        // keeps the look of the title it showed before.
        helper.getView(R.id.tv_name).setSelected(item.getIs_selected());
    }
}
