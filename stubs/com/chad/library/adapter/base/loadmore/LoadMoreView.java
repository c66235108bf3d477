/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView
 * (com.github.CymChad:BaseRecyclerViewAdapterHelper), which no reachable registry serves.
 * The footer row is built by the view itself instead of from a library layout resource.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

/**
 * The row an adapter shows below its items while paging: loading, failed (tap to retry) or at the
 * end. The adapter owns the status; the view only draws it.
 */
public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int loadMoreStatus = STATUS_DEFAULT;
    private boolean loadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return loadMoreStatus;
    }

    /**
     * When true, the row disappears once the end is reached instead of saying so.
     */
    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.loadMoreEndGone = loadMoreEndGone;
    }

    public final boolean isLoadEndGone() {
        return loadMoreEndGone;
    }

    /**
     * Creates the footer row.
     */
    public abstract View createView(ViewGroup parent);

    /**
     * Shows the current status on a row made by createView.
     */
    public abstract void convert(View view);
}
