/*
 * Shows a list of PSN game entries in a RecyclerView, one row per PsnGameBean taken by position
 * from the inherited list. onCreateViewHolder inflates the item_psn_game layout into a
 * PsnGameHolder, whose constructor binds its views and routes row clicks to the listener.
 * onBindViewHolder then fills the cover image, platform badges, version, title, completion rate
 * and trophy counts. The showMyProgress flag, fixed at construction, picks one of two footers: the
 * user's own progress as text and a bar, or a count of players. setListener has to be called
 * before rows are created, because each holder copies the listener when it is built.
 */
package com.renleria.vgtime.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.games.PsnGameBean;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Utils;

import com.renleria.vgtime.listener.OnItemClickListener;

import java.util.List;

/**
 * TrophyGames adapter.
 *
 */

public class PsnGameAdapter extends BaseRecyclerAdapter<PsnGameBean> {

    private OnItemClickListener listener;

    private Activity activity;

    /**
     * Chosen once in the constructor; true shows the progress text and bar and hides the played
     * count, and false does the reverse.
     */
    private boolean showMyProgress;

    public PsnGameAdapter(List<PsnGameBean> list, Activity activity,
                          boolean showMyProgress) {
        this.list = list;
        this.activity = activity;
        this.showMyProgress = showMyProgress;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView adds the row itself; the listener
        // handed over is the one current at this moment, so later setListener calls do not reach
        // holders already created.
        return new PsnGameHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_psn_game, parent, false),
                listener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        PsnGameBean bean = list.get(position);
        if (holder instanceof PsnGameHolder) {
            ImageLoaderManager.loadImage(activity, bean.getPicture(),
                    ((PsnGameHolder) holder).iv_list_game_img,
                    Utils.dip2px(100f), 3);
            // Every branch sets each badge to VISIBLE or GONE, because RecyclerView reuses holders
            // across positions. An empty or null platform string hides all three badges. Otherwise
            // each badge is decided on its own, so one value can show several: "PS4/PSV" shows the
            // PS4 and PSV badges and hides PS3. Only all-lowercase or all-uppercase spellings
            // match.
            if (!TextUtils.isEmpty(bean.getPlatform())) {
                if (bean.getPlatform().contains("ps3") || bean.getPlatform().contains("PS3")) {
                    ((PsnGameHolder) holder).tv_list_game_platform_ps3.setVisibility(View.VISIBLE);
                } else {
                    ((PsnGameHolder) holder).tv_list_game_platform_ps3.setVisibility(View.GONE);
                }
                if (bean.getPlatform().contains("ps4") || bean.getPlatform().contains("PS4")) {
                    ((PsnGameHolder) holder).tv_list_game_platform_ps4.setVisibility(View.VISIBLE);
                } else {
                    ((PsnGameHolder) holder).tv_list_game_platform_ps4.setVisibility(View.GONE);
                }
                if (bean.getPlatform().contains("psv") || bean.getPlatform().contains("PSV")) {
                    ((PsnGameHolder) holder).tv_list_game_platform_psv.setVisibility(View.VISIBLE);
                } else {
                    ((PsnGameHolder) holder).tv_list_game_platform_psv.setVisibility(View.GONE);
                }
            } else {
                ((PsnGameHolder) holder).tv_list_game_platform_ps3.setVisibility(View.GONE);
                ((PsnGameHolder) holder).tv_list_game_platform_ps4.setVisibility(View.GONE);
                ((PsnGameHolder) holder).tv_list_game_platform_psv.setVisibility(View.GONE);
            }
            ((PsnGameHolder) holder).tv_list_game_version.setText(bean.getVersion());
            ((PsnGameHolder) holder).tv_list_game_title.setText(bean.getName());
            ((PsnGameHolder) holder).tv_list_game_perfection.
                    setText(bean.getPerfectRate() + "完美");
            ((PsnGameHolder) holder).tv_list_game_trophy.setText("白" + bean.getWhite()
                    + " 金" + bean.getGold() + " 银" + bean.getSolver() + " 铜" + bean.getCopper());
            if (showMyProgress) {
                ((PsnGameHolder) holder).tv_list_my_progress.setVisibility(View.VISIBLE);
                ((PsnGameHolder) holder).pb_list_my_progress.setVisibility(View.VISIBLE);
                ((PsnGameHolder) holder).tv_list_played_count.setVisibility(View.GONE);
                ((PsnGameHolder) holder).tv_list_my_progress.setText(bean.getRate());
                float scorfloat = 0f;
                try {
                    // Strips the percent sign before parsing, e.g. "45.5%" becomes 45.5 and the
                    // bar gets 45 after the int cast. A rate that does not parse, or is null,
                    // leaves the bar at 0, while the text view still shows the raw string.
                    scorfloat = Float.parseFloat(bean.getRate().replace("%", ""));
                } catch (Exception e) {
                }
                ((PsnGameHolder) holder).pb_list_my_progress.setProgress((int) scorfloat);
            } else {
                ((PsnGameHolder) holder).tv_list_my_progress.setVisibility(View.GONE);
                ((PsnGameHolder) holder).pb_list_my_progress.setVisibility(View.GONE);
                ((PsnGameHolder) holder).tv_list_played_count.setVisibility(View.VISIBLE);
                ((PsnGameHolder) holder).tv_list_played_count.setText(bean.getPlayedNum() + " 人玩过");
            }
        }
    }

    /**
     * Row holder for one game; the annotated fields are filled by
     * PsnGameAdapter$PsnGameHolder_ViewBinding when the constructor calls ButterKnife.bind.
     */
    class PsnGameHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        OnItemClickListener listener;

        @BindView(R.id.iv_list_game_img)
        ImageView iv_list_game_img;
        @BindView(R.id.tv_list_game_version)
        TextView tv_list_game_version;
        @BindView(R.id.tv_list_game_platform_ps3)
        TextView tv_list_game_platform_ps3;
        @BindView(R.id.tv_list_game_platform_ps4)
        TextView tv_list_game_platform_ps4;
        @BindView(R.id.tv_list_game_platform_psv)
        TextView tv_list_game_platform_psv;
        @BindView(R.id.tv_list_game_title)
        TextView tv_list_game_title;
        @BindView(R.id.tv_list_game_perfection)
        TextView tv_list_game_perfection;
        @BindView(R.id.tv_list_game_trophy)
        TextView tv_list_game_trophy;
        @BindView(R.id.pb_list_my_progress)
        ProgressBar pb_list_my_progress;
        @BindView(R.id.tv_list_my_progress)
        TextView tv_list_my_progress;
        @BindView(R.id.tv_list_played_count)
        TextView tv_list_played_count;

        PsnGameHolder(View view, OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
            // The whole row is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Reports the holder's current adapter position, which RecyclerView gives as
                // NO_POSITION (-1) once the row is no longer bound to an item.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
