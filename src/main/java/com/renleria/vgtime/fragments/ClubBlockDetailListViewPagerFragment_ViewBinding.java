/*
 * Binds the fragment's filter panel and its tag container by view id, and clears both fields again
 * on unbind.
 */
package com.renleria.vgtime.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseViewPagerFragment_ViewBinding;

import androidx.annotation.UiThread;

public class ClubBlockDetailListViewPagerFragment_ViewBinding extends BaseViewPagerFragment_ViewBinding {
  public ClubBlockDetailListViewPagerFragment target2;

  /**
   * 构造函数
   */
  @UiThread
  public ClubBlockDetailListViewPagerFragment_ViewBinding(ClubBlockDetailListViewPagerFragment target, View source) {
    super(target, source);

    this.target2 = target;

    // findRequiredViewAsType throws if the view is missing from the layout or has a different
    // type.
    target.ll_club_filter = Utils.findRequiredViewAsType(source, R.id.ll_club_filter, "field 'll_club_filter'", LinearLayout.class);
    target.ll_club_filter_container = Utils.findRequiredViewAsType(source, R.id.ll_club_filter_container, "field 'll_club_filter_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClubBlockDetailListViewPagerFragment target = this.target2;
    // A second unbind fails here, because the first one cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target.ll_club_filter = null;
    target.ll_club_filter_container = null;

    // The base class's fields are cleared after this class's own fields.
    super.unbind();
  }
}
