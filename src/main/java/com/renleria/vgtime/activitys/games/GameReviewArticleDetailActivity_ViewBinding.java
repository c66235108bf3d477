/*
 * Binds the game review article screen's views to fields of a GameReviewArticleDetailActivity and
 * sends taps on nine views to the activity's onClick. The constructor finds each view by id under
 * the given root, casts it where the field is typed, and keeps every clickable view in a field of
 * this binding. Three of those views, the title back, title more and editor container, are bound
 * for clicks only and get no activity field. unbind runs once: it clears the 22 activity fields,
 * then detaches all nine listeners.
 */
package com.renleria.vgtime.activitys.games;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.EmptyLayout;
import com.renleria.vgtime.widget.MyWebView;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GameReviewArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  public GameReviewArticleDetailActivity target;

  public View rlTitleUserBoxClick;

  public View rlBottomCollectClick;

  public View rlBottomAssistClick;

  public View rlBottomCommentClick;

  public View ivBottomShareClick;

  public View articleStrategyGuideClick;

  public View titleBackClick;

  public View titleMoreClick;

  public View tabbarEditorContainerClick;

  @UiThread
  public GameReviewArticleDetailActivity_ViewBinding(GameReviewArticleDetailActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must be set
    // first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameReviewArticleDetailActivity_ViewBinding(final GameReviewArticleDetailActivity target,
      View source) {
    this.target = target;

    target.dl_main = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dl_main'", DrawerLayout.class);
    // The myWebView field is bound to the wv_common id, so field name and id differ; renaming
    // either side means changing this line and the description quoted in the missing-view error.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv_common, "field 'myWebView'", MyWebView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.fl_common = Utils.findRequiredViewAsType(source, R.id.fl_common, "field 'fl_common'", FrameLayout.class);
    target.fl_fullscreen = Utils.findRequiredViewAsType(source, R.id.fl_fullscreen, "field 'fl_fullscreen'", FrameLayout.class);
    View view;
    // Fetched as a plain View and then cast to RelativeLayout, so that the same object can serve
    // as the activity field and as the listener holder that unbind needs.
    view = Utils.findRequiredView(source, R.id.rl_title_user_box, "field 'rl_title_user_box' and method 'onClick'");
    target.rl_title_user_box = Utils.castView(view, R.id.rl_title_user_box, "field 'rl_title_user_box'", RelativeLayout.class);
    rlTitleUserBoxClick = view;
    // All nine listeners call the same onClick, which has to branch on the clicked view's id. The
    // debouncing base class drops repeat taps until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.civ_title_avatar = Utils.findRequiredViewAsType(source, R.id.civ_title_avatar, "field 'civ_title_avatar'", CircleImageView.class);
    target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_collect, "field 'rl_bottom_collect' and method 'onClick'");
    target.rl_bottom_collect = Utils.castView(view, R.id.rl_bottom_collect, "field 'rl_bottom_collect'", RelativeLayout.class);
    rlBottomCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bottom_collect = Utils.findRequiredViewAsType(source, R.id.iv_bottom_collect, "field 'iv_bottom_collect'", ImageView.class);
    target.tv_bottom_collect = Utils.findRequiredViewAsType(source, R.id.tv_bottom_collect, "field 'tv_bottom_collect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_assist, "field 'rl_bottom_assist' and method 'onClick'");
    target.rl_bottom_assist = Utils.castView(view, R.id.rl_bottom_assist, "field 'rl_bottom_assist'", RelativeLayout.class);
    rlBottomAssistClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bottom_assist = Utils.findRequiredViewAsType(source, R.id.iv_bottom_assist, "field 'iv_bottom_assist'", ImageView.class);
    target.tv_bottom_assist = Utils.findRequiredViewAsType(source, R.id.tv_bottom_assist, "field 'tv_bottom_assist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_comment, "field 'rl_bottom_comment' and method 'onClick'");
    target.rl_bottom_comment = Utils.castView(view, R.id.rl_bottom_comment, "field 'rl_bottom_comment'", RelativeLayout.class);
    rlBottomCommentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bottom_comment = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment, "field 'tv_bottom_comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bottom_share, "field 'iv_bottom_share' and method 'onClick'");
    target.iv_bottom_share = Utils.castView(view, R.id.iv_bottom_share, "field 'iv_bottom_share'", ImageView.class);
    ivBottomShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", AVLoadingIndicatorView.class);
    target.pb_loading_progress = Utils.findRequiredViewAsType(source, R.id.pb_loading_progress, "field 'pb_loading_progress'", ProgressBar.class);
    // The cast requires the project's EmptyLayout type; a different view class under error_layout
    // makes castView throw an IllegalStateException.
    target.error_layout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'error_layout'", EmptyLayout.class);
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.v_article_strategy_guide, "field 'v_article_strategy_guide' and method 'onClick'");
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.v_article_strategy_guide = view;
    articleStrategyGuideClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description names only the method because no activity field receives this view.
    // titleBackClick is the only reference kept, and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
    titleBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_more, "method 'onClick'");
    titleMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the title back and more views, the editor container is reachable only through its
    // listener field. The activity has no handle on it apart from the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.rl_tabbar_editor_container, "method 'onClick'");
    tabbarEditorContainerClick = view;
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
    GameReviewArticleDetailActivity target = this.target;
    // Reading and clearing target before any other work makes a repeated unbind fail at once with
    // a clear message, instead of on the listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, activity code that reads them gets null, so it must not touch
    // views after unbind.
    target.dl_main = null;
    target.myWebView = null;
    target.ll_bottom = null;
    target.fl_common = null;
    target.fl_fullscreen = null;
    target.rl_title_user_box = null;
    target.civ_title_avatar = null;
    target.tv_title_username = null;
    target.rl_bottom_collect = null;
    target.iv_bottom_collect = null;
    target.tv_bottom_collect = null;
    target.rl_bottom_assist = null;
    target.iv_bottom_assist = null;
    target.tv_bottom_assist = null;
    target.rl_bottom_comment = null;
    target.tv_bottom_comment = null;
    target.iv_bottom_share = null;
    target.pb_loading = null;
    target.pb_loading_progress = null;
    target.error_layout = null;
    target.title_layout = null;
    target.v_article_strategy_guide = null;

    // Detaching each listener drops the captured target, so views that outlive the binding stop
    // calling onClick. This covers the three click-only views, which have no activity field to
    // clear above.
    rlTitleUserBoxClick.setOnClickListener(null);
    rlTitleUserBoxClick = null;
    rlBottomCollectClick.setOnClickListener(null);
    rlBottomCollectClick = null;
    rlBottomAssistClick.setOnClickListener(null);
    rlBottomAssistClick = null;
    rlBottomCommentClick.setOnClickListener(null);
    rlBottomCommentClick = null;
    ivBottomShareClick.setOnClickListener(null);
    ivBottomShareClick = null;
    articleStrategyGuideClick.setOnClickListener(null);
    articleStrategyGuideClick = null;
    titleBackClick.setOnClickListener(null);
    titleBackClick = null;
    titleMoreClick.setOnClickListener(null);
    titleMoreClick = null;
    tabbarEditorContainerClick.setOnClickListener(null);
    tabbarEditorContainerClick = null;
  }
}
