/*
 * Lists games from ItemGameBean entries in a RecyclerView, one item_game row per entry.
 * onCreateViewHolder builds a GameHolder that binds its views and forwards row clicks, with their
 * adapter position, to the listener. onBindViewHolder fills cover, title, platforms and publish
 * date, then decides what the score area shows from the sale state, score and review count. The
 * listener must be set before rows are created, because each holder keeps the one it was given.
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

public class TagGamePlatformsAdapter extends BaseRecyclerAdapter<ItemGameBean> {

    private OnItemClickListener listener;
    private Activity activity;

    public TagGamePlatformsAdapter(List<ItemGameBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false),
                listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ItemGameBean bean = list.get(position);
        // Null entries are skipped without touching the row.
        if (bean != null) {
            if (holder instanceof GameHolder) {
                ImageLoaderManager.loadImage(activity, bean.getCover_vgtime(),
                        ((GameHolder) holder).iv_listbase_gameimg,
                        Utils.dip2px(125f), 3);
                ((GameHolder) holder).tv_listbase_gametitle.setText(bean.getTitle());
                // Empty or null fields hide their views instead of showing blank text; an empty
                // date hides the calendar icon and the date text together.
                if (TextUtils.isEmpty(bean.getPlatforms())) {
                    ((GameHolder) holder).tv_listbase_gameplatform.setVisibility(View.GONE);
                } else {
                    ((GameHolder) holder).tv_listbase_gameplatform.setVisibility(View.VISIBLE);
                    ((GameHolder) holder).tv_listbase_gameplatform.setText(bean.getPlatforms());
                }
                if (TextUtils.isEmpty(bean.getPublish_date())) {
                    ((GameHolder) holder).iv_listbase_calendar.setVisibility(View.GONE);
                    ((GameHolder) holder).tv_listbase_gamearticle_time.setVisibility(View.GONE);
                } else {
                    ((GameHolder) holder).iv_listbase_calendar.setVisibility(View.VISIBLE);
                    ((GameHolder) holder).tv_listbase_gamearticle_time.setVisibility(View.VISIBLE);
                    ((GameHolder) holder).tv_listbase_gamearticle_time.setText(bean.getPublish_date());
                }
                // Score area by case: on sale with score 0 and no reviews shows the no-score tag;
                // score 0 with reviews shows the lack-of-score tag; a non-zero score shows the
                // score widget; not on sale shows the ready-for-sale tag. In each case one of the
                // tag and the widget is visible and the other is hidden.
                if (bean.getIs_onsale()) {
                    // On sale, the description after this branch adds the want-to-play and review
                    // counts as ints before appending the suffix, e.g. 3 and 5 give "8" followed
                    // by the suffix. The not-on-sale branch shows only the want-to-play count.
                    if (bean.getScore().floatValue() == 0f) {
                        ((GameHolder) holder).iv_listbase_gamescore.setVisibility(View.GONE);
                        ((GameHolder) holder).iv_listbase_gamesaletag.setVisibility(View.VISIBLE);
                        if (bean.getReview_count().intValue() == 0) {
                            ((GameHolder) holder).iv_listbase_gamesaletag.setImageResource(R.mipmap.icon_game_noscore);
                        } else {
                            ((GameHolder) holder).iv_listbase_gamesaletag.setImageResource(R.mipmap.icon_game_lackscore);
                        }
                    } else {
                        ((GameHolder) holder).iv_listbase_gamescore.setVisibility(View.VISIBLE);
                        ((GameHolder) holder).iv_listbase_gamesaletag.setVisibility(View.GONE);
                        ((GameHolder) holder).iv_listbase_gamescore.setScore(bean.getScore().floatValue(), false, true);
                    }
                    ((GameHolder) holder).tv_listbase_gamedesc.setText(bean.getWantplay_count().intValue() + bean.getReview_count().intValue() + "人评价");
                } else {
                    ((GameHolder) holder).iv_listbase_gamescore.setVisibility(View.GONE);
                    ((GameHolder) holder).iv_listbase_gamesaletag.setVisibility(View.VISIBLE);
                    ((GameHolder) holder).iv_listbase_gamesaletag.setImageResource(R.mipmap.icon_game_readytosale);
                    ((GameHolder) holder).tv_listbase_gamedesc.setText(bean.getWantplay_count() + "人想玩");
                }
            }
        }
    }

    /**
     * Holder for one game row; its annotated fields are filled by
     * TagGamePlatformsAdapter$GameHolder_ViewBinding when the constructor calls ButterKnife.bind.
     */
    class GameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener listener;

        @BindView(R.id.tv_listbase_gametitle)
        TextView tv_listbase_gametitle;
        @BindView(R.id.tv_listbase_gameplatform)
        TextView tv_listbase_gameplatform;
        @BindView(R.id.tv_listbase_gamearticle_time)
        TextView tv_listbase_gamearticle_time;
        @BindView(R.id.iv_listbase_gameimg)
        ImageView iv_listbase_gameimg;
        @BindView(R.id.iv_listbase_gamesaletag)
        ImageView iv_listbase_gamesaletag;
        @BindView(R.id.iv_listbase_calendar)
        ImageView iv_listbase_calendar;
        @BindView(R.id.iv_listbase_gamescore)
        MyScoreImage iv_listbase_gamescore;
        @BindView(R.id.tv_listbase_gamedesc)
        TextView tv_listbase_gamedesc;

        GameHolder(View view, OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Passes the row view and the current adapter position, which is NO_POSITION (-1)
                // once the row is no longer bound.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
