/*
 * Stand-in for PinnedSectionItemDecoration's OnHeaderClickListener
 * (com.oushangfeng:PinnedSectionItemDecoration), which no reachable registry serves.
 */
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/**
 * Gestures on the pinned copy of a section header. id is the id of the registered child view
 * that was hit (or of the header itself); position is the header's data position.
 */
public interface OnHeaderClickListener {

    void onHeaderClick(View view, int id, int position);

    void onHeaderLongClick(View view, int id, int position);

    void onHeaderDoubleClick(View view, int id, int position);
}
