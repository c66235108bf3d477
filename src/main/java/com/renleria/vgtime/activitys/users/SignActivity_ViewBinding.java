/*
 * Connects SignActivity to its layout. It looks up the sign panel, the count and date texts, the
 * weekly progress bar and the sign button, and stores them in the activity's fields. Clicks on the
 * sign button, the title back view, and the detail and about icons go to the activity's onClick,
 * which tells them apart by id. The views given listeners are kept here so unbind can detach them;
 * unbind also clears the activity's fields and may run only once.
 */
package com.renleria.vgtime.activitys.users;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View titleLeftView;
  private View detailView;
  private View signButtonView;
  private View aboutView;

  @UiThread
  public SignActivity_ViewBinding(SignActivity target) {
    // The one-argument form uses the window's decor view as the lookup root, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, and the quoted field or method name
    // appears in the message.
    target.rl_sign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rl_sign'", RelativeLayout.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sign_week, "field 'tv_week'", TextView.class);
    target.pb_dialog_sign_week = Utils.findRequiredViewAsType(source, R.id.pb_dialog_sign_week, "field 'pb_dialog_sign_week'", ProgressBar.class);
    target.tv_day_in_history = Utils.findRequiredViewAsType(source, R.id.tv_day_in_history, "field 'tv_day_in_history'", TextView.class);
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    // tv_sign is both a field and a click target, so a single lookup serves both and is kept in
    // signButtonView.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    signButtonView = view;
    // Debouncing ignores rapid repeat taps, so a double tap on the sign button sends only one sign
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title back view, detail icon and about icon are only click targets, so no activity field
    // is set for them.
    view = Utils.findRequiredView(source, R.id.tv_title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail, "method 'onClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignActivity target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_sign = null;
    target.tv_day = null;
    target.tv_week = null;
    target.pb_dialog_sign_week = null;
    target.tv_day_in_history = null;
    target.tv_today = null;
    target.tv_sign = null;

    // Detaching each listener drops its reference to the activity before the stored view is
    // cleared.
    signButtonView.setOnClickListener(null);
    signButtonView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
