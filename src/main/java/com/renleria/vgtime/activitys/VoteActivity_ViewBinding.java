/*
 * Binds VoteActivity's vote button, two text views, swipe-refresh layout and list to its fields,
 * and sends debounced clicks on the button to the activity's onClick. unbind clears all of them
 * once and throws if it is called again.
 */
package com.renleria.vgtime.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class VoteActivity_ViewBinding implements Unbinder {
  private VoteActivity target;

  private View viewBtnVote;

  @UiThread
  public VoteActivity_ViewBinding(VoteActivity target) {
    // Looks up the ids under the window decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoteActivity_ViewBinding(final VoteActivity target, View source) {
    this.target = target;

    View view;
    // The button is looked up once and then cast, so the field and the click listener share the
    // same view.
    view = Utils.findRequiredView(source, R.id.btn_vote, "field 'btn_vote' and method 'onClick'");
    target.btn_vote = Utils.castView(view, R.id.btn_vote, "field 'btn_vote'", Button.class);
    viewBtnVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoteActivity target = this.target;
    // A second unbind fails here instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_vote = null;
    target.tv_name = null;
    target.tv_remark = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // The listener holds the activity, so it is removed before the reference is dropped.
    viewBtnVote.setOnClickListener(null);
    viewBtnVote = null;
  }
}
