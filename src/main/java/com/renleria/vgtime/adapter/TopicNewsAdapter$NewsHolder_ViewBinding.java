/*
 * Looks up each view field of TopicNewsAdapter.NewsHolder in a row view by resource id and assigns
 * it, and unbind nulls those fields again. The constructor has to run before any holder field is
 * read. unbind may be called only once per binding, because the stored holder reference is dropped
 * on the first call.
 */
package com.renleria.vgtime.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.CircleImageView;
import com.renleria.vgtime.widget.MyScoreImage;

public class TopicNewsAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private TopicNewsAdapter.NewsHolder holder;

  @UiThread
  public TopicNewsAdapter$NewsHolder_ViewBinding(TopicNewsAdapter.NewsHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup goes through Butter Knife's Utils.findRequiredViewAsType. It throws an exception
    // carrying the quoted field description when the id is absent from source or the view has
    // another type, so the row layout must contain all twelve ids.
    holder.iv_listbase_head = Utils.findRequiredViewAsType(source, R.id.iv_listbase_head, "field 'iv_listbase_head'", CircleImageView.class);
    holder.tv_listbase_name = Utils.findRequiredViewAsType(source, R.id.tv_listbase_name, "field 'tv_listbase_name'", TextView.class);
    holder.tv_listbase_time = Utils.findRequiredViewAsType(source, R.id.tv_listbase_time, "field 'tv_listbase_time'", TextView.class);
    holder.tv_listbase_tag = Utils.findRequiredViewAsType(source, R.id.tv_listbase_tag, "field 'tv_listbase_tag'", TextView.class);
    // The title field is bound to the tv_post_topic_horizontal_title id, not to an id matching its
    // own name; the description string still names the field.
    holder.tv_listbase_title = Utils.findRequiredViewAsType(source, R.id.tv_post_topic_horizontal_title, "field 'tv_listbase_title'", TextView.class);
    holder.tv_listbase_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_listbase_commentNum, "field 'tv_listbase_commentNum'", TextView.class);
    holder.tv_listbase_topic_name = Utils.findRequiredViewAsType(source, R.id.tv_listbase_topic_name, "field 'tv_listbase_topic_name'", TextView.class);
    holder.iv_listbase_img = Utils.findRequiredViewAsType(source, R.id.iv_listbase_img, "field 'iv_listbase_img'", ImageView.class);
    holder.iv_listbase_commentimg = Utils.findRequiredViewAsType(source, R.id.iv_listbase_commentimg, "field 'iv_listbase_commentimg'", ImageView.class);
    holder.iv_listbase_gamescore = Utils.findRequiredViewAsType(source, R.id.iv_listbase_gamescore, "field 'iv_listbase_gamescore'", MyScoreImage.class);
    holder.rl_post_news = Utils.findRequiredViewAsType(source, R.id.rl_post_news, "field 'rl_post_news'", RelativeLayout.class);
    holder.rout_listbase_img = Utils.findRequiredViewAsType(source, R.id.rout_listbase_img, "field 'rout_listbase_img'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicNewsAdapter.NewsHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields are nulled, so a repeat call throws instead of
    // nulling an already cleared holder.
    this.holder = null;

    holder.iv_listbase_head = null;
    holder.tv_listbase_name = null;
    holder.tv_listbase_time = null;
    holder.tv_listbase_tag = null;
    holder.tv_listbase_title = null;
    holder.tv_listbase_commentNum = null;
    holder.tv_listbase_topic_name = null;
    holder.iv_listbase_img = null;
    holder.iv_listbase_commentimg = null;
    holder.iv_listbase_gamescore = null;
    holder.rl_post_news = null;
    holder.rout_listbase_img = null;
  }
}
