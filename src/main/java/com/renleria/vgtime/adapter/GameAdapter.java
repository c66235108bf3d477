package com.renleria.vgtime.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.games.GameBaseBean;
import com.renleria.vgtime.widget.MyScoreImage;

import java.util.List;

/**
 * Game rows of the older game lists (the library's upcoming and browse tabs, a user's games):
 * cover, title, platforms, types, release date and the score. In browse mode a game on sale shows
 * its score, or a tag when it has none, and an upcoming game the ready-to-sale tag; outside browse
 * mode (upcoming releases) the release date leads and no score is shown. showStatus adds the
 * user's mark of the game (want to play, playing, dropped, finished), showDivider a line under
 * each row. A tap on a row goes to the game click listener with the row's position in list.
 */
public class GameAdapter extends BaseGameAdapter {
    private final Activity activity;
    private final DisplayImageOptions options;
    private boolean browseMode = false;
    private boolean showStatus = false;
    private boolean showDivider = false;

    public GameAdapter(List<GameBaseBean> list, Activity activity, DisplayImageOptions options) {
        super(list);
        this.activity = activity;
        this.options = options;
    }

    public void setBrowseMode(boolean browseMode) {
        this.browseMode = browseMode;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    /**
     * Text of the user's mark of a game: 1 want to play, 2 dropped, 3 finished, 4 playing.
     */
    private static String statusText(int type) {
        switch (type) {
            case 1:
                return "想玩";
            case 2:
                return "弃坑";
            case 3:
                return "通关";
            case 4:
                return "在玩";
            default:
                return "";
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GameHolder holder = (GameHolder) viewHolder;
        GameBaseBean game = list.get(position);
        String cover = game.getThumbnail() == null ? null : game.getThumbnail().getUrl();
        ImageLoader.getInstance().displayImage(cover, holder.cover, options);
        holder.title.setText(game.getTitle());
        setText(holder.platforms, game.getPlatformsText());
        setText(holder.types, game.getTypesText());
        setText(holder.date, TextUtils.isEmpty(game.getPublishDate()) ? null : "发售日期：" + game.getPublishDate());

        if (browseMode && game.isOnSale() && game.getScore() > 0) {
            holder.score.setVisibility(View.VISIBLE);
            holder.score.setScore(game.getScore(), false, true);
            holder.saleTag.setVisibility(View.GONE);
        } else if (browseMode) {
            holder.score.setVisibility(View.GONE);
            holder.saleTag.setVisibility(View.VISIBLE);
            if (!game.isOnSale()) {
                holder.saleTag.setImageResource(R.mipmap.game_readytosale);
            } else {
                holder.saleTag.setImageResource(game.getScoreCount() == 0 ? R.mipmap.game_noscore : R.mipmap.game_lackscore);
            }
        } else {
            holder.score.setVisibility(View.GONE);
            holder.saleTag.setVisibility(View.GONE);
        }

        String status = showStatus && game.getAction() != null ? statusText(game.getAction().getType()) : null;
        setText(holder.status, status);
        holder.divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    private static void setText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    class GameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView cover;
        final TextView title;
        final TextView platforms;
        final TextView types;
        final TextView date;
        final MyScoreImage score;
        final ImageView saleTag;
        final TextView status;
        final View divider;

        GameHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.iv_game_adapter_cover);
            title = view.findViewById(R.id.tv_game_adapter_title);
            platforms = view.findViewById(R.id.tv_game_adapter_platforms);
            types = view.findViewById(R.id.tv_game_adapter_types);
            date = view.findViewById(R.id.tv_game_adapter_date);
            score = view.findViewById(R.id.iv_game_adapter_score);
            saleTag = view.findViewById(R.id.iv_game_adapter_saletag);
            status = view.findViewById(R.id.tv_game_adapter_status);
            divider = view.findViewById(R.id.v_game_adapter_divider);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onGameClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onGameClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
