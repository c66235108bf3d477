package com.renleria.vgtime.widget.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Calls onLoadNextPage when a downward scroll brings the list's last row on screen. It asks at
 * most once per drag for the same row count: more rows arriving, or the next drag, allow the next
 * request.
 */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    protected Context context;
    private int requestedAtCount = -1;

    public EndlessScrollListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            requestedAtCount = -1;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (dy <= 0 || manager == null) {
            return;
        }
        int itemCount = manager.getItemCount();
        if (itemCount > 0 && lastVisiblePosition(manager) >= itemCount - 1 && itemCount != requestedAtCount) {
            onLoadNextPage(recyclerView);
        }
    }

    /**
     * The next page is wanted. view is the RecyclerView. Overrides call super, which records the
     * row count the request was made at.
     */
    public void onLoadNextPage(View view) {
        RecyclerView.LayoutManager manager = ((RecyclerView) view).getLayoutManager();
        requestedAtCount = manager == null ? -1 : manager.getItemCount();
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager manager) {
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }
}
