/*
 * Assigns the eight view fields of TopicNewsAdapter.VideoHolder from a row view by resource id and
 * nulls them again on unbind, which throws if called a second time.
 */
package com.renleria.vgtime.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class TopicNewsAdapter$VideoHolder_ViewBinding implements Unbinder {
  private TopicNewsAdapter.VideoHolder holder;

  @UiThread
  public TopicNewsAdapter$VideoHolder_ViewBinding(TopicNewsAdapter.VideoHolder holder,
      View source) {
    this.holder = holder;

    // Field names differ from the ids they read; for example tv_listbase_videotime comes from
    // tv_post_video_duration. Renaming an id in the layout therefore means changing the id here,
    // not the field.
    holder.tv_listbase_videotitle = Utils.findRequiredViewAsType(source, R.id.tv_post_video_title, "field 'tv_listbase_videotitle'", TextView.class);
    holder.tv_listbase_videotime = Utils.findRequiredViewAsType(source, R.id.tv_post_video_duration, "field 'tv_listbase_videotime'", TextView.class);
    holder.tv_listbase_publishdate = Utils.findRequiredViewAsType(source, R.id.tv_post_video_time, "field 'tv_listbase_publishdate'", TextView.class);
    holder.tv_listbase_video_tag = Utils.findRequiredViewAsType(source, R.id.tv_post_video_tag, "field 'tv_listbase_video_tag'", TextView.class);
    holder.iv_listbase_videoimgs = Utils.findRequiredViewAsType(source, R.id.iv_post_video_cover, "field 'iv_listbase_videoimgs'", ImageView.class);
    holder.iv_listbase_bgvideocorlor = Utils.findRequiredViewAsType(source, R.id.iv_post_video_cover_bg, "field 'iv_listbase_bgvideocorlor'", ImageView.class);
    // rout_listbase_video has to be filled here, because VideoHolder's constructor reads its
    // layout parameters right after ButterKnife.bind returns.
    holder.rout_listbase_video = Utils.findRequiredViewAsType(source, R.id.rl_post_video, "field 'rout_listbase_video'", RelativeLayout.class);
    holder.ll_post_video = Utils.findRequiredViewAsType(source, R.id.ll_post_video, "field 'll_post_video'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicNewsAdapter.VideoHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the holder first marks this binding as spent, and the IllegalStateException above
    // relies on that.
    this.holder = null;

    holder.tv_listbase_videotitle = null;
    holder.tv_listbase_videotime = null;
    holder.tv_listbase_publishdate = null;
    holder.tv_listbase_video_tag = null;
    holder.iv_listbase_videoimgs = null;
    holder.iv_listbase_bgvideocorlor = null;
    holder.rout_listbase_video = null;
    holder.ll_post_video = null;
  }
}
