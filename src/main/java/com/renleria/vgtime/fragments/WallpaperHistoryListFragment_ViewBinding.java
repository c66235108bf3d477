/*
 * Binds the shadow view of WallpaperHistoryListFragment onto its field, on top of the base list
 * binding. unbind clears it before the base unbind, and it throws if it is called twice.
 */
package com.renleria.vgtime.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseListFragment_ViewBinding;

public class WallpaperHistoryListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private WallpaperHistoryListFragment target;

  @UiThread
  public WallpaperHistoryListFragment_ViewBinding(WallpaperHistoryListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.include_shadow = Utils.findRequiredView(source, R.id.include_shadow, "field 'include_shadow'");
  }

  @Override
  public void unbind() {
    WallpaperHistoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_shadow = null;

    super.unbind();
  }
}
