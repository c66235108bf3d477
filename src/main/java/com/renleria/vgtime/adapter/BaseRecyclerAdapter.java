package com.renleria.vgtime.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters. A subclass keeps its rows in one of list, dataList or listDatas
 * (the three names come from different generations of the adapters; each subclass sets exactly
 * one) and getData() returns whichever is set. Subclasses that draw their own rows override
 * onCreateViewHolder/onBindViewHolder; recycler.MultiTypeAdapter adds item-type layouts, header
 * views, load-more paging and child clicks on top of this class.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> list;
    protected List<T> dataList;
    protected List<T> listDatas;

    /**
     * Reports a click on a child view that a row registered with ItemViewHolder.addOnClickListener.
     * position is the index in getData().
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseRecyclerAdapter adapter, View view, int position);
    }

    /**
     * Asked for the next page when the load-more row comes into view.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * The same request as OnLoadMoreListener, under the name the club list uses.
     */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * The list the adapter shows, kept by reference.
     */
    public List<T> getData() {
        if (list != null) {
            return list;
        }
        if (dataList != null) {
            return dataList;
        }
        if (listDatas == null) {
            listDatas = new ArrayList<>();
        }
        return listDatas;
    }

    /**
     * Inserts into the list without notifying; the caller notifies.
     */
    public void addItem(int position, T item) {
        getData().add(position, item);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
