/*
 * Connects the five view fields of a PsnGameMedalListAdapter.ItemHolder to the views in one medal
 * row when the holder calls ButterKnife.bind, and releases them in unbind. Each lookup throws if
 * the row lacks that id or holds a different view type. unbind drops the target reference before
 * nulling the fields and throws if the bindings were already cleared.
 */
package com.renleria.vgtime.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class PsnGameMedalListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private PsnGameMedalListAdapter.ItemHolder target;

  @UiThread
  public PsnGameMedalListAdapter$ItemHolder_ViewBinding(PsnGameMedalListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    target.iv_medal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'iv_medal'", ImageView.class);
    target.iv_medal_cup = Utils.findRequiredViewAsType(source, R.id.iv_medal_cup, "field 'iv_medal_cup'", ImageView.class);
    target.tv_medal_title = Utils.findRequiredViewAsType(source, R.id.tv_medal_title, "field 'tv_medal_title'", TextView.class);
    target.tv_medal_description = Utils.findRequiredViewAsType(source, R.id.tv_medal_description, "field 'tv_medal_description'", TextView.class);
    target.tv_medal_cup_time = Utils.findRequiredViewAsType(source, R.id.tv_medal_cup_time, "field 'tv_medal_cup_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsnGameMedalListAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.iv_medal = null;
    target.iv_medal_cup = null;
    target.tv_medal_title = null;
    target.tv_medal_description = null;
    target.tv_medal_cup_time = null;
  }
}
