/*
 * Feeds a RecyclerView with TopicItemBean entries and draws each one as either a video card or a
 * news card. getItemViewType picks the card from the item's video flag, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the holder from listDatas by position.
 * Both holders are inner classes that rely on the constructor's activity for screen width. One
 * optional OnItemClickListener is attached to each card's layout at bind time.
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

public class MySubscriptionAdapter extends BaseRecyclerAdapter<TopicItemBean> {
    private Activity activity;
    private final int newsType = 0;
    private final int videoType = 1;
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder treats any code other than
     * viewTypeVideo as news.
     */
    public final static int viewTypeNews = 0;
    public final static int viewTypeVideo = 1;
    private int viewMode;
    private OnItemClickListener itemClickListener;

    /**
     * The list is stored as given, not copied, so the caller's later edits to it show up on the
     * next bind.
     */
    public MySubscriptionAdapter(Activity activity, int viewMode, List<TopicItemBean> datas) {
        this.activity = activity;
        this.viewMode = viewMode;
        this.listDatas = datas;
    }


    /**
     * Only rows bound after this call get a click handler, because onBindViewHolder checks the
     * listener at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose getIsVideo() is true gets type 1 and a VideoHolder. False gives
        // type 0 and a NewsHolder.
        if (listDatas.get(position).getIsVideo()) {
            return viewTypeVideo;
        }
        return viewTypeNews;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeVideo) {
            return new VideoHolder(LayoutInflater.from(activity).inflate(R.layout.item_post_video, parent, false));
        } else {
            return new NewsHolder(LayoutInflater.from(activity).inflate(R.layout.item_post_news_old, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TopicItemBean vo = listDatas.get(position);

        if (holder instanceof VideoHolder) {
            final VideoHolder videoHolder = (VideoHolder) holder;
            // Drawable alpha runs from 0 to 255, so 80 draws the cover overlay's background at
            // roughly 31% opacity. It is reapplied on every bind.
            videoHolder.iv_listbase_bgvideocorlor.getBackground().setAlpha(80);
            // Both branches set visibility because holders are reused. A row without a duration
            // must hide a label that an earlier item made visible.
            if (TextUtils.isEmpty(vo.getDuration())) {
                videoHolder.tv_listbase_videotime.setVisibility(View.GONE);
            } else {
                videoHolder.tv_listbase_videotime.setVisibility(View.VISIBLE);
                videoHolder.tv_listbase_videotime.setText(vo.getDuration());
            }

            videoHolder.tv_listbase_video_tag.setText(vo.getTagName());

            videoHolder.tv_listbase_publishdate.setText(StringUtils.friendly_time(vo.getCreateTime()));
            videoHolder.tv_listbase_videotitle.setText(vo.getTitle());

            // The requested width is the screen width minus 24 dp, the same width VideoHolder uses
            // to derive the cover's height.
            ImageLoaderManager.loadImage(activity, vo.getCover(), videoHolder.iv_listbase_videoimgs, AndroidUtil.getScreenWidth(activity) - Utils.dip2px(24), 2);

            if (itemClickListener != null) {
                // The handler sits on the inner layout, but it reports the holder's itemView
                // together with the position captured at bind time.
                videoHolder.ll_post_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(videoHolder.itemView, position);
                    }
                });
            }
        } else if (holder instanceof NewsHolder) {
            final NewsHolder newsHolder = (NewsHolder) holder;
            newsHolder.iv_listbase_head.setVisibility(View.GONE);
            newsHolder.tv_listbase_name.setText(vo.getAuthor());
            newsHolder.tv_listbase_time.setText(StringUtils.friendly_time(vo.getCreateTime()));

            // A reply count of zero hides both the count and its icon. Any other count shows both,
            // which resets the state left by a recycled row.
            if (vo.getReplyNum() == 0) {
                newsHolder.tv_listbase_commentNum.setVisibility(View.GONE);
                newsHolder.iv_listbase_commentimg.setVisibility(View.GONE);
            } else {
                newsHolder.iv_listbase_commentimg.setVisibility(View.VISIBLE);
                newsHolder.tv_listbase_commentNum.setVisibility(View.VISIBLE);
                newsHolder.tv_listbase_commentNum.setText(StringUtils.getReplyCountNumber(vo.getReplyNum()));
            }

            // TextUtils.isEmpty is true for null as well as "". Either case falls back to a fixed
            // label, so the tag view is never left blank.
            if (TextUtils.isEmpty(vo.getTagName())) {
                newsHolder.tv_listbase_tag.setText("文章");
            } else {
                newsHolder.tv_listbase_tag.setText(vo.getTagName());
            }


            // The avatar and game score are hidden on every news row, and the thumbnail container
            // is always made visible. As a result these views never keep visibility from an
            // earlier item.
            newsHolder.iv_listbase_gamescore.setVisibility(View.GONE);
            newsHolder.tv_listbase_title.setText(vo.getTitle());


            newsHolder.rout_listbase_img.setVisibility(View.VISIBLE);
            // Thumbnails are requested at a fixed 100 dp width, whatever the screen size.
            ImageLoaderManager.loadImage(activity, vo.getCover(), newsHolder.iv_listbase_img, Utils.dip2px(100), 2);

            if (itemClickListener != null) {
                newsHolder.rl_post_news.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(newsHolder.itemView, position);
                    }
                });
            }
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_post_video_time)
        TextView tv_listbase_publishdate;

        @BindView(R.id.tv_post_video_duration)
        TextView tv_listbase_videotime;

        @BindView(R.id.tv_post_video_title)
        TextView tv_listbase_videotitle;

        @BindView(R.id.iv_post_video_cover)
        ImageView iv_listbase_videoimgs;

        @BindView(R.id.iv_post_video_cover_bg)
        ImageView iv_listbase_bgvideocorlor;

        @BindView(R.id.rl_post_video)
        RelativeLayout rout_listbase_video;

        @BindView(R.id.tv_post_video_tag)
        TextView tv_listbase_video_tag;

        @BindView(R.id.ll_post_video)
        LinearLayout ll_post_video;

        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs once per holder, after ButterKnife.bind has filled rout_listbase_video.
            // Example: on a 1080 px screen where 24 dp is 72 px, (1008 / 16) * 10 gives 630 px.
            // The division truncates first, so the height is always a multiple of 10.
            ViewGroup.LayoutParams layoutParams = rout_listbase_video.getLayoutParams();
            // keep the cover area at a 16:10 aspect ratio
            layoutParams.height = ((AndroidUtil.getScreenWidth(activity) - Utils.dip2px(24)) / 16) * 10;
            // Setting the params back makes the view request a layout pass with the new height.
            rout_listbase_video.setLayoutParams(layoutParams);
        }
    }

    class NewsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_listbase_head)
        CircleImageView iv_listbase_head;

        @BindView(R.id.tv_listbase_name)
        TextView tv_listbase_name;

        @BindView(R.id.tv_listbase_time)
        TextView tv_listbase_time;

        @BindView(R.id.tv_listbase_tag)
        TextView tv_listbase_tag;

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

        /**
         * All twelve fields are filled here. No sizing is done, unlike in VideoHolder.
         */
        NewsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
