/*
 * Binds the @BindView fields of TopicDetailActivity to views found under a root view, and wires
 * the back and subscribe views to the activity's onClick. Each lookup is required, so the
 * constructor must run after the layout is set; a missing view, or one of another type, makes it
 * throw. unbind reverses the work by nulling every field and removing both click listeners, and it
 * may be called only once.
 */
package com.renleria.vgtime.activitys.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.EmptyLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private TopicDetailActivity target;

  /**
   * Holds the back view so unbind can still remove its listener after the activity's field has
   * been nulled.
   */
  private View viewToolbarBack;

  private View viewToolbarSubscribe;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the exception thrown when the view is missing or has another
    // type.
    target.empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'empty'", EmptyLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rl_topic_header = Utils.findRequiredViewAsType(source, R.id.rl_topic_header, "field 'rl_topic_header'", RelativeLayout.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.ctl_topic_detail = Utils.findRequiredViewAsType(source, R.id.ctl_topic_detail, "field 'ctl_topic_detail'", CollapsingToolbarLayout.class);
    target.iv_topic_header = Utils.findRequiredViewAsType(source, R.id.iv_topic_header, "field 'iv_topic_header'", ImageView.class);
    target.tb_topic_title = Utils.findRequiredViewAsType(source, R.id.tb_topic_title, "field 'tb_topic_title'", Toolbar.class);
    target.tv_topic_header_title = Utils.findRequiredViewAsType(source, R.id.tv_topic_header_title, "field 'tv_topic_header_title'", TextView.class);
    target.tv_topic_header_desc = Utils.findRequiredViewAsType(source, R.id.tv_topic_header_desc, "field 'tv_topic_header_desc'", TextView.class);
    target.nsv_topic_detail = Utils.findRequiredViewAsType(source, R.id.nsv_topic_detail, "field 'nsv_topic_detail'", NestedScrollView.class);
    target.rv_topic_detail = Utils.findRequiredViewAsType(source, R.id.rv_topic_detail, "field 'rv_topic_detail'", RecyclerView.class);
    // One lookup serves both the field and the click listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_back, "field 'tv_toolbar_back' and method 'onClick'");
    target.tv_toolbar_back = Utils.castView(view, R.id.tv_toolbar_back, "field 'tv_toolbar_back'", TextView.class);
    viewToolbarBack = view;
    // The debouncing listener suppresses rapid repeat clicks. It passes the clicked view to
    // onClick, whose id selects the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_subscribe, "field 'tv_toolbar_subscribe' and method 'onClick'");
    target.tv_toolbar_subscribe = Utils.castView(view, R.id.tv_toolbar_subscribe, "field 'tv_toolbar_subscribe'", TextView.class);
    viewToolbarSubscribe = view;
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
    TopicDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.empty = null;
    target.swipeRefreshLayout = null;
    target.rl_topic_header = null;
    target.app_bar_layout = null;
    target.ctl_topic_detail = null;
    target.iv_topic_header = null;
    target.tb_topic_title = null;
    target.tv_topic_header_title = null;
    target.tv_topic_header_desc = null;
    target.nsv_topic_detail = null;
    target.rv_topic_detail = null;
    target.tv_toolbar_back = null;
    target.tv_toolbar_title = null;
    target.tv_toolbar_subscribe = null;

    // Removing the listeners releases the anonymous classes, which hold the target.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewToolbarSubscribe.setOnClickListener(null);
    viewToolbarSubscribe = null;
  }
}
