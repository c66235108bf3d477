/*
 * Feeds a RecyclerView with topic entries that render as either a news row or a video row, chosen
 * per item by its isVideo flag. getItemViewType picks the type, onCreateViewHolder inflates the
 * matching layout into a NewsHolder or VideoHolder, and onBindViewHolder fills that holder from
 * the TopicItemBean at the same position. The list given to the constructor is read directly, not
 * copied. The optional OnItemClickListener is attached while binding, so it reaches only rows
 * bound after it is set.
 */
package com.renleria.vgtime.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.topic.TopicItemBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.CircleImageView;
import com.renleria.vgtime.widget.MyScoreImage;

import com.renleria.vgtime.listener.OnItemClickListener;

import java.util.List;

public class TopicNewsAdapter extends BaseListAdapter<TopicItemBean> {


    /**
     * Private view-type codes used internally; they hold the same values as the public TYPE_NEWS
     * and TYPE_VIDEO constants.
     */
    private final int newsViewType = 0;
    private final int videoViewType = 1;
    public final static int TYPE_NEWS = 0;
    public final static int TYPE_VIDEO = 1;

    private Activity activity;
    /**
     * Controls whether news rows show the entry's name in the topic-name field: 0 blanks it, and
     * any other value shows getName().
     */
    private int displayMode;
    private OnItemClickListener onItemClickListener;
    private List<TopicItemBean> items;

