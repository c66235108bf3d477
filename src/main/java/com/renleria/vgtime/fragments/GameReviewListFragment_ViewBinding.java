/*
 * Fills the five view fields of GameReviewListFragment from views under the given root, and unbind
 * sets them all back to null. The fragment's null checks on empty, swipeRefreshLayout and
 * recyclerView cover the time after unbind.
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

public class GameReviewListFragment_ViewBinding implements Unbinder {
    private GameReviewListFragment target;

    @UiThread
    public GameReviewListFragment_ViewBinding(GameReviewListFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has the wrong type, and the field
        // description is included in the message.
        target.empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'empty'", EmptyLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.view_bg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'view_bg'", RelativeLayout.class);
        target.include_shadow = Utils.findRequiredView(source, R.id.include_shadow, "field 'include_shadow'");
    }

    @CallSuper
    @Override
    public void unbind() {
        GameReviewListFragment target = this.target;
        // unbind works only once: target is cleared at its first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.empty = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.view_bg = null;
        target.include_shadow = null;
    }
}
