/*
 * Binds the single TextView field of UnSaleGameFilterCommonAdapter.GameFilterHolder to the
 * tv_filter_content id of a row view and clears it on unbind. The lookup throws an exception if
 * the id is absent or the view is not a TextView, and a second unbind throws.
 */
package com.renleria.vgtime.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class UnSaleGameFilterCommonAdapter$GameFilterHolder_ViewBinding implements Unbinder {
  private UnSaleGameFilterCommonAdapter.GameFilterHolder holder;

  @UiThread
  public UnSaleGameFilterCommonAdapter$GameFilterHolder_ViewBinding(
      UnSaleGameFilterCommonAdapter.GameFilterHolder holder, View source) {
    this.holder = holder;

    holder.tv_filter_content = Utils.findRequiredViewAsType(source, R.id.tv_filter_content, "field 'tv_filter_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnSaleGameFilterCommonAdapter.GameFilterHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tv_filter_content = null;
  }
}
