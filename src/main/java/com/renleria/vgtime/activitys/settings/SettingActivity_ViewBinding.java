/*
 * Finds the settings screen's widgets in a view tree, stores them in the activity's fields, and
 * sends clicks on fourteen views to the activity's single onClick method through debounced
 * listeners. The one-argument constructor hands off to the two-argument one, using the window's
 * decor view as the root to search. The binding keeps its own reference to each clickable view so
 * that unbind can detach the listeners later. unbind works only once; after it, the activity's
 * bound fields are null and a second call throws.
 */
package com.renleria.vgtime.activitys.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. unbind treats null here as the sign that
   * the bindings are already gone.
   */
  public SettingActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, because four of them (push,
   * app version, privacy, logout) have no activity field, and unbind still needs every one of them
   * to remove its listener.
   */
  public View onlyWifiLoadView;

  public View cleanCacheView;

  public View fontSizeView;

  public View scoreVgView;

  public View vgCoverView;

  public View aboutVgView;

  public View exitView;

  public View serverView;

  public View signDetailView;

  public View signReminderView;

  public View pushView;

  public View appVersionView;

  public View privacyView;

  public View logoutView;

  /**
   * Searches the whole window, so the activity's content view must already be set. Otherwise each
   * lookup fails on its first missing id.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_settings_onlywifiload, "field 'iv_settings_onlywifiload' and method 'onClick'");
    // castView checks that the view found is an ImageView. The same view object is then stored in
    // the activity and kept for the listener.
    target.iv_settings_onlywifiload = Utils.castView(view, R.id.iv_settings_onlywifiload, "field 'iv_settings_onlywifiload'", ImageView.class);
    onlyWifiLoadView = view;
    // A DebouncingOnClickListener drops a click that comes in before an earlier click has been
    // released on the main thread. This way a fast double tap reaches onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the view that was clicked, so the one shared handler receives the
        // widget the user tapped.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings_cleanCache, "field 'rl_settings_cleanCache' and method 'onClick'");
    target.rl_settings_cleanCache = Utils.castView(view, R.id.rl_settings_cleanCache, "field 'rl_settings_cleanCache'", RelativeLayout.class);
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This text view gets no listener, so lookup and type check happen in one call and no
    // binding-side reference is kept.
    target.tv_settings_cleanCache_size = Utils.findRequiredViewAsType(source, R.id.tv_settings_cleanCache_size, "field 'tv_settings_cleanCache_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_settings_fontsize, "field 'rl_settings_fontsize' and method 'onClick'");
    target.rl_settings_fontsize = Utils.castView(view, R.id.rl_settings_fontsize, "field 'rl_settings_fontsize'", RelativeLayout.class);
    fontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_settings_fontsize = Utils.findRequiredViewAsType(source, R.id.tv_settings_fontsize, "field 'tv_settings_fontsize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_settings_scorevg, "field 'rl_settings_scorevg' and method 'onClick'");
    target.rl_settings_scorevg = Utils.castView(view, R.id.rl_settings_scorevg, "field 'rl_settings_scorevg'", RelativeLayout.class);
    scoreVgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings_vgcover, "field 'rl_settings_vgcover' and method 'onClick'");
    target.rl_settings_vgcover = Utils.castView(view, R.id.rl_settings_vgcover, "field 'rl_settings_vgcover'", RelativeLayout.class);
    vgCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings_aboutvg, "field 'rl_settings_aboutvg' and method 'onClick'");
    target.rl_settings_aboutvg = Utils.castView(view, R.id.rl_settings_aboutvg, "field 'rl_settings_aboutvg'", RelativeLayout.class);
    aboutVgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_settings_appversion = Utils.findRequiredViewAsType(source, R.id.tv_settings_appversion, "field 'tv_settings_appversion'", TextView.class);
    // The exit entry is bound as a TextView, not a layout. Its click still goes to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_settings_exit, "field 'tv_settings_exit' and method 'onClick'");
    target.tv_settings_exit = Utils.castView(view, R.id.tv_settings_exit, "field 'tv_settings_exit'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider lines are stored as plain View with no cast, so any view type with this id is
    // accepted.
    target.view_settings_exit_topline = Utils.findRequiredView(source, R.id.view_settings_exit_topline, "field 'view_settings_exit_topline'");
    target.view_settings_exit_bottomline = Utils.findRequiredView(source, R.id.view_settings_exit_bottomline, "field 'view_settings_exit_bottomline'");
    view = Utils.findRequiredView(source, R.id.iv_settings_server, "field 'iv_settings_server' and method 'onClick'");
    target.iv_settings_server = Utils.castView(view, R.id.iv_settings_server, "field 'iv_settings_server'", ImageView.class);
    serverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings_sign_detail, "field 'rl_settings_sign_detail' and method 'onClick'");
    target.rl_settings_sign_detail = Utils.castView(view, R.id.rl_settings_sign_detail, "field 'rl_settings_sign_detail'", RelativeLayout.class);
    signDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings_sign_reminder, "field 'iv_settings_sign_reminder' and method 'onClick'");
    target.iv_settings_sign_reminder = Utils.castView(view, R.id.iv_settings_sign_reminder, "field 'iv_settings_sign_reminder'", ImageView.class);
    signReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_sign_detail_bottomline = Utils.findRequiredView(source, R.id.view_sign_detail_bottomline, "field 'view_sign_detail_bottomline'");
    // The description names only the method, because this view is bound only for its click and is
    // not stored in the activity. pushView is its only reference.
    view = Utils.findRequiredView(source, R.id.rl_settings_push, "method 'onClick'");
    pushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings_appversion, "method 'onClick'");
    appVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings_privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing this.target before the other steps means that any repeated call hits this check,
    // even if a later step fails partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops the activity from holding views after unbind. Code in
    // the activity that reads these fields afterward gets null.
    target.iv_settings_onlywifiload = null;
    target.rl_settings_cleanCache = null;
    target.tv_settings_cleanCache_size = null;
    target.rl_settings_fontsize = null;
    target.tv_settings_fontsize = null;
    target.rl_settings_scorevg = null;
    target.rl_settings_vgcover = null;
    target.rl_settings_aboutvg = null;
    target.tv_settings_appversion = null;
    target.tv_settings_exit = null;
    target.view_settings_exit_topline = null;
    target.view_settings_exit_bottomline = null;
    target.iv_settings_server = null;
    target.rl_settings_sign_detail = null;
    target.iv_settings_sign_reminder = null;
    target.view_sign_detail_bottomline = null;

    // Each anonymous listener captures the activity through the final target parameter. Removing
    // the listener from the view breaks the view-to-listener-to-activity chain, and then the
    // binding's own reference is dropped.
    onlyWifiLoadView.setOnClickListener(null);
    onlyWifiLoadView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    fontSizeView.setOnClickListener(null);
    fontSizeView = null;
    scoreVgView.setOnClickListener(null);
    scoreVgView = null;
    vgCoverView.setOnClickListener(null);
    vgCoverView = null;
    aboutVgView.setOnClickListener(null);
    aboutVgView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    serverView.setOnClickListener(null);
    serverView = null;
    signDetailView.setOnClickListener(null);
    signDetailView = null;
    signReminderView.setOnClickListener(null);
    signReminderView = null;
    // The four views with only a click binding are detached here the same way, using the
    // references kept when the listeners were set.
    pushView.setOnClickListener(null);
    pushView = null;
    appVersionView.setOnClickListener(null);
    appVersionView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
