package com.renleria.vgtime.widget.viewpagerindicator;

/**
 * getCount() bounds the page indices that callers pass to getIconResId.
 */
public interface IconPagerAdapter {
    /**
     * Get icon representing the page at <code>index</code> in the adapter.
     */
    int getIconResId(int index);

    /**
     * Get number of pages in the adapter
     */
    int getCount();
}
