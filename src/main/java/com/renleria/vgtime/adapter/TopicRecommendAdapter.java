/*
 * Shows up to ten topic entries as recommendation cards, each with a cover image, title, author
 * and relative creation time. There is a single view type, so every row is a MyViewHolder. Clicks
 * are reported by the holder itself, using the position the row has at the moment of the click.
 */
package com.renleria.vgtime.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.topic.TopicItemBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;

import com.renleria.vgtime.listener.OnItemClickListener;

import java.util.List;

public class TopicRecommendAdapter extends BaseListAdapter<TopicItemBean> {
    private Activity activity;
    private List<TopicItemBean> items;

    public TopicRecommendAdapter(Activity activity, List<TopicItemBean> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * The listener is read at click time, so it may be set or replaced after holders already
     * exist.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_topic_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TopicItemBean base = items.get(position);
        if (holder instanceof MyViewHolder) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            ImageLoaderManager.loadImage(activity, base.getCover(), viewHolder.iv_topic_cover, Utils.dip2px(232), 2);
            viewHolder.tv_topic_author.setText(base.getAuthor());
            viewHolder.tv_topic_time.setText(StringUtils.friendly_time(base.getCreateTime()));
            viewHolder.tv_topic_title.setText(base.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at ten: 15 entries give 10 rows and 7 give 7. Entries past index 9
        // are never bound.
        return items.size() <= 10 ? items.size() : 10;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_topic_cover)
        ImageView iv_topic_cover;
        @BindView(R.id.tv_topic_title)
        TextView tv_topic_title;
        @BindView(R.id.tv_topic_author)
        TextView tv_topic_author;
        @BindView(R.id.tv_topic_time)
        TextView tv_topic_time;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row view is the click target, and registering here once lasts through
            // every rebind of this holder.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the row's
                // position is not yet known after a data change, and it is passed to the listener
                // unchanged.
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
