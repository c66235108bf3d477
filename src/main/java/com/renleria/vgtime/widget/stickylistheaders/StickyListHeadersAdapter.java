package com.renleria.vgtime.widget.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Your adapter should implement this interface.
 * <p/>
 * In this interface you need to specify what headers you want associated with
 * items and how to generate that header view.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * This method should return the header view that you want to show for the
     * current item position.
     *
     * @param position    the item position in the list
     * @param convertView the view to be reused
     * @param parent      the parent view
     * @return the new header view or the reused one
     */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Get a header id for an item at the specified position.
     *
     * @param position the position to get the header for
     * @return the id representing the header for the item at position
     */
    long getHeaderId(int position);
}
