/*
 * Connects a MineFragment to the views of its layout and sends their clicks back to it, then
 * undoes that connection. The constructor looks up each view by resource id under the given root
 * and stores typed references straight into the fragment's fields. Views that react to taps get a
 * debouncing listener that forwards to the fragment's single onClick(View). Those same views are
 * also kept in this object's own View fields so that unbind can detach their listeners later.
 * Construct once and call unbind at most once; a second call throws, and after unbind the
 * fragment's bound fields are null.
 */
package com.renleria.vgtime.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.MyLevelProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import skin.support.circleimageview.widget.SkinCompatCircleImageView;

/**
 * Implements Unbinder so the owner can release every reference made here with one unbind call,
 * typically when the fragment's view is torn down.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bindings are live; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  public MineFragment target;

  /**
   * Each View field below keeps a view that received a click listener, so that unbind can reach
   * the view again and remove the listener. Several of these views, such as the login and register
   * buttons, are never stored on the fragment, so this is their only remaining reference.
   */
  public View nightModeSwitchView;

  public View settingUnloginView;

  public View accountPhotoView;

  public View accountLevelView;

  public View accountTitleView;

  public View followNumberView;

  public View followedNumberView;

  public View badgeEmptyView;

  public View loginView;

  public View registerView;

  public View settingLoginedView;

  public View accountBgView;

  public View selectBgView;

  public View followView;

  public View followedView;

  public View gameWantPlayView;

  public View gamePlayingView;

  public View gamePlayedView;

  public View gamePlayThroughView;

  public View moreTaskView;

  public View badgeCountView;

  public View myTimelineView;

  public View myCollectView;

  public View myBlockView;

  public View myMsgView;

  public View myPaymentView;

  public View myDraftView;

  public View myBlockUserView;

  public View scanView;

  public View feedbackView;

  /**
   * Must run on the main thread because it touches views and sets listeners. source is the root
   * view to search, usually the fragment's inflated layout, and target receives the results. The
   * lookups run strictly in order, so a missing or mistyped id aborts binding partway, leaving
   * earlier fields set and later ones unset.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each click-bound view is looked up once, then cast, retained and
    // given a listener through this same reference.
    View view;
    // findRequiredViewAsType finds the view by id under source and casts it to the given class. It
    // throws IllegalStateException, with the quoted description in the message, if the id is
    // absent or the view has a different type, so a layout change surfaces here rather than as a
    // later NullPointerException.
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.rl_account_info_unlogin = Utils.findRequiredViewAsType(source, R.id.rl_account_info_unlogin, "field 'rl_account_info_unlogin'", RelativeLayout.class);
    target.rl_account_info_login = Utils.findRequiredViewAsType(source, R.id.rl_account_info_login, "field 'rl_account_info_login'", RelativeLayout.class);
    // Views that are both a field and a click target use two steps. findRequiredView fetches the
    // untyped View, which is needed for the listener and the retained field, and castView then
    // narrows it for the fragment's field.
    view = Utils.findRequiredView(source, R.id.iv_night_mode_switch, "field 'iv_night_mode_switch' and method 'onClick'");
    target.iv_night_mode_switch = Utils.castView(view, R.id.iv_night_mode_switch, "field 'iv_night_mode_switch'", ImageView.class);
    // Retained so unbind can call setOnClickListener(null) on this exact view instance.
    nightModeSwitchView = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread
    // re-enables clicking. This stops a quick double tap from firing two actions, such as opening
    // the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onClick method, so the fragment must tell
        // sources apart, for example by v.getId(). The anonymous class captures target, which
        // keeps the fragment reachable until unbind clears the listener.
        target.onClick(v);
      }
    });
    // The unlogged-in avatar is bound as a field only and gets no listener here, unlike
    // ci_account_photo below.
    target.ci_account_photo_unlogin = Utils.findRequiredViewAsType(source, R.id.ci_account_photo_unlogin, "field 'ci_account_photo_unlogin'", SkinCompatCircleImageView.class);
    target.rl_account_top_unlogin = Utils.findRequiredViewAsType(source, R.id.rl_account_top_unlogin, "field 'rl_account_top_unlogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_account_setting_unlogin, "field 'iv_account_setting_unlogin' and method 'onClick'");
    target.iv_account_setting_unlogin = Utils.castView(view, R.id.iv_account_setting_unlogin, "field 'iv_account_setting_unlogin'", ImageView.class);
    settingUnloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_account_top_logined = Utils.findRequiredViewAsType(source, R.id.rl_account_top_logined, "field 'rl_account_top_logined'", RelativeLayout.class);
    target.iv_account_bg = Utils.findRequiredViewAsType(source, R.id.iv_account_bg, "field 'iv_account_bg'", ImageView.class);
    target.ll_my_container = Utils.findRequiredViewAsType(source, R.id.ll_my_container, "field 'll_my_container'", LinearLayout.class);
    // rl_account_setting_logined is a field-only container, while iv_account_setting_logined,
    // bound later, is a click target with no field. The two ids are separate and should not be
    // confused when editing.
    target.rl_account_setting_logined = Utils.findRequiredViewAsType(source, R.id.rl_account_setting_logined, "field 'rl_account_setting_logined'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ci_account_photo, "field 'ci_account_photo' and method 'onClick'");
    target.ci_account_photo = Utils.castView(view, R.id.ci_account_photo, "field 'ci_account_photo'", SkinCompatCircleImageView.class);
    accountPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_account_nickname = Utils.findRequiredViewAsType(source, R.id.tv_account_nickname, "field 'tv_account_nickname'", TextView.class);
    // The level icon is clickable, but the level text and progress bar bound further down are
    // plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.iv_account_level, "field 'iv_account_level' and method 'onClick'");
    target.iv_account_level = Utils.castView(view, R.id.iv_account_level, "field 'iv_account_level'", ImageView.class);
    accountLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_account_identify = Utils.findRequiredViewAsType(source, R.id.ll_account_identify, "field 'll_account_identify'", LinearLayout.class);
    target.iv_account_identify = Utils.findRequiredViewAsType(source, R.id.iv_account_identify, "field 'iv_account_identify'", ImageView.class);
    target.tv_account_identify = Utils.findRequiredViewAsType(source, R.id.tv_account_identify, "field 'tv_account_identify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_account_title, "field 'll_account_title' and method 'onClick'");
    target.ll_account_title = Utils.castView(view, R.id.ll_account_title, "field 'll_account_title'", LinearLayout.class);
    accountTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_account_title = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tv_account_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow_number, "field 'tv_follow_number' and method 'onClick'");
    target.tv_follow_number = Utils.castView(view, R.id.tv_follow_number, "field 'tv_follow_number'", TextView.class);
    followNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_followed_number, "field 'tv_followed_number' and method 'onClick'");
    target.tv_followed_number = Utils.castView(view, R.id.tv_followed_number, "field 'tv_followed_number'", TextView.class);
    followedNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here to the draft and message indicators, the views are display-only: text, counters,
    // the badge list and dot markers the fragment updates, with no click handling.
    target.tv_liked_number = Utils.findRequiredViewAsType(source, R.id.tv_liked_number, "field 'tv_liked_number'", TextView.class);
    target.tv_game_want_play_count = Utils.findRequiredViewAsType(source, R.id.tv_game_want_play_count, "field 'tv_game_want_play_count'", TextView.class);
    target.tv_game_playing_count = Utils.findRequiredViewAsType(source, R.id.tv_game_playing_count, "field 'tv_game_playing_count'", TextView.class);
    target.tv_game_played_count = Utils.findRequiredViewAsType(source, R.id.tv_game_played_count, "field 'tv_game_played_count'", TextView.class);
    target.tv_game_play_through_count = Utils.findRequiredViewAsType(source, R.id.tv_game_play_through_count, "field 'tv_game_play_through_count'", TextView.class);
    target.tv_account_my_level_tip = Utils.findRequiredViewAsType(source, R.id.tv_account_my_level_tip, "field 'tv_account_my_level_tip'", TextView.class);
    // Cast to the app's own MyLevelProgressBar, so the layout element with this id must be that
    // class or a subclass, or the cast check throws.
    target.mpb_account_level = Utils.findRequiredViewAsType(source, R.id.mpb_account_level, "field 'mpb_account_level'", MyLevelProgressBar.class);
    target.tv_account_level = Utils.findRequiredViewAsType(source, R.id.tv_account_level, "field 'tv_account_level'", TextView.class);
    target.tv_account_badge_tip = Utils.findRequiredViewAsType(source, R.id.tv_account_badge_tip, "field 'tv_account_badge_tip'", TextView.class);
    target.tv_account_badge_count = Utils.findRequiredViewAsType(source, R.id.tv_account_badge_count, "field 'tv_account_badge_count'", TextView.class);
    // Only the RecyclerView reference is bound; its adapter and layout manager must be set by the
    // fragment.
    target.rv_account_badge = Utils.findRequiredViewAsType(source, R.id.rv_account_badge, "field 'rv_account_badge'", RecyclerView.class);
    // The empty-badge placeholder is both a field, so the fragment can show or hide it, and a
    // click target.
    view = Utils.findRequiredView(source, R.id.ll_account_badge_empty, "field 'll_account_badge_empty' and method 'onClick'");
    target.ll_account_badge_empty = Utils.castView(view, R.id.ll_account_badge_empty, "field 'll_account_badge_empty'", LinearLayout.class);
    badgeEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_my_timeline_num = Utils.findRequiredViewAsType(source, R.id.tv_my_timeline_num, "field 'tv_my_timeline_num'", TextView.class);
    target.tv_my_tip_record_num = Utils.findRequiredViewAsType(source, R.id.tv_my_tip_record_num, "field 'tv_my_tip_record_num'", TextView.class);
    target.view_my_draft_point = Utils.findRequiredViewAsType(source, R.id.view_my_draft_point, "field 'view_my_draft_point'", ImageView.class);
    target.view_my_msg_point = Utils.findRequiredViewAsType(source, R.id.view_my_msg_point, "field 'view_my_msg_point'", ImageView.class);
    // Views bound with only "method 'onClick'" are never stored on the fragment. The lookup still
    // fails fast if the id is missing from the layout, because the listener needs the view.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Not the same id as the field-only settings container bound above. This is the clickable
    // settings icon for the logged-in header, mirroring iv_account_setting_unlogin for the
    // logged-out state.
    view = Utils.findRequiredView(source, R.id.iv_account_setting_logined, "method 'onClick'");
    settingLoginedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The background-text and background-icon views each get their own listener, and both call the
    // same onClick. Any shared behaviour has to come from the fragment mapping both ids to one
    // branch.
    view = Utils.findRequiredView(source, R.id.tv_account_bg, "method 'onClick'");
    accountBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_account_select_bg, "method 'onClick'");
    selectBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onClick'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_followed, "method 'onClick'");
    followedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four game-status rows are clickable containers, while their count TextViews were bound
    // earlier as separate fields. Tapping anywhere in a row reaches onClick with the row view, not
    // with the count view.
    view = Utils.findRequiredView(source, R.id.ll_game_want_play, "method 'onClick'");
    gameWantPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game_playing, "method 'onClick'");
    gamePlayingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game_played, "method 'onClick'");
    gamePlayedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game_play_through, "method 'onClick'");
    gamePlayThroughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_more_task, "method 'onClick'");
    moreTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This badge-count row is the clickable parent, and tv_account_badge_count bound above is the
    // plain text field inside it.
    view = Utils.findRequiredView(source, R.id.rl_account_badge_count, "method 'onClick'");
    badgeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_timeline, "method 'onClick'");
    myTimelineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_collect, "method 'onClick'");
    myCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_block, "method 'onClick'");
    myBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_msg, "method 'onClick'");
    myMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_payment, "method 'onClick'");
    myPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_draft, "method 'onClick'");
    myDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_block_user, "method 'onClick'");
    myBlockUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan, "method 'onClick'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last binding. If this lookup throws, every earlier listener is already attached and the
    // retained fields are set, but the constructor never completes, so no Unbinder is returned to
    // clear them.
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    feedbackView = view;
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
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    MineFragment target = this.target;
    // A second unbind, or one after target was cleared, fails here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the check above, even if a step below throws.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be collected while the fragment
    // itself lives on. Any fragment code reading these fields after unbind will see null.
    target.swipe_refresh_layout = null;
    target.rl_account_info_unlogin = null;
    target.rl_account_info_login = null;
    target.iv_night_mode_switch = null;
    target.ci_account_photo_unlogin = null;
    target.rl_account_top_unlogin = null;
    target.iv_account_setting_unlogin = null;
    target.rl_account_top_logined = null;
    target.iv_account_bg = null;
    target.ll_my_container = null;
    target.rl_account_setting_logined = null;
    target.ci_account_photo = null;
    target.tv_account_nickname = null;
    target.iv_account_level = null;
    target.ll_account_identify = null;
    target.iv_account_identify = null;
    target.tv_account_identify = null;
    target.ll_account_title = null;
    target.tv_account_title = null;
    target.tv_follow_number = null;
    target.tv_followed_number = null;
    target.tv_liked_number = null;
    target.tv_game_want_play_count = null;
    target.tv_game_playing_count = null;
    target.tv_game_played_count = null;
    target.tv_game_play_through_count = null;
    target.tv_account_my_level_tip = null;
    target.mpb_account_level = null;
    target.tv_account_level = null;
    target.tv_account_badge_tip = null;
    target.tv_account_badge_count = null;
    target.rv_account_badge = null;
    target.ll_account_badge_empty = null;
    target.tv_my_timeline_num = null;
    target.tv_my_tip_record_num = null;
    target.view_my_draft_point = null;
    target.view_my_msg_point = null;

    // Removing each listener drops the anonymous class and with it the captured fragment. The
    // retained View is then nulled so this object holds no views either.
    nightModeSwitchView.setOnClickListener(null);
    nightModeSwitchView = null;
    settingUnloginView.setOnClickListener(null);
    settingUnloginView = null;
    accountPhotoView.setOnClickListener(null);
    accountPhotoView = null;
    accountLevelView.setOnClickListener(null);
    accountLevelView = null;
    accountTitleView.setOnClickListener(null);
    accountTitleView = null;
    followNumberView.setOnClickListener(null);
    followNumberView = null;
    followedNumberView.setOnClickListener(null);
    followedNumberView = null;
    badgeEmptyView.setOnClickListener(null);
    badgeEmptyView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    settingLoginedView.setOnClickListener(null);
    settingLoginedView = null;
    accountBgView.setOnClickListener(null);
    accountBgView = null;
    selectBgView.setOnClickListener(null);
    selectBgView = null;
    followView.setOnClickListener(null);
    followView = null;
    followedView.setOnClickListener(null);
    followedView = null;
    gameWantPlayView.setOnClickListener(null);
    gameWantPlayView = null;
    gamePlayingView.setOnClickListener(null);
    gamePlayingView = null;
    gamePlayedView.setOnClickListener(null);
    gamePlayedView = null;
    gamePlayThroughView.setOnClickListener(null);
    gamePlayThroughView = null;
    moreTaskView.setOnClickListener(null);
    moreTaskView = null;
    badgeCountView.setOnClickListener(null);
    badgeCountView = null;
    myTimelineView.setOnClickListener(null);
    myTimelineView = null;
    myCollectView.setOnClickListener(null);
    myCollectView = null;
    myBlockView.setOnClickListener(null);
    myBlockView = null;
    myMsgView.setOnClickListener(null);
    myMsgView = null;
    myPaymentView.setOnClickListener(null);
    myPaymentView = null;
    myDraftView.setOnClickListener(null);
    myDraftView = null;
    myBlockUserView.setOnClickListener(null);
    myBlockUserView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    // Last view released; all View fields of this object are now null, and only the cleared target
    // marks it as already unbound.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
