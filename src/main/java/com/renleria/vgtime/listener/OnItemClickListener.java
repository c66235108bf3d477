package com.renleria.vgtime.listener;

import android.view.View;

/**
 * Tap on a row of a plain RecyclerView adapter: the tapped row view and its adapter position.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
