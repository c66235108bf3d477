/*
 * Extends the list fragment's base binding with the one filter layout this fragment adds. The
 * constructor lets the base class bind its views first and then binds ll_filter; unbind clears
 * ll_filter before calling the base unbind.
 */
package com.renleria.vgtime.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseListFragment_ViewBinding;

public class GameMedalRankListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private GameMedalRankListFragment target;

  @UiThread
  public GameMedalRankListFragment_ViewBinding(GameMedalRankListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'll_filter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameMedalRankListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_filter = null;

    // Runs only after the local target has been checked and cleared, so a repeated unbind throws
    // before reaching the base class.
    super.unbind();
  }
}
