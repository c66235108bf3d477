/*
 * Keeps every option's choice in its own bean rather than in the views, so check marks survive
 * scrolling and the caller can read the choices back from the same list. setLocked and setMultiple
 * only set flags, which are read at the next bind or tap, so they redraw nothing on their own. A
 * tap calls choose, which changes the shared beans and then redraws every row.
 */
package com.renleria.vgtime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.VoteItemBean;

import java.util.List;

/**
 * Options of a vote (activitys.VoteActivity). While the vote is open a tap chooses an option, or
 * toggles it when several may be chosen; the choice is kept in the option's isSelect. Once locked
 * (voted or ended) taps do nothing and each option shows its count and share of all votes.
 */
public class VoteOptionAdapter extends RecyclerView.Adapter<VoteOptionAdapter.OptionHolder> {

    private List<VoteItemBean> items;
    private Context context;
    /**
     * When true, bind hides the check boxes and shows vote counts, and the click listener ignores
     * taps.
     */
    private boolean locked;
    private boolean multiple;

    public VoteOptionAdapter(List<VoteItemBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(context).inflate(R.layout.item_vote_option_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final OptionHolder holder, int position) {
        VoteItemBean item = items.get(position);
        holder.tv_title.setText(item.getTitle());
        holder.cb_select.setChecked(item.getIsSelect());
        holder.cb_select.setVisibility(locked ? View.GONE : View.VISIBLE);
        if (locked) {
            // The total is summed over all options on each bind. With no votes cast, each share
            // stays 0 instead of dividing by zero.
            int total = 0;
            for (VoteItemBean option : items) {
                total += option.getCount();
            }
            // Example: counts 3 and 1 give a total of 4, so the rows show 75% and 25%. Shares are
            // rounded one by one, so three options with one vote each show 33% apiece, 99% in all.
            int percent = total == 0 ? 0 : Math.round(item.getCount() * 100f / total);
            holder.tv_count.setVisibility(View.VISIBLE);
            holder.tv_count.setText(item.getCount() + "票（" + percent + "%）");
        } else {
            holder.tv_count.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!locked) {
                    // The position is read when the tap happens, not taken from the bind, so the
                    // tap acts on the option the row shows now.
                    choose(holder.getAdapterPosition());
                }
            }
        });
    }

    private void choose(int position) {
        VoteItemBean chosen = items.get(position);
        if (multiple) {
            chosen.setIsSelect(!chosen.getIsSelect());
        } else {
            // For a single choice the tapped option is matched by identity, and all the others are
            // cleared. Tapping the option that is already chosen leaves it chosen.
            for (VoteItemBean option : items) {
                option.setIsSelect(option == chosen);
            }
        }
        // The whole list is redrawn because a single choice can clear the check box of a row other
        // than the tapped one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        CheckBox cb_select;
        TextView tv_title;
        TextView tv_count;

        OptionHolder(View itemView) {
            super(itemView);
            cb_select = (CheckBox) itemView.findViewById(R.id.cb_vote_option_select);
            tv_title = (TextView) itemView.findViewById(R.id.tv_vote_option_title);
            tv_count = (TextView) itemView.findViewById(R.id.tv_vote_option_count);
        }
    }
}
