package com.renleria.vgtime.widget.recyclerview;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reads and sets the LoadMore footer of a RecyclerView whose adapter is a LoadMoreAdapter. Lists
 * with any other adapter have no such footer: reads give Normal and writes do nothing.
 */
public final class LoadMoreHelper {

    private LoadMoreHelper() {
    }

    public static LoadMore.LoadMoreState getFooterViewState(RecyclerView recyclerView) {
        LoadMore footer = findFooter(recyclerView);
        return footer == null ? LoadMore.LoadMoreState.Normal : footer.getState();
    }

    /**
     * Sets the footer's state, adding the footer first when the wrapped list holds at least
     * pageSize rows (a list shorter than one page ends without a footer). errorListener runs on a
     * tap while the state is NetWorkError.
     */
    public static void setFooterViewState(Activity activity, RecyclerView recyclerView, int pageSize,
                                          LoadMore.LoadMoreState state, View.OnClickListener errorListener) {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof LoadMoreAdapter)) {
            return;
        }
        RecyclerView.Adapter inner = ((LoadMoreAdapter) recyclerView.getAdapter()).getInnerAdapter();
        boolean fullPage = inner != null && inner.getItemCount() >= pageSize;
        setFooterViewState(activity, recyclerView, fullPage, state, errorListener);
    }

    /**
     * As above, with the page check already made: addFooter says whether a missing footer may be
     * added. An existing footer is always updated.
     */
    public static void setFooterViewState(Activity activity, RecyclerView recyclerView, boolean addFooter,
                                          LoadMore.LoadMoreState state, View.OnClickListener errorListener) {
        if (activity == null || activity.isFinishing() || recyclerView == null
                || !(recyclerView.getAdapter() instanceof LoadMoreAdapter)) {
            return;
        }
        LoadMoreAdapter adapter = (LoadMoreAdapter) recyclerView.getAdapter();
        LoadMore footer = findFooter(recyclerView);
        if (footer == null) {
            if (!addFooter) {
                return;
            }
            footer = new LoadMore(activity);
            adapter.addFooterView(footer);
        }
        footer.setState(state);
        footer.setOnClickListener(state == LoadMore.LoadMoreState.NetWorkError ? errorListener : null);
        if (state != LoadMore.LoadMoreState.Normal) {
            // Brings the footer into view so its text can be read.
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Changes the state of an existing footer only.
     */
    public static void updateFooterViewState(RecyclerView recyclerView, LoadMore.LoadMoreState state) {
        LoadMore footer = findFooter(recyclerView);
        if (footer != null) {
            footer.setState(state);
        }
    }

    private static LoadMore findFooter(RecyclerView recyclerView) {
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof LoadMoreAdapter)) {
            return null;
        }
        for (View view : ((LoadMoreAdapter) recyclerView.getAdapter()).getFooterViews()) {
            if (view instanceof LoadMore) {
                return (LoadMore) view;
            }
        }
        return null;
    }
}
