/*
 * Shows one user's game reviews in a RecyclerView, filling each row through
 * GameReviewListAdapter.bindReview with showGame true, so a row carries the reviewed game's card
 * and no like, comment or reply parts. Whole-row taps and long presses go to listeners the screen
 * sets, with the position read at the moment of the touch. After the shared binding, each bind
 * takes the click handling off the avatar and the name, which bindReview had registered, so
 * touches on them reach the row instead.
 */
package com.renleria.vgtime.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.common_list.CommonListGameMarkBean;
import com.renleria.vgtime.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import listener.OnItemLongClickListener;

/**
 * One user's reviews of games ("someone's game list"): each row shows the reviewed game's card,
 * the score and the text. The whole row takes taps and long presses, passed on with its position
 * in list.
 */
public class GameRemarkListSBAdapter extends BaseRecyclerAdapter<CommonListGameMarkBean> {
    /**
     * Context passed to bindReview for image loading and text formatting.
     */
    private final Activity activity;
    /**
     * Optional; while null, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Optional; while null, a long press is not consumed.
     */
    private OnItemLongClickListener onItemLongClickListener;

    public GameRemarkListSBAdapter(List<CommonListGameMarkBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listeners are attached once per created holder, not on each bind. The holder is recycled
        // across positions, so each listener reads the position when the touch happens rather than
        // capturing the bind position.
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_common_gamereview, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION is returned while the row is being removed or the data changed
                // before the next layout; such taps are dropped.
                if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition());
                    // Returning true consumes the long press, so no ordinary tap follows it on
                    // release.
                    return true;
                }
                // Not consumed when no listener is set, leaving the view's default long-press
                // handling in place.
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        // showGame true selects the user-list layout of the shared row.
        GameReviewListAdapter.bindReview(activity, viewHolder, list.get(position), true);
        // Every row belongs to the same user, so avatar and name are part of the row tap here.
        for (int id : new int[]{R.id.civ_common_avatar, R.id.tv_common_name}) {
            // Must run after bindReview, which registers these two views as child clicks on every
            // bind; clearing the listener and clickability lets the touch fall through to
            // itemView's listener.
            View view = viewHolder.getView(id);
            view.setOnClickListener(null);
            view.setClickable(false);
        }
    }
}
