/*
 * Extends the base list binding. The base binds its own fields first, then this class looks up the
 * club filter bar. unbind clears that field before handing off to the base unbind, and a second
 * unbind throws.
 */
package com.renleria.vgtime.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseListFragment_ViewBinding;

public class TimeLineListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private TimeLineListFragment target;

  @UiThread
  public TimeLineListFragment_ViewBinding(TimeLineListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the inflated layout has no layout_club_filter LinearLayout, so every layout used
    // for this fragment must include it.
    target.ll_club_filter = Utils.findRequiredViewAsType(source, R.id.layout_club_filter, "field 'll_club_filter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TimeLineListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_club_filter = null;

    super.unbind();
  }
}
