/*
 * Cells are built from a list of ArticleDetailIndexBean, and each cell's selected look comes from
 * the bean's isPressed flag. Changing the selected page therefore means updating those flags and
 * notifying. The list reference can be swapped with setData, and the click listener is stored so
 * the getter can hand it out.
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
import com.renleria.vgtime.bean.article.ArticleDetailIndexBean;
import com.renleria.vgtime.listener.OnItemClickListener;

import java.util.List;

/**
 * Page index of a long article (the horizontal bar of activitys.ArticleDetailActivity): one cell per
 * page, labelled with its number, the page being read shown selected. A tap goes to the listener
 * with the cell's position; the activity also calls that listener itself to turn pages.
 */
public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.IndexHolder> {

    private Context context;
    private List<ArticleDetailIndexBean> data;
    private OnItemClickListener onItemClickListener;

    /**
     * The context is used only to inflate cells.
     */
    public IndexAdapter(Context context, List<ArticleDetailIndexBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Only the reference changes; the caller must notify the adapter so the cells are redrawn.
     */
    public void setData(List<ArticleDetailIndexBean> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @NonNull
    @Override
    public IndexHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IndexHolder(LayoutInflater.from(context).inflate(R.layout.item_article_page_selector, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final IndexHolder holder, int position) {
        ArticleDetailIndexBean item = data.get(position);
        // String.valueOf matters: setText(int) would treat the page number as a string resource id
        // and fail to find it.
        holder.tv_name.setText(String.valueOf(item.getIndex()));
        holder.tv_name.setSelected(item.getIsPressed());
        // A fresh listener is set on each bind; it reads getAdapterPosition at tap time, which can
        // be RecyclerView.NO_POSITION (-1) while the holder is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells, so the adapter can exist before its data.
        return data == null ? 0 : data.size();
    }

    static class IndexHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        IndexHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
