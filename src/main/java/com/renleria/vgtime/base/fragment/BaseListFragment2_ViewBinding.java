/*
 * Connects BaseListFragment2's view fields to the inflated layout and clears them again later. The
 * constructor looks each view up in source by id and stores it in the target; unbind drops the
 * target and nulls every field, so each binding can be unbound only once.
 */
package com.renleria.vgtime.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.EmptyLayout;

/**
 * Binds the list views of BaseListFragment2. include_shadow is optional: layouts without it leave
 * the field null.
 */
public class BaseListFragment2_ViewBinding implements Unbinder {
  private BaseListFragment2 target;

  @UiThread
  public BaseListFragment2_ViewBinding(BaseListFragment2 target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent from source or the view found has another
    // type, naming the field in the message.
    target.empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'empty'", EmptyLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.include_shadow = source.findViewById(R.id.include_shadow);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.include_shadow = null;
  }
}
