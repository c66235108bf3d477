package com.renleria.vgtime.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

/**
 * Rows of a user list: avatar, name, the follow and follower counts, and the follow button
 * (rl_status, a child click) drawn for the relation: 1 not following, 2 following, 3 followed by
 * the user only, 4 following each other. In new-follower mode a row shows when the user began to
 * follow in place of the counts.
 */
public class UserInfoAdapter extends BaseQuickAdapter<UserBaseBean, BaseViewHolder> {
    public boolean newFollowerMode;

    public UserInfoAdapter() {
        super(R.layout.item_user_info);
    }

    public void setNewFollowerMode(boolean newFollowerMode) {
        this.newFollowerMode = newFollowerMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBaseBean item) {
        ImageLoaderManager.loadImage(helper.itemView.getContext(), item.getAvatarUrl(), (ImageView) helper.getView(R.id.ci_photo),
                Utils.dip2px(50), ImageLoaderManager.BITMAP_TYPE_USERHEAD);
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        if (newFollowerMode) {
            helper.setText(R.id.tv_follow_number, TextUtils.isEmpty(item.getFollowerDate()) ? "" : item.getFollowerDate() + " 关注了你");
            helper.setGone(R.id.tv_followed_number, false);
        } else {
            helper.setText(R.id.tv_follow_number, "关注 " + item.getFollowCount());
            helper.setGone(R.id.tv_followed_number, true);
            helper.setText(R.id.tv_followed_number, "粉丝 " + item.getFollowerCount());
        }
        setFollowBackground(helper, item.getRelation());
        helper.addOnClickListener(R.id.rl_status);
    }

    private void setFollowBackground(BaseViewHolder helper, int relation) {
        if (relation == 1 || relation == 3) {
            helper.setText(R.id.rl_status, "关注");
            helper.setBackgroundRes(R.id.rl_status, R.drawable.src_list_follow_selector);
        } else if (relation == 2) {
            helper.setText(R.id.rl_status, "已关注");
            helper.setBackgroundRes(R.id.rl_status, R.drawable.src_list_following_selector);
        } else if (relation == 4) {
            helper.setText(R.id.rl_status, "互相关注");
            helper.setBackgroundRes(R.id.rl_status, R.drawable.src_list_followed_selector);
        }
    }

    /**
     * After a follow: relation 1 becomes 2 and 3 becomes 4.
     */
    public void markFollowed(int position) {
        UserBaseBean user = getData().get(position);
        if (user.getRelation() == 1) {
            user.setRelation(2);
        } else if (user.getRelation() == 3) {
            user.setRelation(4);
        }
        refreshNotifyItemChanged(position);
    }

    /**
     * After an unfollow: relation 2 becomes 1 and 4 becomes 3.
     */
    public void markUnfollowed(int position) {
        UserBaseBean user = getData().get(position);
        if (user.getRelation() == 2) {
            user.setRelation(1);
        } else if (user.getRelation() == 4) {
            user.setRelation(3);
        }
        refreshNotifyItemChanged(position);
    }
}
