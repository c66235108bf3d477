/*
 * Binds the views of an ArticleDetailActivity layout to the activity's fields and sends clicks on
 * ten views to the activity's single onClick(View), then undoes all of it in unbind. The
 * constructor looks up each view by id under a root view. It casts the ones stored in activity
 * fields to their declared types and keeps a private reference to each clicked view so unbind can
 * remove that view's listener later. unbind clears the activity's fields and the listeners exactly
 * once; a second call throws. Both steps are meant for the UI thread.
 */
package com.renleria.vgtime.activitys;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.MyWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run; unbind checks it to detect a second call.
   */
  private ArticleDetailActivity target;

  /**
   * Each of these references exists only so unbind can clear its listener; tv_title_back and six
   * of the others have no field in the activity at all.
   */
  private View viewTvTitleBack;

  private View viewIvTitleLike;

  private View viewIvTitleCollect;

  private View viewIvTitleShare;

  private View viewIvTitleReport;

  private View viewRlTabbarEditorContainer;

  private View viewTvDetailCommentNum;

  private View viewTvIndexLeft;

  private View viewTvIndexRight;

  private View viewTitleLayout;


  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // Binds against the activity's window decor view, so the layout must already be set; ids are
    // then found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.fl_common = Utils.findRequiredViewAsType(source, R.id.fl_common, "field 'fl_common'", FrameLayout.class);
    target.fl_fullscreen = Utils.findRequiredViewAsType(source, R.id.fl_fullscreen, "field 'fl_fullscreen'", FrameLayout.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.iv_title_collect, "field 'iv_title_collect' and method 'onClick'");
    target.iv_title_collect = Utils.castView(view, R.id.iv_title_collect, "field 'iv_title_collect'", ImageView.class);
    viewIvTitleCollect = view;
    // DebouncingOnClickListener ignores a click that comes too closely after an earlier one, so a
    // double tap reaches onClick once; the activity tells the ten views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_like, "field 'iv_title_like' and method 'onClick'");
    target.iv_title_like = Utils.castView(view, R.id.iv_title_like, "field 'iv_title_like'", ImageView.class);
    viewIvTitleLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_page_index_new = Utils.findRequiredViewAsType(source, R.id.ll_page_index_new, "field 'll_page_index_new'", LinearLayout.class);
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.wv_common, "field 'myWebView'", MyWebView.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.recyclerview_index_horizontal = Utils.findRequiredViewAsType(source, R.id.recyclerview_index_horizontal, "field 'recyclerview_index_horizontal'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_comment_num, "field 'tv_detail_comment_num' and method 'onClick'");
    target.tv_detail_comment_num = Utils.castView(view, R.id.tv_detail_comment_num, "field 'tv_detail_comment_num'", TextView.class);
    viewTvDetailCommentNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the six after it are only click targets, so the error description mentions
    // just the method and nothing is stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClick'");
    viewTvTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_share, "method 'onClick'");
    viewIvTitleShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_report, "method 'onClick'");
    viewIvTitleReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tabbar_editor_container, "method 'onClick'");
    viewRlTabbarEditorContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_left, "method 'onClick'");
    viewTvIndexLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_index_right, "method 'onClick'");
    viewTvIndexRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'onClick'");
    viewTitleLayout = view;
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
    ArticleDetailActivity target = this.target;
    // A second unbind fails here instead of touching an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields gives a NullPointerException, so the activity
    // must not reach its views after unbinding.
    target.fl_common = null;
    target.fl_fullscreen = null;
    target.iv_title_collect = null;
    target.iv_title_like = null;
    target.ll_bottom = null;
    target.ll_page_index_new = null;
    target.myWebView = null;
    target.pb_loading = null;
    target.recyclerview_index_horizontal = null;
    target.tv_detail_comment_num = null;

    // Each anonymous listener holds target, so removing the listeners before dropping the
    // references stops the views from keeping the activity reachable.
    viewTvTitleBack.setOnClickListener(null);
    viewTvTitleBack = null;
    viewIvTitleLike.setOnClickListener(null);
    viewIvTitleLike = null;
    viewIvTitleCollect.setOnClickListener(null);
    viewIvTitleCollect = null;
    viewIvTitleShare.setOnClickListener(null);
    viewIvTitleShare = null;
    viewIvTitleReport.setOnClickListener(null);
    viewIvTitleReport = null;
    viewRlTabbarEditorContainer.setOnClickListener(null);
    viewRlTabbarEditorContainer = null;
    viewTvDetailCommentNum.setOnClickListener(null);
    viewTvDetailCommentNum = null;
    viewTvIndexLeft.setOnClickListener(null);
    viewTvIndexLeft = null;
    viewTvIndexRight.setOnClickListener(null);
    viewTvIndexRight = null;
    viewTitleLayout.setOnClickListener(null);
    viewTitleLayout = null;
  }
}
