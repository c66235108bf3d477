/*
 * Runs after the base list bindings and puts the required include_shadow view into the fragment.
 * unbind nulls target before clearing the field, so calling it twice throws IllegalStateException.
 */
package com.renleria.vgtime.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseListFragment_ViewBinding;

public class MilkHistoryListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MilkHistoryListFragment target;

  @UiThread
  public MilkHistoryListFragment_ViewBinding(MilkHistoryListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.include_shadow = Utils.findRequiredView(source, R.id.include_shadow, "field 'include_shadow'");
  }

  @Override
  public void unbind() {
    MilkHistoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_shadow = null;

    super.unbind();
  }
}
