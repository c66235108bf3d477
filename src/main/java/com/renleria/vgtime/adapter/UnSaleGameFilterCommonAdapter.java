/*
 * Lists game filter options as selectable text rows, each showing an option's name and marking its
 * text view selected when the option's isSelected flag is true. Each holder receives the click
 * listener when it is created. It forwards clicks with the row's current adapter position, so the
 * listener has to be set before the RecyclerView creates its rows.
 */
package com.renleria.vgtime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.games.GameFilterCommonItemBean;

import com.renleria.vgtime.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class UnSaleGameFilterCommonAdapter extends RecyclerView.Adapter{

    private List<GameFilterCommonItemBean> items;
    private Context context;

    private OnItemClickListener onItemClickListener;
    private boolean filterEnabled = false;

    public UnSaleGameFilterCommonAdapter(Context context, List<GameFilterCommonItemBean> items) {
        this.items = new ArrayList<GameFilterCommonItemBean>();
        this.context = context;
        // The caller's list is kept by reference, so later changes to it show once the adapter is
        // notified.
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is copied into the holder here; calling setOnItemClickListener afterwards
        // does not reach holders that already exist.
        return new GameFilterHolder(LayoutInflater.from(context).inflate(R.layout.item_game_unsale_filter_common, parent, false), onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry is skipped entirely, so a recycled holder keeps the name and selected state
        // it last showed.
        if (items.get(position) != null) {
            GameFilterCommonItemBean item = items.get(position);
            if (holder instanceof GameFilterHolder) {
                GameFilterHolder holder1 = (GameFilterHolder) holder;
                holder1.tv_filter_content.setText(item.getName());
                // Selection is set in both branches because the holder may be reused from a row
                // with the opposite state.
                if (item.getIsSelected()) {
                    holder1.tv_filter_content.setSelected(true);
                }else {
                    holder1.tv_filter_content.setSelected(false);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return  items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class GameFilterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The holder's own copy of the listener, separate from the adapter's field of the same
         * name.
         */
        private OnItemClickListener onItemClickListener;
        @BindView(R.id.tv_filter_content)
        TextView tv_filter_content;

        GameFilterHolder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.onItemClickListener = onItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
