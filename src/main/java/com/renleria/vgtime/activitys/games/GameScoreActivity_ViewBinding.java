/*
 * ButterKnife binding for GameScoreActivity. The constructor looks up each required view under a
 * root view and stores it in the activity's public fields. It also attaches click listeners that
 * forward to target.onClick for five views: the delete, spoiler, back, share and submit controls.
 * unbind reverses this by clearing the fields and listeners and dropping the target. A second call
 * to unbind throws.
 */
package com.renleria.vgtime.activitys.games;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class GameScoreActivity_ViewBinding implements Unbinder {
  public GameScoreActivity target;

  /**
   * These five views are kept only so unbind can detach their click listeners.
   */
  public View viewGamescoreSpoiler;

  public View viewTitleBack;

  public View viewBottomShare;

  public View viewTitleDelete;

  public View viewTitleMail;

  @UiThread
  public GameScoreActivity_ViewBinding(GameScoreActivity target) {
    // With no root given, lookups search the activity window's whole decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameScoreActivity_ViewBinding(final GameScoreActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Delete and spoiler are both fields and click targets, so each is looked up once and then
    // cast. Back, share and submit get only a listener and no field.
    view = Utils.findRequiredView(source, R.id.tv_title_delete, "field 'tv_title_delete' and method 'onClick'");
    target.tv_title_delete = Utils.castView(view, R.id.tv_title_delete, "field 'tv_title_delete'", TextView.class);
    viewTitleDelete = view;
    // The debouncing listener ignores a second tap that arrives before the first click has been
    // handled, so onClick does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_gamescore_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_gamescore_spoiler, "field 'iv_gamescore_spoiler' and method 'onClick'");
    target.iv_gamescore_spoiler = Utils.castView(view, R.id.iv_gamescore_spoiler, "field 'iv_gamescore_spoiler'", ImageView.class);
    viewGamescoreSpoiler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_gamescore_spoiler = Utils.findRequiredViewAsType(source, R.id.rl_gamescore_spoiler, "field 'rl_gamescore_spoiler'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_share, "method 'onClick'");
    viewBottomShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_mail, "method 'onClick'");
    viewTitleMail = view;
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
    GameScoreActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_title_delete = null;
    target.iv_share = null;
    target.et_comment = null;
    target.iv_gamescore_spoiler = null;
    target.rl_gamescore_spoiler = null;
    target.container = null;

    // Detaching the listeners stops the views from keeping references to the activity after
    // unbinding.
    viewTitleDelete.setOnClickListener(null);
    viewTitleDelete = null;
    viewGamescoreSpoiler.setOnClickListener(null);
    viewGamescoreSpoiler = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewBottomShare.setOnClickListener(null);
    viewBottomShare = null;
    viewTitleMail.setOnClickListener(null);
    viewTitleMail = null;
  }
}
