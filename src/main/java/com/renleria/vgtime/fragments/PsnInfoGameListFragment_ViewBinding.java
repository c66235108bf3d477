/*
 * Binds the title bar views of PsnInfoGameListFragment onto its fields and sends clicks on the
 * left and right title views to its onClick, on top of the base list fragment's binding. unbind
 * reverses this: it clears the four fields and both listeners, then lets the base class unbind.
 */
package com.renleria.vgtime.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseListFragment_ViewBinding;

public class PsnInfoGameListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private PsnInfoGameListFragment target;

  private View titleLeftView;

  private View titleRightView;

  @UiThread
  public PsnInfoGameListFragment_ViewBinding(PsnInfoGameListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rl_psn_title = Utils.findRequiredViewAsType(source, R.id.rl_psn_title, "field 'rl_psn_title'", RelativeLayout.class);
    target.tv_psn_title = Utils.findRequiredViewAsType(source, R.id.tv_psn_title, "field 'tv_psn_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_psn_title_left, "field 'tv_psn_title_left' and method 'onClick'");
    target.tv_psn_title_left = Utils.castView(view, R.id.tv_psn_title_left, "field 'tv_psn_title_left'", TextView.class);
    titleLeftView = view;
    // The debouncing listener drops a click that comes too soon after the previous one before
    // passing it on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_psn_title_right, "field 'tv_psn_title_right' and method 'onClick'");
    target.tv_psn_title_right = Utils.castView(view, R.id.tv_psn_title_right, "field 'tv_psn_title_right'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PsnInfoGameListFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_psn_title = null;
    target.tv_psn_title = null;
    target.tv_psn_title_left = null;
    target.tv_psn_title_right = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;

    super.unbind();
  }
}
