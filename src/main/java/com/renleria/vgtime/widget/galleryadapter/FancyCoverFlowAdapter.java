package com.renleria.vgtime.widget.galleryadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * The adapter of a FancyCoverFlow: subclasses make each item's view in getCoverFlowItem.
 */
public abstract class FancyCoverFlowAdapter extends BaseAdapter {

    @Override
    public final View getView(int i, View reusableView, ViewGroup viewGroup) {
        return getCoverFlowItem(i, reusableView, viewGroup);
    }

    /**
     * Makes the view of item i, or refills reuseableView (an item view made earlier) when it is
     * not null.
     */
    public abstract View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup);
}
