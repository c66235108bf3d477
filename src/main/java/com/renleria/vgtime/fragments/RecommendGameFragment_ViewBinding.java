/*
 * Connects RecommendGameFragment to its layout with ButterKnife. The constructor looks up each
 * view in `source` by id and stores it in a fragment field. Six of those views get a click
 * listener that forwards to the fragment's single `onClick`. `unbind` reverses all of this: it
 * nulls the fragment fields and detaches the listeners. It must run only once, after the
 * constructor; a second call throws.
 */
package com.renleria.vgtime.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.EmptyLayout;
import com.renleria.vgtime.widget.flingswipe.SwipeFlingAdapterView;

public class RecommendGameFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null until `unbind`, which sets it to null to mark the
   * bindings as cleared.
   */
  private RecommendGameFragment target;

  /**
   * Each *ClickView field keeps a view that got a listener. This lets `unbind` detach the listener
   * after the matching fragment field has already been nulled.
   */
  private View emptyClickView;
  private View wantPlayClickView;
  private View playingClickView;
  private View playedClickView;
  private View clearClickView;
  private View noInterestingClickView;

  /**
   * `findRequiredView` and `findRequiredViewAsType` fail with an exception when an id is absent
   * from `source`. The quoted text names the field in that error. `castView` also fails when the
   * view is not of the expected class.
   */
  @UiThread
  public RecommendGameFragment_ViewBinding(final RecommendGameFragment target, View source) {
    this.target = target;

    View view;
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    // The view is looked up once as a plain View and then cast. That way the same object becomes
    // both the `empty` field and the click source kept in `emptyClickView`.
    view = Utils.findRequiredView(source, R.id.view_empty, "field 'empty' and method 'onClick'");
    target.empty = Utils.castView(view, R.id.view_empty, "field 'empty'", EmptyLayout.class);
    emptyClickView = view;
    // `DebouncingOnClickListener` filters out rapid repeated clicks before calling `doClick`. All
    // six listeners call the same `target.onClick`, so the fragment must tell them apart by the
    // view passed in, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipe_view, "field 'swipeView'", SwipeFlingAdapterView.class);
    target.rl_operation = Utils.findRequiredViewAsType(source, R.id.rl_operation, "field 'rl_operation'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_want_play, "field 'iv_want_play' and method 'onClick'");
    target.iv_want_play = Utils.castView(view, R.id.iv_want_play, "field 'iv_want_play'", ImageView.class);
    wantPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_playing, "field 'iv_playing' and method 'onClick'");
    target.iv_playing = Utils.castView(view, R.id.iv_playing, "field 'iv_playing'", ImageView.class);
    playingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_played, "field 'iv_played' and method 'onClick'");
    target.iv_played = Utils.castView(view, R.id.iv_played, "field 'iv_played'", ImageView.class);
    playedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `tv_clear` is bound without a listener, unlike `iv_clear` above. Only the image reacts to
    // clicks.
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_interesting, "field 'tv_no_interesting' and method 'onClick'");
    target.tv_no_interesting = Utils.castView(view, R.id.tv_no_interesting, "field 'tv_no_interesting'", TextView.class);
    noInterestingClickView = view;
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
    RecommendGameFragment target = this.target;
    // Reading the field into a local first allows it to be cleared before the views are released.
    // A second `unbind` finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_recommend = null;
    target.empty = null;
    target.swipeRefreshLayout = null;
    target.swipeView = null;
    target.rl_operation = null;
    target.iv_want_play = null;
    target.iv_playing = null;
    target.iv_played = null;
    target.iv_clear = null;
    target.tv_clear = null;
    target.tv_no_interesting = null;

    // Removing the listeners matters because each anonymous listener captures `target`. Views that
    // outlive the fragment would otherwise keep it reachable.
    emptyClickView.setOnClickListener(null);
    emptyClickView = null;
    wantPlayClickView.setOnClickListener(null);
    wantPlayClickView = null;
    playingClickView.setOnClickListener(null);
    playingClickView = null;
    playedClickView.setOnClickListener(null);
    playedClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    noInterestingClickView.setOnClickListener(null);
    noInterestingClickView = null;
  }
}
