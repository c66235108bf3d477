/*
 * Assigns GameImageListFragment's bound view fields from views looked up by id in the inflated
 * root, and nulls them again on unbind. Each lookup is required, so a layout missing any of these
 * ids makes ButterKnife throw during binding instead of leaving a field null.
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

public class GameImageListFragment_ViewBinding implements Unbinder {
  private GameImageListFragment target;

  @UiThread
  public GameImageListFragment_ViewBinding(GameImageListFragment target, View source) {
    this.target = target;

    target.empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'empty'", EmptyLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.view_bg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'view_bg'", RelativeLayout.class);
    target.include_shadow = Utils.findRequiredView(source, R.id.include_shadow, "field 'include_shadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GameImageListFragment target = this.target;
    // Unbinding can happen only once. A second call finds target already null and throws. target
    // is cleared before the fields so this binding stops referring to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.view_bg = null;
    target.include_shadow = null;
  }
}
