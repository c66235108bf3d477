/*
 * Binds five views onto ClubRecommendListFragment by id: the empty-state layout, the swipe-refresh
 * container, the recycler view, the view_bg RelativeLayout and the include_shadow view. It
 * implements Unbinder directly instead of extending a base binding, so it looks up and clears
 * every field itself, including the list views a base class would handle. Each lookup is required,
 * so the layout must contain all five ids.
 */
package com.renleria.vgtime.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.EmptyLayout;

public class ClubRecommendListFragment_ViewBinding implements Unbinder {
    private ClubRecommendListFragment target;

    @UiThread
    public ClubRecommendListFragment_ViewBinding(ClubRecommendListFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or when the view is not an instance
        // of the given class.
        target.empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'empty'", EmptyLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.view_bg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'view_bg'", RelativeLayout.class);
        target.include_shadow = Utils.findRequiredView(source, R.id.include_shadow, "field 'include_shadow'");
    }

    @CallSuper
    @Override
    public void unbind() {
        ClubRecommendListFragment target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind throws instead of
        // acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling the fields releases the views while the fragment object may still be alive.
        target.empty = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.view_bg = null;
        target.include_shadow = null;
    }
}
