/*
 * For each message the sender is compared with the logged-in user's id from BaseApplication. One
 * bubble layout is shown and the other hidden, and only the shown side gets its content and
 * avatar. A created time of 0 leaves the time text empty; any other value goes through
 * StringUtils.friendly_time.
 */
package com.renleria.vgtime.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.message.PrivateMessageListItemBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;

import java.util.List;

/**
 * Messages of a private chat, oldest first: the logged-in user's own messages on the right, the
 * other user's on the left, each with the writer's avatar and the time above it.
 */
public class MessageDetailAdapter extends BaseQuickAdapter<PrivateMessageListItemBean, BaseViewHolder> {

    public MessageDetailAdapter(List<PrivateMessageListItemBean> data) {
        super(R.layout.item_message_detail_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivateMessageListItemBean item) {
        // The && stops short when nobody is logged in, so getUserInfo is not called and every
        // message goes on the left.
        boolean mine = BaseApplication.getInstance().isLogin()
                && item.getSendUser() == BaseApplication.getInstance().getUserInfo().getUser_id();
        helper.setText(R.id.tv_time, item.getCreatedTime() != 0 ? StringUtils.friendly_time(item.getCreatedTime()) : "");
        // Both sides are set on every bind because holders are reused; a row that was the user's
        // own before would otherwise keep its right bubble.
        helper.setGone(R.id.ll_message_left, !mine);
        helper.setGone(R.id.ll_message_right, mine);
        String content = TextUtils.isEmpty(item.getContent()) ? "" : item.getContent();
        // The hidden side's views are left as they were.
        int avatarId = mine ? R.id.civ_message_right_avatar : R.id.civ_message_left_avatar;
        helper.setText(mine ? R.id.tv_message_right_content : R.id.tv_message_left_content, content);
        // The avatar is requested at 40dp in the user-head bitmap style.
        ImageLoaderManager.loadImage(helper.itemView.getContext(), item.getAvatarUrl(),
                (ImageView) helper.getView(avatarId), Utils.dip2px(40), ImageLoaderManager.BITMAP_TYPE_USERHEAD);
    }
}
