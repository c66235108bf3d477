/*
 * Binds a fragment's view pager and tab indicator fields to views found under a root view, and
 * clears them again on unbind. The constructor fills the fields, and unbind may run only once: a
 * second call finds the target already null and throws.
 */
package com.renleria.vgtime.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.MyViewPager;
import com.google.android.material.tabs.TabLayout;

public class BaseViewPagerFragment_ViewBinding implements Unbinder {
  public BaseViewPagerFragment target;

  @UiThread
  public BaseViewPagerFragment_ViewBinding(BaseViewPagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'viewPager'", MyViewPager.class);
    target.viewpager_indicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'viewpager_indicator'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseViewPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewpager_indicator = null;
  }
}
