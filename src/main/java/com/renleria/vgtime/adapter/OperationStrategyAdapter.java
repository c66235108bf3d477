/*
 * The caller's list is held by reference and read on every count and bind, with no copy and no
 * setter. ItemHolder finds its two text views once, so binding only sets text.
 */
package com.renleria.vgtime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.games.OperationStrategyItemBean;

import java.util.List;

/**
 * Rows of the operation instructions: the button on the left, what it does on the right. The list
 * is the caller's own, so refilling it and calling notifyDataSetChanged shows the new rows.
 */
public class OperationStrategyAdapter extends RecyclerView.Adapter<OperationStrategyAdapter.ItemHolder> {

    private List<OperationStrategyItemBean> items;
    private Context context;

    /**
     * The list must not be null, since getItemCount calls size() on it directly.
     */
    public OperationStrategyAdapter(List<OperationStrategyItemBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params; RecyclerView attaches it itself.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_operation_strategy, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        // Positions stay within the list only while the caller notifies after each change to it.
        OperationStrategyItemBean item = items.get(position);
        holder.tv_button.setText(item.getButton());
        holder.tv_operation.setText(item.getOperation());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tv_button;
        TextView tv_operation;

        ItemHolder(View itemView) {
            super(itemView);
            // These lookups run once per holder, not on every bind.
            tv_button = (TextView) itemView.findViewById(R.id.tv_operation_strategy_button);
            tv_operation = (TextView) itemView.findViewById(R.id.tv_operation_strategy_operation);
        }
    }
}
