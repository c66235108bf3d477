/*
 * Connects each view field of the award row holder to its view in the inflated row, and later
 * clears those fields again. The constructor looks up eight views by resource id and casts each to
 * its field's type. unbind sets the same fields to null and drops the holder reference, so it can
 * run only once per binding.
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
 * ButterKnife.bind in the holder finds this class through the holder's class name, so renaming
 * either side breaks the lookup.
 */
public class GameAwardTopicDetailInnerAdapter$LinearViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterward marks the binding as released.
   */
  private GameAwardTopicDetailInnerAdapter.LinearViewHolder target;

  @UiThread
  public GameAwardTopicDetailInnerAdapter$LinearViewHolder_ViewBinding(
      GameAwardTopicDetailInnerAdapter.LinearViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type; the quoted
    // text names the field in that error.
    target.iv_game_topic_award_cover = Utils.findRequiredViewAsType(source, R.id.iv_game_topic_award_cover, "field 'iv_game_topic_award_cover'", ImageView.class);
    target.iv_game_topic_award_score = Utils.findRequiredViewAsType(source, R.id.iv_game_topic_award_score, "field 'iv_game_topic_award_score'", MyScoreImage.class);
    target.iv_game_topic_award_saletag = Utils.findRequiredViewAsType(source, R.id.iv_game_topic_award_saletag, "field 'iv_game_topic_award_saletag'", ImageView.class);
    target.tv_game_topic_award_desc = Utils.findRequiredViewAsType(source, R.id.tv_game_topic_award_desc, "field 'tv_game_topic_award_desc'", TextView.class);
    target.tv_game_topic_award_title = Utils.findRequiredViewAsType(source, R.id.tv_game_topic_award_title, "field 'tv_game_topic_award_title'", TextView.class);
    target.tv_game_topic_award_platform = Utils.findRequiredViewAsType(source, R.id.tv_game_topic_award_platform, "field 'tv_game_topic_award_platform'", TextView.class);
    target.tv_game_topic_award_review_desc = Utils.findRequiredViewAsType(source, R.id.tv_game_topic_award_review_desc, "field 'tv_game_topic_award_review_desc'", TextView.class);
    target.tv_game_topic_time = Utils.findRequiredViewAsType(source, R.id.tv_game_topic_time, "field 'tv_game_topic_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAwardTopicDetailInnerAdapter.LinearViewHolder target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_game_topic_award_cover = null;
    target.iv_game_topic_award_score = null;
    target.iv_game_topic_award_saletag = null;
    target.tv_game_topic_award_desc = null;
    target.tv_game_topic_award_title = null;
    target.tv_game_topic_award_platform = null;
    target.tv_game_topic_award_review_desc = null;
    target.tv_game_topic_time = null;
  }
}
