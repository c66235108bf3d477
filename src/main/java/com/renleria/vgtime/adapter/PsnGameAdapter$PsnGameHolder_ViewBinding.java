/*
 * Connects the view fields of a PsnGameAdapter.PsnGameHolder to the views inside one inflated list
 * row, and releases them later. The constructor runs when the holder's constructor calls
 * ButterKnife.bind. It looks up each of the eleven views by resource id in the row and stores it
 * on the holder. unbind drops its own target reference first and then nulls the same eleven
 * fields. The holder's fields are usable only between those two calls, and unbind may run only
 * once.
 */
package com.renleria.vgtime.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class PsnGameAdapter$PsnGameHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null so that a second unbind call can be detected.
   */
  private PsnGameAdapter.PsnGameHolder target;

  @UiThread
  public PsnGameAdapter$PsnGameHolder_ViewBinding(PsnGameAdapter.PsnGameHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row has no view with that id or the
    // view is of another type, so the row layout must contain every one of these ids.
    target.iv_list_game_img = Utils.findRequiredViewAsType(source, R.id.iv_list_game_img, "field 'iv_list_game_img'", ImageView.class);
    target.tv_list_game_version = Utils.findRequiredViewAsType(source, R.id.tv_list_game_version, "field 'tv_list_game_version'", TextView.class);
    target.tv_list_game_platform_ps3 = Utils.findRequiredViewAsType(source, R.id.tv_list_game_platform_ps3, "field 'tv_list_game_platform_ps3'", TextView.class);
    target.tv_list_game_platform_ps4 = Utils.findRequiredViewAsType(source, R.id.tv_list_game_platform_ps4, "field 'tv_list_game_platform_ps4'", TextView.class);
    target.tv_list_game_platform_psv = Utils.findRequiredViewAsType(source, R.id.tv_list_game_platform_psv, "field 'tv_list_game_platform_psv'", TextView.class);
    target.tv_list_game_title = Utils.findRequiredViewAsType(source, R.id.tv_list_game_title, "field 'tv_list_game_title'", TextView.class);
    target.tv_list_game_perfection = Utils.findRequiredViewAsType(source, R.id.tv_list_game_perfection, "field 'tv_list_game_perfection'", TextView.class);
    target.tv_list_game_trophy = Utils.findRequiredViewAsType(source, R.id.tv_list_game_trophy, "field 'tv_list_game_trophy'", TextView.class);
    target.pb_list_my_progress = Utils.findRequiredViewAsType(source, R.id.pb_list_my_progress, "field 'pb_list_my_progress'", ProgressBar.class);
    target.tv_list_my_progress = Utils.findRequiredViewAsType(source, R.id.tv_list_my_progress, "field 'tv_list_my_progress'", TextView.class);
    target.tv_list_played_count = Utils.findRequiredViewAsType(source, R.id.tv_list_played_count, "field 'tv_list_played_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsnGameAdapter.PsnGameHolder target = this.target;
    // A second call finds target already null and throws, so unbinding twice is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_list_game_img = null;
    target.tv_list_game_version = null;
    target.tv_list_game_platform_ps3 = null;
    target.tv_list_game_platform_ps4 = null;
    target.tv_list_game_platform_psv = null;
    target.tv_list_game_title = null;
    target.tv_list_game_perfection = null;
    target.tv_list_game_trophy = null;
    target.pb_list_my_progress = null;
    target.tv_list_my_progress = null;
    target.tv_list_played_count = null;
  }
}
