/*
 * Fills the activity's view fields with views found by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument form searches
 * any root it is given. unbind works once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.renleria.vgtime.activitys;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.MyWebView;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; it becomes null after unbind, which marks the bindings
   * as cleared.
   */
  private TopicDetailActivity target;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout has to be set on the activity
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type under source. The quoted field text names
    // the field in the error raised when the view is missing or of another type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rl_topic_header = Utils.findRequiredViewAsType(source, R.id.rl_topic_header, "field 'rl_topic_header'", RelativeLayout.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.ctl_topic_detail = Utils.findRequiredViewAsType(source, R.id.ctl_topic_detail, "field 'ctl_topic_detail'", CollapsingToolbarLayout.class);
    target.iv_topic_header = Utils.findRequiredViewAsType(source, R.id.iv_topic_header, "field 'iv_topic_header'", ImageView.class);
    target.tb_topic_title = Utils.findRequiredViewAsType(source, R.id.tb_topic_title, "field 'tb_topic_title'", Toolbar.class);
    target.tv_topic_header_title = Utils.findRequiredViewAsType(source, R.id.tv_topic_header_title, "field 'tv_topic_header_title'", TextView.class);
    target.tv_topic_header_desc = Utils.findRequiredViewAsType(source, R.id.tv_topic_header_desc, "field 'tv_topic_header_desc'", TextView.class);
    target.tv_program_title = Utils.findRequiredViewAsType(source, R.id.tv_program_title, "field 'tv_program_title'", TextView.class);
    target.wv_topic_program = Utils.findRequiredViewAsType(source, R.id.wv_topic_program, "field 'wv_topic_program'", MyWebView.class);
    target.ll_topic_program = Utils.findRequiredViewAsType(source, R.id.ll_topic_program, "field 'll_topic_program'", LinearLayout.class);
    target.rv_topic_program = Utils.findRequiredViewAsType(source, R.id.rv_topic_program, "field 'rv_topic_program'", RecyclerView.class);
    target.nsv_topic_detail = Utils.findRequiredViewAsType(source, R.id.nsv_topic_detail, "field 'nsv_topic_detail'", NestedScrollView.class);
    target.rv_topic_detail = Utils.findRequiredViewAsType(source, R.id.rv_topic_detail, "field 'rv_topic_detail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so code must not touch
    // these fields after unbind.
    target.swipeRefreshLayout = null;
    target.rl_topic_header = null;
    target.app_bar_layout = null;
    target.ctl_topic_detail = null;
    target.iv_topic_header = null;
    target.tb_topic_title = null;
    target.tv_topic_header_title = null;
    target.tv_topic_header_desc = null;
    target.tv_program_title = null;
    target.wv_topic_program = null;
    target.ll_topic_program = null;
    target.rv_topic_program = null;
    target.nsv_topic_detail = null;
    target.rv_topic_detail = null;
  }
}
