package com.renleria.vgtime.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.club.BlockItemBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

import java.util.ArrayList;

/**
 * Rows of blocks (sections of the community): cover, title, description and the follower and
 * post counts. With showFollow each row also has a follow button (tv_block_follow, reported to
 * the OnItemChildClickListener) that reads "已关注" once the block is followed; without it the
 * button is hidden, as in the block picker.
 */
public class ClubBlockAdapter extends BaseQuickAdapter<BlockItemBean, BaseViewHolder> {
    private boolean showFollow;

    public ClubBlockAdapter(boolean showFollow) {
        super(R.layout.item_club_block_adapter, new ArrayList<BlockItemBean>());
        this.showFollow = showFollow;
    }

    @Override
    protected void convert(BaseViewHolder holder, BlockItemBean item) {
        ImageLoaderManager.loadImage(holder.itemView.getContext(), item.getCover(),
                (ImageView) holder.getView(R.id.iv_club_block_cover), Utils.dip2px(50), 2);
        holder.setText(R.id.tv_club_block_title, item.getTitle());
        holder.setText(R.id.tv_club_block_description, item.getDescription());
        holder.setText(R.id.tv_club_block_count, item.getFollower_count() + "关注 · " + item.getTopic_count() + "帖子");
        holder.setGone(R.id.tv_block_follow, showFollow);
        if (showFollow) {
            TextView follow = holder.getView(R.id.tv_block_follow);
            follow.setSelected(item.getIs_followed());
            follow.setText(item.getIs_followed() ? "已关注" : "关注");
            holder.addOnClickListener(R.id.tv_block_follow);
        }
    }
}
