/*
 * Wraps an inner RecyclerView adapter so positions run headers first, then the inner rows, then
 * footers. Header and footer rows get reserved negative view types that encode their list index.
 * They are shown in FrameLayout containers that the bound view moves into. Every other type and
 * position goes to the inner adapter, shifted by the header count. An observer on the inner
 * adapter forwards its change events with the same shift. Grid and staggered layouts are set so
 * fixed rows stretch across every span.
 */
package com.renleria.vgtime.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list adapter with header views above and footer views (such as the LoadMore row)
 * below its rows. The inner adapter's own change notifications are passed on, shifted by the
 * header count.
 */
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Reserved view types: headers count up from Integer.MIN_VALUE and footers from MIN_VALUE / 2,
     * so header 0 is MIN_VALUE and footer 1 is MIN_VALUE / 2 + 1. Only types below the current
     * header or footer count are claimed. The inner adapter's own types must stay outside these
     * ranges, or its rows would be treated as fixed ones.
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    private RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    /**
     * Registered on the inner adapter by setInnerAdapter. Ranges are shifted by the header count,
     * so with two headers an insert at inner position 3 is announced at 5. A move is sent as a
     * full change instead.
     */
    private final RecyclerView.AdapterDataObserver innerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    /**
     * Registers the observer on a non-null adapter and refreshes. A null adapter gives a list of
     * only headers and footers.
     */
    public LoadMoreAdapter(RecyclerView.Adapter innerAdapter) {
        setInnerAdapter(innerAdapter);
    }

    /**
     * Swaps the wrapped adapter, keeping the header and footer views.
     */
    public void setInnerAdapter(RecyclerView.Adapter adapter) {
        // Unregistering first stops the old adapter's changes from reaching this one.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(innerObserver);
        }
        innerAdapter = adapter;
        if (innerAdapter != null) {
            innerAdapter.registerAdapterDataObserver(innerObserver);
        }
        notifyDataSetChanged();
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public void addHeaderView(View header) {
        // Every later position shifts, so the whole list is refreshed.
        headerViews.add(header);
        notifyDataSetChanged();
    }

    public void removeHeaderView(View header) {
        if (headerViews.remove(header)) {
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        // The footer was appended last, so its position is the new count minus one. With one
        // header, ten rows and no earlier footers that is 11.
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeFooterView(View footer) {
        int index = footerViews.indexOf(footer);
        if (index >= 0) {
            footerViews.remove(index);
            // Position of the removed footer, from the counts after the removal. One header, ten
            // rows and index 0 give 11.
            notifyItemRemoved(getHeaderViewsCount() + getInnerItemCount() + index);
        }
    }

    /**
     * Returns the list held by this adapter, which LoadMoreHelper searches for its LoadMore
     * footer.
     */
    public List<View> getFooterViews() {
        return footerViews;
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    private int getInnerItemCount() {
        return innerAdapter == null ? 0 : innerAdapter.getItemCount();
    }

    /**
     * Checks against the current counts, so a type counts as fixed only while a header or footer
     * at that index exists.
     */
    private boolean isFixedType(int viewType) {
        return viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()
                || viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + getInnerItemCount() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Example with two headers and five inner rows: position 1 gives MIN_VALUE + 1, position 4
        // gives the inner type of row 2, and position 7 gives footer type MIN_VALUE / 2.
        int headerCount = getHeaderViewsCount();
        if (position < headerCount) {
            return TYPE_HEADER_BASE + position;
        }
        int innerCount = getInnerItemCount();
        if (position < headerCount + innerCount) {
            return innerAdapter.getItemViewType(position - headerCount);
        }
        return TYPE_FOOTER_BASE + position - headerCount - innerCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isFixedType(viewType)) {
            // A header or footer view has one parent at a time, so each row gets a container and
            // the view moves into whichever container is bound.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, hence the empty subclass.
            return new RecyclerView.ViewHolder(container) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's type already encodes the header or footer index. Types below the footer
        // base are headers.
        int viewType = holder.getItemViewType();
        if (isFixedType(viewType)) {
            View content = viewType < TYPE_FOOTER_BASE
                    ? headerViews.get(viewType - TYPE_HEADER_BASE)
                    : footerViews.get(viewType - TYPE_FOOTER_BASE);
            ViewGroup container = (ViewGroup) holder.itemView;
            // A view already in this container is left alone. Otherwise it is first detached from
            // any other container, since a view that has a parent cannot be added again. The
            // container is then emptied of the view it held before.
            if (content.getParent() != container) {
                if (content.getParent() != null) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                container.removeAllViews();
                container.addView(content);
            }
            return;
        }
        // Inner rows are bound at their position within the inner adapter.
        innerAdapter.onBindViewHolder(holder, position - getHeaderViewsCount());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (innerAdapter != null) {
            innerAdapter.onAttachedToRecyclerView(recyclerView);
        }
        // Only a layout manager set before the adapter is seen here. Its span lookup is replaced
        // so fixed rows take the full span count and inner rows one span each.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFixedType(getItemViewType(position)) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Fixed rows in a staggered grid span every column. Inner rows are passed on to the inner
        // adapter; fixed rows are not.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isFixedType(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        } else if (innerAdapter != null && !isFixedType(holder.getItemViewType())) {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }
}