    public TopicNewsAdapter(Activity activity, int displayMode, List<TopicItemBean> items) {
        this.activity = activity;
        this.displayMode = displayMode;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        TopicItemBean base = items.get(position);
        if (base.getIsVideo()) {
            return videoViewType;
        }
        return newsViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every type other than videoViewType falls through to the news layout, so an unrecognised
        // type still gets a NewsHolder.
        if (viewType == videoViewType) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_post_video, parent, false);
            return new VideoHolder(itemView);
        }
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_post_news_old, parent, false);
        return new NewsHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TopicItemBean base = items.get(position);
        if (holder instanceof VideoHolder) {
            final VideoHolder videoHolder = (VideoHolder) holder;
            // Drawable alpha runs from 0 to 255, so 80 leaves the cover's background overlay at
            // about a third opacity.
            videoHolder.iv_listbase_bgvideocorlor.getBackground().setAlpha(80);
            // Both branches set visibility explicitly because holders are recycled. A row that hid
            // the duration must show it again when it is reused for an item that has one.
            if (TextUtils.isEmpty(base.getDuration())) {
                videoHolder.tv_listbase_videotime.setVisibility(View.GONE);
            } else {
                videoHolder.tv_listbase_videotime.setVisibility(View.VISIBLE);
                videoHolder.tv_listbase_videotime.setText(base.getDuration());
            }
            videoHolder.tv_listbase_video_tag.setText(base.getTagName());
            videoHolder.tv_listbase_publishdate.setText(StringUtils.friendly_time(base.getCreateTime()));
            videoHolder.tv_listbase_videotitle.setText(base.getTitle());
            // The target width is the screen width minus Utils.dip2px(24). With a 1080 px screen
            // and dip2px(24) returning 72, that is 1008 px, the same width VideoHolder uses to
            // size the cover box.
            ImageLoaderManager.loadImage(activity, base.getCover(), videoHolder.iv_listbase_videoimgs, (AndroidUtil.getScreenWidth(activity) - Utils.dip2px(24)), 2);
            if (onItemClickListener != null) {
                videoHolder.ll_post_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the final parameter captured at bind time, so the listener
                        // reports the index the row had when it was last bound.
                        onItemClickListener.onItemClick(videoHolder.itemView, position);
                    }
                });
            }
        } else if (holder instanceof NewsHolder) {
            final NewsHolder newsHolder = (NewsHolder) holder;
            // News rows in this adapter never show the avatar or the game score; both are hidden
            // on every bind.
            newsHolder.iv_listbase_head.setVisibility(View.GONE);
            newsHolder.tv_listbase_name.setText(base.getAuthor());
            newsHolder.tv_listbase_time.setText(StringUtils.friendly_time(base.getCreateTime()));
            // A reply count of 0 hides both the count text and its icon. Any other count shows
            // both, with the text formatted by StringUtils.getReplyCountNumber.
            if (base.getReplyNum() == 0) {
                newsHolder.tv_listbase_commentNum.setVisibility(View.GONE);
                newsHolder.iv_listbase_commentimg.setVisibility(View.GONE);
            } else {
                newsHolder.iv_listbase_commentimg.setVisibility(View.VISIBLE);
                newsHolder.tv_listbase_commentNum.setVisibility(View.VISIBLE);
                newsHolder.tv_listbase_commentNum.setText(StringUtils.getReplyCountNumber(base.getReplyNum()));
            }
            // TextUtils.isEmpty is true for null as well as for an empty name, so either case
            // falls back to the fixed label.
            if (TextUtils.isEmpty(base.getTagName())) {
                newsHolder.tv_listbase_tag.setText("文章");
            } else {
                newsHolder.tv_listbase_tag.setText(base.getTagName());
            }
            newsHolder.iv_listbase_gamescore.setVisibility(View.GONE);
            newsHolder.tv_listbase_title.setText(base.getTitle());
            newsHolder.rout_listbase_img.setVisibility(View.VISIBLE);
            ImageLoaderManager.loadImage(activity, base.getCover(), newsHolder.iv_listbase_img, Utils.dip2px(100), 2);
            // display mode 0 hides the topic name
            if (displayMode == 0) {
                newsHolder.tv_listbase_topic_name.setText("");
            } else {
                newsHolder.tv_listbase_topic_name.setText(base.getName());
            }
            if (onItemClickListener != null) {
                newsHolder.rl_post_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(newsHolder.itemView, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inner, non-static holder for the news layout; ButterKnife.bind in its constructor fills the
     * annotated fields through the matching _ViewBinding class.
     */
    class NewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_listbase_head)
        CircleImageView iv_listbase_head;
        @BindView(R.id.tv_listbase_name)
        TextView tv_listbase_name;
        @BindView(R.id.tv_listbase_time)
        TextView tv_listbase_time;
        @BindView(R.id.tv_listbase_tag)
        TextView tv_listbase_tag;
        /**
         * The field name does not match the id; tv_post_topic_horizontal_title is the id that must
         * exist in item_post_news_old.
         */
        @BindView(R.id.tv_post_topic_horizontal_title)
        TextView tv_listbase_title;
        @BindView(R.id.tv_listbase_commentNum)
        TextView tv_listbase_commentNum;
        @BindView(R.id.tv_listbase_topic_name)
        TextView tv_listbase_topic_name;
        @BindView(R.id.iv_listbase_img)
        ImageView iv_listbase_img;
        @BindView(R.id.iv_listbase_commentimg)
        ImageView iv_listbase_commentimg;
        @BindView(R.id.iv_listbase_gamescore)
        MyScoreImage iv_listbase_gamescore;
        @BindView(R.id.rl_post_news)
        RelativeLayout rl_post_news;
        @BindView(R.id.rout_listbase_img)
        RelativeLayout rout_listbase_img;

        NewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inner holder, so it can read the adapter's activity when sizing the video box.
     */
    class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_post_video_title)
        TextView tv_listbase_videotitle;
        @BindView(R.id.tv_post_video_duration)
        TextView tv_listbase_videotime;
        @BindView(R.id.tv_post_video_time)
        TextView tv_listbase_publishdate;
        @BindView(R.id.tv_post_video_tag)
        TextView tv_listbase_video_tag;
        @BindView(R.id.iv_post_video_cover)
        ImageView iv_listbase_videoimgs;
        @BindView(R.id.iv_post_video_cover_bg)
        ImageView iv_listbase_bgvideocorlor;
        @BindView(R.id.rl_post_video)
        RelativeLayout rout_listbase_video;
        @BindView(R.id.ll_post_video)
        LinearLayout ll_post_video;

        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams layoutParams = rout_listbase_video.getLayoutParams();
            // Height is the row width scaled to 16:10, dividing before multiplying in integer
            // math. For a width of 1008, 1008 / 16 = 63 and 63 * 10 = 630; for 1000 the result is
            // 62 * 10 = 620, not 625.
            layoutParams.height = (AndroidUtil.getScreenWidth(activity) - Utils.dip2px(24)) / 16 * 10;
            rout_listbase_video.setLayoutParams(layoutParams);
        }
    }
}
