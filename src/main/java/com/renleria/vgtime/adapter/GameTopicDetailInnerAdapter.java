/*
 * Shows a topic's games as rows built from item_game_topic_inner_linear, one row per ItemGameBean.
 * onCreateViewHolder inflates the row into a LinearViewHolder, whose views ButterKnife binds and
 * whose click is forwarded with the adapter position. onBindViewHolder fills the cover, a score or
 * sale tag, the title, the recommendation text and the platforms. The list field comes from
 * BaseRecyclerAdapter and is the caller's list itself, so changes to it show only after the
 * adapter is notified.
 */
package com.renleria.vgtime.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.channel.ItemGameBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.MyScoreImage;

import com.renleria.vgtime.listener.OnItemClickListener;

import java.util.List;

public class GameTopicDetailInnerAdapter extends BaseRecyclerAdapter<ItemGameBean> {

    private Activity context;

    /**
     * Every holder reads this at click time, so it can be set or replaced after rows exist; null
     * disables row clicks.
     */
    private OnItemClickListener listener;

    public GameTopicDetailInnerAdapter(Activity context, List<ItemGameBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_topic_inner_linear, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Entries must be non-null, because the getters below are called without a check.
        ItemGameBean data = list.get(position);

        if (viewHolder instanceof LinearViewHolder) {

            LinearViewHolder holder = (LinearViewHolder) viewHolder;


            ImageLoaderManager.loadImage(context, data.getCover_vgtime(), holder.iv_game_topic_linear_cover, Utils.dip2px(145), 3);


            // On sale with a nonzero score shows the score image and hides the tag. On sale with
            // score 0 shows the no-score tag if there are no reviews, and the lack-score tag
            // otherwise. Not on sale shows only the ready-to-sale tag.
            if (data.getIs_onsale()) {

                if (data.getScore() == 0) {
                    holder.iv_game_topic_linear_score.setVisibility(View.GONE);
                    holder.iv_game_topic_linear_saletag.setVisibility(View.VISIBLE);
                    if (data.getReview_count() == 0) {
                        holder.iv_game_topic_linear_saletag.setImageResource(R.mipmap.icon_game_noscore);
                    } else {
                        holder.iv_game_topic_linear_saletag.setImageResource(R.mipmap.icon_game_lackscore);
                    }
                } else {
                    holder.iv_game_topic_linear_score.setVisibility(View.VISIBLE);
                    holder.iv_game_topic_linear_saletag.setVisibility(View.GONE);
                    holder.iv_game_topic_linear_score.setScore(data.getScore(), false, true);
                }


            } else {

                holder.iv_game_topic_linear_score.setVisibility(View.GONE);
                holder.iv_game_topic_linear_saletag.setVisibility(View.VISIBLE);
                holder.iv_game_topic_linear_saletag.setImageResource(R.mipmap.icon_game_readytosale);

            }


            // Each text view is shown or hidden on every bind, because recycled holders keep the
            // visibility from their previous row.
            if (TextUtils.isEmpty(data.getTitle())) {
                holder.tv_game_topic_linear_title.setVisibility(View.GONE);
            } else {
                holder.tv_game_topic_linear_title.setVisibility(View.VISIBLE);
                holder.tv_game_topic_linear_title.setText(data.getTitle());
            }

            // The description line shows the item's recommendation text, not a separate
            // description field.
            if (TextUtils.isEmpty(data.getRecommend())) {
                holder.tv_game_topic_linear_desc.setVisibility(View.GONE);
            } else {
                holder.tv_game_topic_linear_desc.setVisibility(View.VISIBLE);
                holder.tv_game_topic_linear_desc.setText(data.getRecommend());
            }

            if (TextUtils.isEmpty(data.getPlatforms())) {
                holder.tv_game_topic_linear_platform.setVisibility(View.GONE);
            } else {
                holder.tv_game_topic_linear_platform.setVisibility(View.VISIBLE);
                holder.tv_game_topic_linear_platform.setText(data.getPlatforms());
            }


        }
    }


    /**
     * An inner class, not static, so its click handler can read the adapter's current listener.
     */
    class LinearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_game_topic_linear_cover)
        ImageView iv_game_topic_linear_cover;
        @BindView(R.id.iv_game_topic_linear_score)
        MyScoreImage iv_game_topic_linear_score;
        @BindView(R.id.iv_game_topic_linear_saletag)
        ImageView iv_game_topic_linear_saletag;
        @BindView(R.id.tv_game_topic_linear_title)
        TextView tv_game_topic_linear_title;
        @BindView(R.id.tv_game_topic_linear_desc)
        TextView tv_game_topic_linear_desc;
        @BindView(R.id.tv_game_topic_linear_platform)
        TextView tv_game_topic_linear_platform;

        LinearViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION while the row is being
                // removed, and that value reaches the listener unchecked.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }


}
