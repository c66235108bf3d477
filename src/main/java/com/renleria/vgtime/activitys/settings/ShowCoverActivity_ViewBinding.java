/*
 * Connects ShowCoverActivity to its layout. It finds the title bar and the three image views and
 * stores them in the activity's fields. Clicks on the three images go to the activity's onClick
 * through debounced listeners. The click views are also kept here, so unbind can detach their
 * listeners after clearing the activity's fields. Each binding can be unbound once; a second
 * unbind throws.
 */
package com.renleria.vgtime.activitys.settings;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class ShowCoverActivity_ViewBinding implements Unbinder {
  private ShowCoverActivity target;

  private View viewShowCover;

  private View viewDownload;

  private View viewBack;

  @UiThread
  public ShowCoverActivity_ViewBinding(ShowCoverActivity target) {
    // Searches the whole decor view, so all four ids must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowCoverActivity_ViewBinding(final ShowCoverActivity target, View source) {
    this.target = target;

    View view;
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
    // One lookup serves both the field and the listener. castView then checks the type, and the
    // description names both uses so an error message points at either.
    view = Utils.findRequiredView(source, R.id.iv_showcover, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.iv_showcover, "field 'imageView'", ImageView.class);
    viewShowCover = view;
    // All three listeners call the same onClick, which distinguishes the views by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_bottom_back, "field 'iv_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download' and method 'onClick'");
    target.iv_download = Utils.castView(view, R.id.iv_download, "field 'iv_download'", ImageView.class);
    viewDownload = view;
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
    ShowCoverActivity target = this.target;
    // A cleared target marks a binding that is already unbound; failing here avoids dereferencing
    // the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.imageView = null;
    target.iv_back = null;
    target.iv_download = null;

    // Detaching each listener drops that listener's reference to the activity.
    viewShowCover.setOnClickListener(null);
    viewShowCover = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
