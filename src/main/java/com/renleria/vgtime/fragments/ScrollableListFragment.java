package com.renleria.vgtime.fragments;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renleria.vgtime.base.fragment.BaseListFragment2;

/**
 * A list page of the club home that the home's refresh action drives: back to the top when the
 * list is scrolled, else a reload from the first page.
 */
public abstract class ScrollableListFragment<T> extends BaseListFragment2<T, BaseViewHolder> {

    /**
     * Whether the first row shows at the top; also true before the list exists.
     */
    public boolean isListAtTop() {
        return isAtTop();
    }

    public void scrollListToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Reloads from page 1; nothing before the list exists.
     */
    public void refreshList() {
        if (listAdapter != null) {
            refreshData();
        }
    }
}
