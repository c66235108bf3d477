/*
 * Binds the six views of an inner topic row into the holder's fields by resource id, and clears
 * them on unbind. The order is construct first, then at most one unbind; a second call throws
 * because target is already null.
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
import com.renleria.vgtime.widget.MyScoreImage;

/**
 * ButterKnife.bind in LinearViewHolder locates this class from the holder's class name.
 */
public class GameTopicDetailInnerAdapter$LinearViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private GameTopicDetailInnerAdapter.LinearViewHolder target;

  @UiThread
  public GameTopicDetailInnerAdapter$LinearViewHolder_ViewBinding(
      GameTopicDetailInnerAdapter.LinearViewHolder target, View source) {
    this.target = target;

    target.iv_game_topic_linear_cover = Utils.findRequiredViewAsType(source, R.id.iv_game_topic_linear_cover, "field 'iv_game_topic_linear_cover'", ImageView.class);
    // The score view must be a MyScoreImage in the row layout; a missing id or a different type
    // makes this lookup throw.
    target.iv_game_topic_linear_score = Utils.findRequiredViewAsType(source, R.id.iv_game_topic_linear_score, "field 'iv_game_topic_linear_score'", MyScoreImage.class);
    target.iv_game_topic_linear_saletag = Utils.findRequiredViewAsType(source, R.id.iv_game_topic_linear_saletag, "field 'iv_game_topic_linear_saletag'", ImageView.class);
    target.tv_game_topic_linear_title = Utils.findRequiredViewAsType(source, R.id.tv_game_topic_linear_title, "field 'tv_game_topic_linear_title'", TextView.class);
    target.tv_game_topic_linear_desc = Utils.findRequiredViewAsType(source, R.id.tv_game_topic_linear_desc, "field 'tv_game_topic_linear_desc'", TextView.class);
    target.tv_game_topic_linear_platform = Utils.findRequiredViewAsType(source, R.id.tv_game_topic_linear_platform, "field 'tv_game_topic_linear_platform'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTopicDetailInnerAdapter.LinearViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null, so touching them before binding again would
    // fail.
    target.iv_game_topic_linear_cover = null;
    target.iv_game_topic_linear_score = null;
    target.iv_game_topic_linear_saletag = null;
    target.tv_game_topic_linear_title = null;
    target.tv_game_topic_linear_desc = null;
    target.tv_game_topic_linear_platform = null;
  }
}
