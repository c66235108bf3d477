/*
 * Binds an activity's widgets from its view tree with ButterKnife helpers and routes the taps of
 * fifteen widgets into the activity's single onClick(View) method. The constructor looks up every
 * required id under one root view, casts it to the field's declared type and stores it on the
 * activity; the fifteen clickable views are also kept here so they can be detached later. unbind()
 * reverses this exactly once: it nulls every activity field and removes each click listener, so
 * the views stop referencing the activity. Construction must happen after the layout is inflated,
 * and unbind must not be called twice.
 */
package com.renleria.vgtime.activitys.users;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.EmptyLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class HomePageSignActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it also acts as the flag for unbind(), since null
   * here means the bindings were already cleared.
   */
  public HomePageSignActivity target;

  /**
   * Each of the fifteen view fields holds a widget that has a click listener, kept only so
   * unbind() can remove that listener; the first five also back an activity field, while the other
   * ten are wired for clicks only.
   */
  public View viewTvSignUnlogin;

  public View viewTvSignWallpaperAll;

  public View viewIvSignWallpaper;

  public View viewRlSignWallpaperGame;

  public View viewTvSignGameAll;

  public View viewTvSignTitleLeft;

  public View viewTvSignTitleRight;

  public View viewRlSignMilkTitle;

  public View viewRlSignRankTitle;

  public View viewRlSignMoyuTitle;

  public View viewLlSignRankContainer1;

  public View viewLlSignRankContainer2;

  public View viewLlSignRankContainer3;

  public View viewIvSignAbout;

  public View viewIvSignDetail;

  /**
   * Uses the window's decor view as the search root, so ids are resolved anywhere in the
   * activity's window; calling this before setContentView inflates the layout would fail on the
   * first required lookup.
   */
  @UiThread
  public HomePageSignActivity_ViewBinding(HomePageSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup and listener registration in one pass on the UI thread; a missing id or
   * a wrong widget type aborts construction with an exception, which leaves the activity partly
   * bound.
   */
  @UiThread
  public HomePageSignActivity_ViewBinding(final HomePageSignActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each widget that needs both a field and a listener, or a
    // listener alone.
    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class; the quoted
    // description only appears in the exception message when the id is absent or has another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ll_sign_container = Utils.findRequiredViewAsType(source, R.id.ll_sign_container, "field 'll_sign_container'", LinearLayout.class);
    target.ll_sign_container_without_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign_container_without_sign, "field 'll_sign_container_without_sign'", LinearLayout.class);
    target.tv_sign_day_top = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_top, "field 'tv_sign_day_top'", TextView.class);
    target.tv_sign_day_bottom = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_bottom, "field 'tv_sign_day_bottom'", TextView.class);
    target.rl_sign_logined = Utils.findRequiredViewAsType(source, R.id.rl_sign_logined, "field 'rl_sign_logined'", RelativeLayout.class);
    target.tv_sign_total_count = Utils.findRequiredViewAsType(source, R.id.tv_sign_total_count, "field 'tv_sign_total_count'", TextView.class);
    target.tv_sign_week_count = Utils.findRequiredViewAsType(source, R.id.tv_sign_week_count, "field 'tv_sign_week_count'", TextView.class);
    target.pb_sign_week_percent = Utils.findRequiredViewAsType(source, R.id.pb_sign_week_percent, "field 'pb_sign_week_percent'", ProgressBar.class);
    // Two-step form used where a widget needs both a typed field and a click listener: find the
    // raw View once, then cast it for the field and keep the uncast reference for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tv_sign_unlogin, "field 'tv_sign_unlogin' and method 'onClick'");
    // castView fails with a message naming this field if the layout declares tv_sign_unlogin as
    // something other than a TextView.
    target.tv_sign_unlogin = Utils.castView(view, R.id.tv_sign_unlogin, "field 'tv_sign_unlogin'", TextView.class);
    viewTvSignUnlogin = view;
    // DebouncingOnClickListener drops further clicks that arrive before an earlier click has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, not the field, so it keeps
        // pointing at the activity until unbind() removes the listener.
        target.onClick(v);
      }
    });
    // Containers and text views with no listener are only assigned; their visibility and contents
    // are left entirely to the activity.
    target.ll_sign_wallpaper_container = Utils.findRequiredViewAsType(source, R.id.ll_sign_wallpaper_container, "field 'll_sign_wallpaper_container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_wallpaper_all, "field 'tv_sign_wallpaper_all' and method 'onClick'");
    target.tv_sign_wallpaper_all = Utils.castView(view, R.id.tv_sign_wallpaper_all, "field 'tv_sign_wallpaper_all'", TextView.class);
    viewTvSignWallpaperAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_wallpaper, "field 'iv_sign_wallpaper' and method 'onClick'");
    target.iv_sign_wallpaper = Utils.castView(view, R.id.iv_sign_wallpaper, "field 'iv_sign_wallpaper'", ImageView.class);
    viewIvSignWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_wallpaper_game, "field 'rl_sign_wallpaper_game' and method 'onClick'");
    target.rl_sign_wallpaper_game = Utils.castView(view, R.id.rl_sign_wallpaper_game, "field 'rl_sign_wallpaper_game'", RelativeLayout.class);
    viewRlSignWallpaperGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_sign_wallpaper_game_title = Utils.findRequiredViewAsType(source, R.id.tv_sign_wallpaper_game_title, "field 'tv_sign_wallpaper_game_title'", TextView.class);
    target.tv_sign_wallpaper_game_desc = Utils.findRequiredViewAsType(source, R.id.tv_sign_wallpaper_game_desc, "field 'tv_sign_wallpaper_game_desc'", TextView.class);
    target.ll_sign_milk_container = Utils.findRequiredViewAsType(source, R.id.ll_sign_milk_container, "field 'll_sign_milk_container'", LinearLayout.class);
    target.tv_sign_milk_title = Utils.findRequiredViewAsType(source, R.id.tv_sign_milk_title, "field 'tv_sign_milk_title'", TextView.class);
    target.tv_sign_milk_all = Utils.findRequiredViewAsType(source, R.id.tv_sign_milk_all, "field 'tv_sign_milk_all'", TextView.class);
    target.rv_sign_milk = Utils.findRequiredViewAsType(source, R.id.rv_sign_milk, "field 'rv_sign_milk'", RecyclerView.class);
    // The three rank rows follow the same avatar, name, count and title pattern with suffixes 1 to
    // 3; each row's container gets its click listener further down.
    target.iv_sign_rank_avatar_1 = Utils.findRequiredViewAsType(source, R.id.iv_sign_rank_avatar_1, "field 'iv_sign_rank_avatar_1'", CircleImageView.class);
    target.tv_sign_rank_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_rank_name_1, "field 'tv_sign_rank_name_1'", TextView.class);
    target.tv_sign_rank_count_1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_rank_count_1, "field 'tv_sign_rank_count_1'", TextView.class);
    target.tv_sign_rank_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_rank_title_1, "field 'tv_sign_rank_title_1'", TextView.class);
    target.iv_sign_rank_avatar_2 = Utils.findRequiredViewAsType(source, R.id.iv_sign_rank_avatar_2, "field 'iv_sign_rank_avatar_2'", CircleImageView.class);
    target.tv_sign_rank_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_rank_name_2, "field 'tv_sign_rank_name_2'", TextView.class);
    target.tv_sign_rank_count_2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_rank_count_2, "field 'tv_sign_rank_count_2'", TextView.class);
    target.tv_sign_rank_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_rank_title_2, "field 'tv_sign_rank_title_2'", TextView.class);
    target.iv_sign_rank_avatar_3 = Utils.findRequiredViewAsType(source, R.id.iv_sign_rank_avatar_3, "field 'iv_sign_rank_avatar_3'", CircleImageView.class);
    target.tv_sign_rank_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_rank_name_3, "field 'tv_sign_rank_name_3'", TextView.class);
    target.tv_sign_rank_count_3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_rank_count_3, "field 'tv_sign_rank_count_3'", TextView.class);
    target.tv_sign_rank_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_rank_title_3, "field 'tv_sign_rank_title_3'", TextView.class);
    target.ll_sign_moyu_container = Utils.findRequiredViewAsType(source, R.id.ll_sign_moyu_container, "field 'll_sign_moyu_container'", LinearLayout.class);
    target.tv_sign_moyu_title = Utils.findRequiredViewAsType(source, R.id.tv_sign_moyu_title, "field 'tv_sign_moyu_title'", TextView.class);
    target.tv_sign_moyu_all = Utils.findRequiredViewAsType(source, R.id.tv_sign_moyu_all, "field 'tv_sign_moyu_all'", TextView.class);
    target.rv_sign_moyu = Utils.findRequiredViewAsType(source, R.id.rv_sign_moyu, "field 'rv_sign_moyu'", RecyclerView.class);
    target.ll_sign_game_container = Utils.findRequiredViewAsType(source, R.id.ll_sign_game_container, "field 'll_sign_game_container'", LinearLayout.class);
    target.tv_sign_game_title = Utils.findRequiredViewAsType(source, R.id.tv_sign_game_title, "field 'tv_sign_game_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_game_all, "field 'tv_sign_game_all' and method 'onClick'");
    target.tv_sign_game_all = Utils.castView(view, R.id.tv_sign_game_all, "field 'tv_sign_game_all'", TextView.class);
    viewTvSignGameAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv_sign_game = Utils.findRequiredViewAsType(source, R.id.rv_sign_game, "field 'rv_sign_game'", RecyclerView.class);
    target.rl_sign_history = Utils.findRequiredViewAsType(source, R.id.rl_sign_history, "field 'rl_sign_history'", RelativeLayout.class);
    target.tv_sign_history_date = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_date, "field 'tv_sign_history_date'", TextView.class);
    target.tv_sign_day_in_history = Utils.findRequiredViewAsType(source, R.id.tv_sign_day_in_history, "field 'tv_sign_day_in_history'", TextView.class);
    // view_empty must be an EmptyLayout in the layout, otherwise the cast inside this lookup
    // throws.
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", EmptyLayout.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    // From here on the widgets have no field on the activity; they are looked up only to attach a
    // listener, which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_sign_title_left, "method 'onClick'");
    viewTvSignTitleLeft = view;
    // Every listener forwards to the same target.onClick, so that method has to tell the sources
    // apart, for example by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_title_right, "method 'onClick'");
    viewTvSignTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_milk_title, "method 'onClick'");
    viewRlSignMilkTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_rank_title, "method 'onClick'");
    viewRlSignRankTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign_moyu_title, "method 'onClick'");
    viewRlSignMoyuTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Rank containers 1 to 3 each report their own view to onClick, letting the activity open the
    // matching rank entry from the clicked id.
    view = Utils.findRequiredView(source, R.id.ll_sign_rank_container_1, "method 'onClick'");
    viewLlSignRankContainer1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_rank_container_2, "method 'onClick'");
    viewLlSignRankContainer2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_rank_container_3, "method 'onClick'");
    viewLlSignRankContainer3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_about, "method 'onClick'");
    viewIvSignAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last registration; after this every one of the fifteen stored views has a debounced listener
    // pointing at the activity.
    view = Utils.findRequiredView(source, R.id.iv_sign_detail, "method 'onClick'");
    viewIvSignDetail = view;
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
    HomePageSignActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that any later call hits the check above even if
    // clearing below fails partway.
    this.target = null;

    // Uses the local copy of target because the field was just set to null; nulling each widget
    // field lets the activity drop its references to the view tree.
    target.swipeRefreshLayout = null;
    target.ll_sign_container = null;
    target.ll_sign_container_without_sign = null;
    target.tv_sign_day_top = null;
    target.tv_sign_day_bottom = null;
    target.rl_sign_logined = null;
    target.tv_sign_total_count = null;
    target.tv_sign_week_count = null;
    target.pb_sign_week_percent = null;
    target.tv_sign_unlogin = null;
    target.ll_sign_wallpaper_container = null;
    target.tv_sign_wallpaper_all = null;
    target.iv_sign_wallpaper = null;
    target.rl_sign_wallpaper_game = null;
    target.tv_sign_wallpaper_game_title = null;
    target.tv_sign_wallpaper_game_desc = null;
    target.ll_sign_milk_container = null;
    target.tv_sign_milk_title = null;
    target.tv_sign_milk_all = null;
    target.rv_sign_milk = null;
    target.iv_sign_rank_avatar_1 = null;
    target.tv_sign_rank_name_1 = null;
    target.tv_sign_rank_count_1 = null;
    target.tv_sign_rank_title_1 = null;
    target.iv_sign_rank_avatar_2 = null;
    target.tv_sign_rank_name_2 = null;
    target.tv_sign_rank_count_2 = null;
    target.tv_sign_rank_title_2 = null;
    target.iv_sign_rank_avatar_3 = null;
    target.tv_sign_rank_name_3 = null;
    target.tv_sign_rank_count_3 = null;
    target.tv_sign_rank_title_3 = null;
    target.ll_sign_moyu_container = null;
    target.tv_sign_moyu_title = null;
    target.tv_sign_moyu_all = null;
    target.rv_sign_moyu = null;
    target.ll_sign_game_container = null;
    target.tv_sign_game_title = null;
    target.tv_sign_game_all = null;
    target.rv_sign_game = null;
    target.rl_sign_history = null;
    target.tv_sign_history_date = null;
    target.tv_sign_day_in_history = null;
    target.view_empty = null;
    target.status_bar_view = null;

    // Removing the listener breaks the view's link to the captured activity, and nulling the
    // stored view releases this binding's hold on it.
    viewTvSignUnlogin.setOnClickListener(null);
    viewTvSignUnlogin = null;
    viewTvSignWallpaperAll.setOnClickListener(null);
    viewTvSignWallpaperAll = null;
    viewIvSignWallpaper.setOnClickListener(null);
    viewIvSignWallpaper = null;
    viewRlSignWallpaperGame.setOnClickListener(null);
    viewRlSignWallpaperGame = null;
    viewTvSignGameAll.setOnClickListener(null);
    viewTvSignGameAll = null;
    // The listener-only views are detached the same way, although the activity never held a field
    // for them.
    viewTvSignTitleLeft.setOnClickListener(null);
    viewTvSignTitleLeft = null;
    viewTvSignTitleRight.setOnClickListener(null);
    viewTvSignTitleRight = null;
    viewRlSignMilkTitle.setOnClickListener(null);
    viewRlSignMilkTitle = null;
    viewRlSignRankTitle.setOnClickListener(null);
    viewRlSignRankTitle = null;
    viewRlSignMoyuTitle.setOnClickListener(null);
    viewRlSignMoyuTitle = null;
    viewLlSignRankContainer1.setOnClickListener(null);
    viewLlSignRankContainer1 = null;
    viewLlSignRankContainer2.setOnClickListener(null);
    viewLlSignRankContainer2 = null;
    viewLlSignRankContainer3.setOnClickListener(null);
    viewLlSignRankContainer3 = null;
    viewIvSignAbout.setOnClickListener(null);
    viewIvSignAbout = null;
    // After this line neither the activity nor the views hold references through this binding, and
    // the object cannot be reused.
    viewIvSignDetail.setOnClickListener(null);
    viewIvSignDetail = null;
  }
}
