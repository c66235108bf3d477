/*
 * Shows the games of an award topic as rows, one per list entry, where each entry wraps a game
 * plus an award description. onCreateViewHolder inflates item_game_topic_award into a
 * LinearViewHolder; ButterKnife binds its views, and a row click is passed on with the adapter
 * position. onBindViewHolder then fills the cover, a score or sale tag, a count line, the
 * description, title, platforms and publish date. The list is the field inherited from
 * BaseRecyclerAdapter, and the constructor stores the caller's list reference itself rather than a
 * copy.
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
import com.renleria.vgtime.bean.games.GameAwardGameListItemBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.MyScoreImage;

import com.renleria.vgtime.listener.OnItemClickListener;

import java.util.List;

public class GameAwardTopicDetailInnerAdapter extends BaseRecyclerAdapter<GameAwardGameListItemBean> {

    /**
     * Used both to inflate rows and as the context for image loading.
     */
    private Activity context;

    /**
     * Read on every click rather than stored in the holders, so setting it after rows exist still
     * takes effect; while it is null, clicks do nothing.
     */
    private OnItemClickListener listener;

    public GameAwardTopicDetailInnerAdapter(Activity context, List<GameAwardGameListItemBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_topic_award, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Every entry must carry a game, since getGame() is dereferenced below without a null
        // check.
        GameAwardGameListItemBean data = list.get(position);

        if (viewHolder instanceof LinearViewHolder) {

            LinearViewHolder holder = (LinearViewHolder) viewHolder;


            ImageLoaderManager.loadImage(context, data.getGame().getCover_vgtime(), holder.iv_game_topic_award_cover, Utils.dip2px(145), 3);


            // There are three tag states. On sale with a score shows the score image. On sale
            // without a score shows the no-score tag when there are no reviews, and the lack-score
            // tag otherwise. Not on sale shows the ready-to-sale tag.
            if (data.getGame().getIs_onsale()) {

                if (data.getGame().getScore() == 0) {
                    holder.iv_game_topic_award_score.setVisibility(View.GONE);
                    holder.iv_game_topic_award_saletag.setVisibility(View.VISIBLE);
                    if (data.getGame().getReview_count() == 0) {
                        holder.iv_game_topic_award_saletag.setImageResource(R.mipmap.icon_game_noscore);
                    } else {
                        holder.iv_game_topic_award_saletag.setImageResource(R.mipmap.icon_game_lackscore);
                    }
                } else {
                    holder.iv_game_topic_award_score.setVisibility(View.VISIBLE);
                    holder.iv_game_topic_award_saletag.setVisibility(View.GONE);
                    holder.iv_game_topic_award_score.setScore(data.getGame().getScore(), false, true);
                }


                // When both counts are numbers, + runs left to right, so they are added before the
                // suffix is appended; counts 12 and 3 give a text starting with 15.
                holder.tv_game_topic_award_review_desc.setText(data.getGame().getWantplay_count() + data.getGame().getReview_count() + "人评价");


            } else {

                holder.iv_game_topic_award_score.setVisibility(View.GONE);
                holder.iv_game_topic_award_saletag.setVisibility(View.VISIBLE);
                holder.iv_game_topic_award_saletag.setImageResource(R.mipmap.icon_game_readytosale);
                holder.tv_game_topic_award_review_desc.setText(data.getGame().getWantplay_count() + "人想玩");

            }

            // Each view is set both ways because holders are recycled; setting only one state
            // would leave the previous row's visibility in place.
            if (TextUtils.isEmpty(data.getDescription())) {
                holder.tv_game_topic_award_desc.setVisibility(View.GONE);
            } else {
                holder.tv_game_topic_award_desc.setVisibility(View.VISIBLE);
                holder.tv_game_topic_award_desc.setText(data.getDescription());
            }

            if (TextUtils.isEmpty(data.getGame().getTitle())) {
                holder.tv_game_topic_award_title.setVisibility(View.GONE);
            } else {
                holder.tv_game_topic_award_title.setVisibility(View.VISIBLE);
                holder.tv_game_topic_award_title.setText(data.getGame().getTitle());
            }

            if (TextUtils.isEmpty(data.getGame().getPlatforms())) {
                holder.tv_game_topic_award_platform.setVisibility(View.GONE);
            } else {
                holder.tv_game_topic_award_platform.setVisibility(View.VISIBLE);
                holder.tv_game_topic_award_platform.setText(data.getGame().getPlatforms());
            }


            // Unlike the other texts, the date view is never hidden; an empty date shows the
            // placeholder 未知 instead.
            if (TextUtils.isEmpty(data.getGame().getPublish_date())) {
                holder.tv_game_topic_time.setText("未知");
            } else {
                holder.tv_game_topic_time.setText(data.getGame().getPublish_date());
            }

        }
    }


    /**
     * Row holder; its click handler reads the adapter's listener field at click time.
     */
    class LinearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_game_topic_award_cover)
        ImageView iv_game_topic_award_cover;
        @BindView(R.id.iv_game_topic_award_score)
        MyScoreImage iv_game_topic_award_score;
        @BindView(R.id.iv_game_topic_award_saletag)
        ImageView iv_game_topic_award_saletag;
        @BindView(R.id.tv_game_topic_award_desc)
        TextView tv_game_topic_award_desc;
        @BindView(R.id.tv_game_topic_award_title)
        TextView tv_game_topic_award_title;
        @BindView(R.id.tv_game_topic_award_platform)
        TextView tv_game_topic_award_platform;
        @BindView(R.id.tv_game_topic_award_review_desc)
        TextView tv_game_topic_award_review_desc;
        @BindView(R.id.tv_game_topic_time)
        TextView tv_game_topic_time;
        LinearViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being
                // removed, and that value is passed on unchecked.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }


}
