/*
 * Binds the views of a GameMedalAllListFragment from an inflated layout and later releases them.
 * The constructor looks up each required view by id, stores it in the fragment's fields, and wires
 * two of them to the fragment's single onClick method through a debounced listener. unbind must
 * then be called exactly once to clear those fields and detach the listeners.
 */
package com.renleria.vgtime.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.MyViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GameMedalAllListFragment_ViewBinding implements Unbinder {
  private GameMedalAllListFragment target;

  /**
   * Kept only so unbind can detach the click listener from the rl_unbind view; the fragment's own
   * field is cleared separately.
   */
  private View unbindView;

  private View unloginView;

  @UiThread
  public GameMedalAllListFragment_ViewBinding(final GameMedalAllListFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what the lookup reports if the id is absent from source, so a
    // layout without rl_unbind fails here rather than leaving a null field to break later.
    view = Utils.findRequiredView(source, R.id.rl_unbind, "field 'rl_unbind' and method 'onClick'");
    target.rl_unbind = Utils.castView(view, R.id.rl_unbind, "field 'rl_unbind'", RelativeLayout.class);
    unbindView = view;
    // Both clickable views forward to the same target.onClick, so that method has to tell them
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unlogin, "field 'rl_unlogin' and method 'onClick'");
    target.rl_unlogin = Utils.castView(view, R.id.rl_unlogin, "field 'rl_unlogin'", RelativeLayout.class);
    unloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are only looked up and cast to each field's type. None of them gets a
    // listener, so unbind only has to null their fields.
    target.ll_medal_top_container = Utils.findRequiredViewAsType(source, R.id.ll_medal_top_container, "field 'll_medal_top_container'", LinearLayout.class);
    target.tv_medal_busy = Utils.findRequiredViewAsType(source, R.id.tv_medal_busy, "field 'tv_medal_busy'", TextView.class);
    target.ll_medal_complete_container = Utils.findRequiredViewAsType(source, R.id.ll_medal_complete_container, "field 'll_medal_complete_container'", LinearLayout.class);
    target.rl_indicator_container = Utils.findRequiredViewAsType(source, R.id.rl_indicator_container, "field 'rl_indicator_container'", RelativeLayout.class);
    target.tv_medal_complete_progress = Utils.findRequiredViewAsType(source, R.id.tv_medal_complete_progress, "field 'tv_medal_complete_progress'", TextView.class);
    target.tv_medal_complete_first_time = Utils.findRequiredViewAsType(source, R.id.tv_medal_complete_first_time, "field 'tv_medal_complete_first_time'", TextView.class);
    target.tv_medal_complete_last_time = Utils.findRequiredViewAsType(source, R.id.tv_medal_complete_last_time, "field 'tv_medal_complete_last_time'", TextView.class);
    target.viewpager_indicator = Utils.findRequiredViewAsType(source, R.id.viewpager_indicator, "field 'viewpager_indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    GameMedalAllListFragment target = this.target;
    // Clearing this.target right after this check makes a second unbind call fail here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_unbind = null;
    target.rl_unlogin = null;
    target.ll_medal_top_container = null;
    target.tv_medal_busy = null;
    target.ll_medal_complete_container = null;
    target.rl_indicator_container = null;
    target.tv_medal_complete_progress = null;
    target.tv_medal_complete_first_time = null;
    target.tv_medal_complete_last_time = null;
    target.viewpager_indicator = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the fragment.
    unbindView.setOnClickListener(null);
    unbindView = null;
    unloginView.setOnClickListener(null);
    unloginView = null;
  }
}
