/*
 * Binds the club block detail screen's views to fields of a ClubBlockDetailActivity and sends taps
 * on seven of them to the activity's single onClick method. The constructor looks up each view by
 * resource id, casts it to the field's type and stores it on the activity. Each clickable view is
 * also kept in a field of this binding so that unbind can detach its listener later. unbind
 * reverses this work once: it clears the activity fields, removes the seven listeners and forgets
 * the activity.
 */
package com.renleria.vgtime.activitys.club;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.MyViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wang.avi.AVLoadingIndicatorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the bound activity and the clickable views until unbind. target becomes null on unbind,
 * which is how a second call is detected.
 */
public class ClubBlockDetailActivity_ViewBinding implements Unbinder {
  public ClubBlockDetailActivity target;

  /**
   * Kept only so unbind can remove the publish view's listener; the six View fields below do the
   * same for their own views.
   */
  public View ivClubPublishClick;

  public View tvBlockTitleBackClick;

  public View tvBlockTitleShareClick;

  public View btnBlockFollowClick;

  public View btnBlockGameEnterClick;

  public View tvToolbarBackClick;

  public View tvToolbarShareClick;

  @UiThread
  public ClubBlockDetailActivity_ViewBinding(ClubBlockDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClubBlockDetailActivity_ViewBinding(final ClubBlockDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that quotes this description when the
    // id is missing from source or the view is not an AVLoadingIndicatorView, so binding stops at
    // the first such view.
    target.pb_loading_club_block = Utils.findRequiredViewAsType(source, R.id.pb_loading_club_block, "field 'pb_loading_club_block'", AVLoadingIndicatorView.class);
    View view;
    // Clickable views are fetched untyped and cast in a separate step, because the same object is
    // needed both for the typed activity field and for the listener field that unbind uses.
    view = Utils.findRequiredView(source, R.id.iv_club_publish, "field 'iv_club_publish' and method 'onClick'");
    target.iv_club_publish = Utils.castView(view, R.id.iv_club_publish, "field 'iv_club_publish'", ImageView.class);
    ivClubPublishClick = view;
    // Every listener in this constructor forwards to target.onClick, so the activity tells the
    // views apart by their ids. The debouncing base class ignores further clicks until it
    // re-enables itself on the main thread, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cl_club_block = Utils.findRequiredViewAsType(source, R.id.cl_club_block, "field 'cl_club_block'", CoordinatorLayout.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.ctl_topic_detail = Utils.findRequiredViewAsType(source, R.id.ctl_topic_detail, "field 'ctl_topic_detail'", CollapsingToolbarLayout.class);
    target.ll_block_title_container = Utils.findRequiredViewAsType(source, R.id.ll_block_title_container, "field 'll_block_title_container'", LinearLayout.class);
    target.ll_block_title = Utils.findRequiredViewAsType(source, R.id.ll_block_title, "field 'll_block_title'", LinearLayout.class);
    target.rl_block_title_placeholder = Utils.findRequiredViewAsType(source, R.id.rl_block_title_placeholder, "field 'rl_block_title_placeholder'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_block_title_back_placeholder, "field 'tv_block_title_back_placeholder' and method 'onClick'");
    target.tv_block_title_back_placeholder = Utils.castView(view, R.id.tv_block_title_back_placeholder, "field 'tv_block_title_back_placeholder'", TextView.class);
    tvBlockTitleBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_block_title_share_placeholder, "field 'tv_block_title_share_placeholder' and method 'onClick'");
    target.tv_block_title_share_placeholder = Utils.castView(view, R.id.tv_block_title_share_placeholder, "field 'tv_block_title_share_placeholder'", TextView.class);
    tvBlockTitleShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_block_cover = Utils.findRequiredViewAsType(source, R.id.iv_block_cover, "field 'iv_block_cover'", ImageView.class);
    target.tv_block_title = Utils.findRequiredViewAsType(source, R.id.tv_block_title, "field 'tv_block_title'", TextView.class);
    target.tv_block_follow_count = Utils.findRequiredViewAsType(source, R.id.tv_block_follow_count, "field 'tv_block_follow_count'", TextView.class);
    target.tv_block_article_count = Utils.findRequiredViewAsType(source, R.id.tv_block_article_count, "field 'tv_block_article_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_block_follow_state, "field 'btn_block_follow_state' and method 'onClick'");
    target.btn_block_follow_state = Utils.castView(view, R.id.btn_block_follow_state, "field 'btn_block_follow_state'", Button.class);
    btnBlockFollowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_block_game_enter, "field 'btn_block_game_enter' and method 'onClick'");
    target.btn_block_game_enter = Utils.castView(view, R.id.btn_block_game_enter, "field 'btn_block_game_enter'", Button.class);
    btnBlockGameEnterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_block_intro = Utils.findRequiredViewAsType(source, R.id.tv_block_intro, "field 'tv_block_intro'", TextView.class);
    target.ll_block_top_container = Utils.findRequiredViewAsType(source, R.id.ll_block_top_container, "field 'll_block_top_container'", LinearLayout.class);
    // The cast requires a MyViewPager, so a layout that declares a plain ViewPager under this id
    // makes binding throw here.
    target.vp_block_top = Utils.findRequiredViewAsType(source, R.id.vp_block_top, "field 'vp_block_top'", MyViewPager.class);
    target.mi_block_top = Utils.findRequiredViewAsType(source, R.id.mi_block_top, "field 'mi_block_top'", MagicIndicator.class);
    target.tb_block_title = Utils.findRequiredViewAsType(source, R.id.tb_block_title, "field 'tb_block_title'", Toolbar.class);
    // The toolbar has its own back and share views, separate from the title placeholders bound
    // above; both pairs call the same onClick, so it must handle all four ids.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "field 'tv_toolbar_back' and method 'onClick'");
    target.tv_toolbar_back = Utils.castView(view, R.id.tv_toolbar_back, "field 'tv_toolbar_back'", TextView.class);
    tvToolbarBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_share, "field 'tv_toolbar_share' and method 'onClick'");
    target.tv_toolbar_share = Utils.castView(view, R.id.tv_toolbar_share, "field 'tv_toolbar_share'", TextView.class);
    tvToolbarShareClick = view;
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
    ClubBlockDetailActivity target = this.target;
    // Checking and clearing target first turns a repeated unbind into a clear
    // IllegalStateException, instead of a failure on the listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads any of these fields gets null, so it must not
    // touch views after unbind.
    target.pb_loading_club_block = null;
    target.iv_club_publish = null;
    target.cl_club_block = null;
    target.app_bar_layout = null;
    target.ctl_topic_detail = null;
    target.ll_block_title_container = null;
    target.ll_block_title = null;
    target.rl_block_title_placeholder = null;
    target.tv_block_title_back_placeholder = null;
    target.tv_block_title_share_placeholder = null;
    target.iv_block_cover = null;
    target.tv_block_title = null;
    target.tv_block_follow_count = null;
    target.tv_block_article_count = null;
    target.btn_block_follow_state = null;
    target.btn_block_game_enter = null;
    target.tv_block_intro = null;
    target.ll_block_top_container = null;
    target.vp_block_top = null;
    target.mi_block_top = null;
    target.tb_block_title = null;
    target.tv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_share = null;

    // Removing each listener drops the anonymous listener and the target it captured, so a view
    // that outlives the binding no longer holds the activity or calls its onClick.
    ivClubPublishClick.setOnClickListener(null);
    ivClubPublishClick = null;
    tvBlockTitleBackClick.setOnClickListener(null);
    tvBlockTitleBackClick = null;
    tvBlockTitleShareClick.setOnClickListener(null);
    tvBlockTitleShareClick = null;
    btnBlockFollowClick.setOnClickListener(null);
    btnBlockFollowClick = null;
    btnBlockGameEnterClick.setOnClickListener(null);
    btnBlockGameEnterClick = null;
    tvToolbarBackClick.setOnClickListener(null);
    tvToolbarBackClick = null;
    tvToolbarShareClick.setOnClickListener(null);
    tvToolbarShareClick = null;
  }
}
