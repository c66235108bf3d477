/*
 * Connects SelectGameActivity to its layout. It finds the search box and the clear button and
 * stores them in the activity's fields. Clicks on the clear, back and search views are sent to the
 * activity's onClick, which tells them apart by id. unbind reverses this and may run only once.
 */
package com.renleria.vgtime.activitys.post;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class SelectGameActivity_ViewBinding implements Unbinder {
  private SelectGameActivity target;

  private View backButtonView;
  private View searchButtonView;
  private View clearButtonView;

  @UiThread
  public SelectGameActivity_ViewBinding(SelectGameActivity target) {
    // Views are looked up under the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGameActivity_ViewBinding(final SelectGameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, and the quoted field or method name
    // appears in the message.
    target.ed_search_content = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'ed_search_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search_clear, "field 'btn_clear' and method 'onClick'");
    // The clear button is both a field and a click target, so it is found once, cast, and kept in
    // clearButtonView for unbind.
    target.btn_clear = Utils.castView(view, R.id.btn_search_clear, "field 'btn_clear'", ImageButton.class);
    clearButtonView = view;
    // Debouncing listeners drop rapid repeat taps, so a double tap on search starts only one
    // search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    searchButtonView = view;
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
    SelectGameActivity target = this.target;
    // Clearing target on the first call makes a repeated unbind fail here instead of touching
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_search_content = null;
    target.btn_clear = null;

    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
