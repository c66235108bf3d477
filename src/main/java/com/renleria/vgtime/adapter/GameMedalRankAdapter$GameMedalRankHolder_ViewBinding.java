/*
 * Binds the six views of a medal rank row into the holder's fields by resource id, and unbind
 * nulls them again. unbind can run only once, because it clears the holder reference first.
 */
package com.renleria.vgtime.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.CircleImageView;

/**
 * ButterKnife.bind finds this class through the holder's class name.
 */
public class GameMedalRankAdapter$GameMedalRankHolder_ViewBinding implements Unbinder {
  private GameMedalRankAdapter.GameMedalRankHolder target;

  @UiThread
  public GameMedalRankAdapter$GameMedalRankHolder_ViewBinding(
      GameMedalRankAdapter.GameMedalRankHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView in the layout, otherwise this lookup throws; the quoted
    // text names the field in that error.
    target.ci_medalrank_avatar = Utils.findRequiredViewAsType(source, R.id.ci_medalrank_avatar, "field 'ci_medalrank_avatar'", CircleImageView.class);
    target.tv_medalrank_rank = Utils.findRequiredViewAsType(source, R.id.tv_medalrank_rank, "field 'tv_medalrank_rank'", TextView.class);
    target.tv_medalrank_psnid = Utils.findRequiredViewAsType(source, R.id.tv_medalrank_psnid, "field 'tv_medalrank_psnid'", TextView.class);
    target.tv_medalrank_username = Utils.findRequiredViewAsType(source, R.id.tv_medalrank_username, "field 'tv_medalrank_username'", TextView.class);
    target.tv_medalrank_userlevel = Utils.findRequiredViewAsType(source, R.id.tv_medalrank_userlevel, "field 'tv_medalrank_userlevel'", TextView.class);
    target.tv_medalrank_content = Utils.findRequiredViewAsType(source, R.id.tv_medalrank_content, "field 'tv_medalrank_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameMedalRankAdapter.GameMedalRankHolder target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null until it is bound again.
    target.ci_medalrank_avatar = null;
    target.tv_medalrank_rank = null;
    target.tv_medalrank_psnid = null;
    target.tv_medalrank_username = null;
    target.tv_medalrank_userlevel = null;
    target.tv_medalrank_content = null;
  }
}
