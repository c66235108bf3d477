/*
 * Lists PSN medal ranking entries, showing an avatar, the PSN ID, a rank taken from list order,
 * the linked user's name and level, and a time text. A whole-row click goes through a listener
 * copied into each holder when the holder is created. Avatar and name clicks open the linked
 * user's page through UIHelper. Because of that copy, setOnItemClickListener must run before rows
 * are created, since holders made earlier keep the old listener.
 */
package com.renleria.vgtime.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.games.PsnGameMedalRankItem;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.CircleImageView;

import com.renleria.vgtime.listener.OnItemClickListener;

import java.util.List;

public class GameMedalRankAdapter extends BaseRecyclerAdapter<PsnGameMedalRankItem> {

    private Activity context;

    private OnItemClickListener listener;

    public GameMedalRankAdapter(List<PsnGameMedalRankItem> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and hands the holder the listener as it is at this
        // moment.
        return new GameMedalRankHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_medal_rank, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null entry returns before any view is set, so the row keeps whatever it showed before.
        if (list.get(position) == null) {
            return;
        } else {

            final PsnGameMedalRankItem data = list.get(position);

            if (holder instanceof GameMedalRankHolder) {
                GameMedalRankHolder gameMedalRankHolder = (GameMedalRankHolder) holder;

                ImageLoaderManager.loadImage(context, data.getAvatar(), gameMedalRankHolder.ci_medalrank_avatar, Utils.dip2px(40), 1);

                gameMedalRankHolder.tv_medalrank_psnid.setText("PSN ID：" + data.getPsnId());
                // Rank comes from list order alone: position 0 shows 1 and position 9 shows 10.
                gameMedalRankHolder.tv_medalrank_rank.setText(String.valueOf(position + 1));

                // Name and level come from the linked user; without one both are cleared.
                if (data.getUser() != null) {
                    // A null or empty user name is shown as empty text; the level is appended
                    // after the lv. prefix exactly as returned.
                    gameMedalRankHolder.tv_medalrank_username.setText(TextUtils.isEmpty(data.getUser().getUserName()) ? "" : data.getUser().getUserName());
                    gameMedalRankHolder.tv_medalrank_userlevel.setText("lv." + data.getUser().getLevel());
                } else {
                    gameMedalRankHolder.tv_medalrank_username.setText("");
                    gameMedalRankHolder.tv_medalrank_userlevel.setText("");
                }

                // A numeric psnUrl is a time in seconds; anything else is shown as a time text
                try {

                    // Long.valueOf throws NumberFormatException for null or non-numeric text,
                    // which sends the value to the catch branch; for 3600 the formatter receives
                    // 3,600,000 milliseconds.
                    long timestamp = Long.valueOf(data.getPsnUrl());

                    gameMedalRankHolder.tv_medalrank_content.setText(StringUtils.formatDuring(timestamp * 1000));

                } catch (Exception e) {
                    // The catch takes any exception, including one thrown by formatDuring itself.
                    gameMedalRankHolder.tv_medalrank_content.setText(StringUtils.getPsnMedalGetTime(data.getPsnUrl()));
                }


                // Both listeners are replaced on every bind, and they look the item up again at
                // click time using the position captured here; entries without a user ignore the
                // tap.
                gameMedalRankHolder.ci_medalrank_avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (list.get(position).getUser() != null) {
                            UIHelper.showOtherPersonalActivity(context, list.get(position).getUser().getUserId(), list.get(position).getUser().getUserName());
                        }

                    }
                });

                gameMedalRankHolder.tv_medalrank_username.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (list.get(position).getUser() != null) {
                            UIHelper.showOtherPersonalActivity(context, list.get(position).getUser().getUserId(), list.get(position).getUser().getUserName());
                        }
                    }
                });

            }

        }


    }

    class GameMedalRankHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ci_medalrank_avatar)
        CircleImageView ci_medalrank_avatar;
        @BindView(R.id.tv_medalrank_rank)
        TextView tv_medalrank_rank;
        @BindView(R.id.tv_medalrank_psnid)
        TextView tv_medalrank_psnid;
        @BindView(R.id.tv_medalrank_username)
        TextView tv_medalrank_username;
        @BindView(R.id.tv_medalrank_userlevel)
        TextView tv_medalrank_userlevel;
        @BindView(R.id.tv_medalrank_content)
        TextView tv_medalrank_content;
        /**
         * Snapshot of the adapter's listener taken in onCreateViewHolder; later changes to the
         * adapter's field do not reach this holder.
         */
        private OnItemClickListener listener;

        GameMedalRankHolder(View view, OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The position may be RecyclerView.NO_POSITION while the row is being removed, and
                // it is passed on as is.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }


}
