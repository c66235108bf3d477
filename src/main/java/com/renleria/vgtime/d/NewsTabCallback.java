package com.renleria.vgtime.d;

/**
 * A tab page of the main screen that reacts when its bottom tab is tapped again while already
 * selected: it loads the page shown if that has not loaded yet, else refreshes it.
 */
public interface NewsTabCallback {
    void onTabReselected();
}
