/*
 * Stand-in for PinnedSectionItemDecoration's OnHeaderClickAdapter
 * (com.oushangfeng:PinnedSectionItemDecoration), which no reachable registry serves.
 */
package com.oushangfeng.pinnedsectionitemdecoration.callback;

import android.view.View;

/**
 * OnHeaderClickListener for callers that only handle plain clicks.
 */
public abstract class OnHeaderClickAdapter implements OnHeaderClickListener {

    @Override
    public void onHeaderLongClick(View view, int id, int position) {
        // Long presses are not handled by this listener.
    }

    @Override
    public void onHeaderDoubleClick(View view, int id, int position) {
        // Double taps are not handled by this listener.
    }
}
