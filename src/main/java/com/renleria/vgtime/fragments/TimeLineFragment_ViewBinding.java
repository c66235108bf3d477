/*
 * Copies the pager and the indicator row out of the inflated view into the fragment's fields, and
 * unbind sets them back to null. findRequiredViewAsType throws if either id is missing or has the
 * wrong type.
 */
package com.renleria.vgtime.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.MyViewPager;

public class TimeLineFragment_ViewBinding implements Unbinder {
  private TimeLineFragment target;

  @UiThread
  public TimeLineFragment_ViewBinding(TimeLineFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'viewPager'", MyViewPager.class);
    target.ll_viewpager_indicator = Utils.findRequiredViewAsType(source, R.id.ll_viewpager_indicator, "field 'll_viewpager_indicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeLineFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ll_viewpager_indicator = null;
  }
}
