/*
 * Binds the eight views of a MySubscriptionAdapter.VideoHolder to its fields and clears them again
 * in unbind. The field names do not match the row's tv_post_video_*, iv_post_video_*,
 * rl_post_video and ll_post_video ids. So when a lookup fails, the quoted field name in its
 * message is what identifies it.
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

public class MySubscriptionAdapter$VideoHolder_ViewBinding implements Unbinder {
  private MySubscriptionAdapter.VideoHolder target;

  @UiThread
  public MySubscriptionAdapter$VideoHolder_ViewBinding(MySubscriptionAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // If any id is missing from the inflated video row, or the view is of another class, this
    // throws IllegalStateException while the holder is being built. That happens before
    // VideoHolder sizes its cover area.
    target.tv_listbase_videotitle = Utils.findRequiredViewAsType(source, R.id.tv_post_video_title, "field 'tv_listbase_videotitle'", TextView.class);
    target.tv_listbase_videotime = Utils.findRequiredViewAsType(source, R.id.tv_post_video_duration, "field 'tv_listbase_videotime'", TextView.class);
    target.tv_listbase_publishdate = Utils.findRequiredViewAsType(source, R.id.tv_post_video_time, "field 'tv_listbase_publishdate'", TextView.class);
    target.tv_listbase_video_tag = Utils.findRequiredViewAsType(source, R.id.tv_post_video_tag, "field 'tv_listbase_video_tag'", TextView.class);
    target.iv_listbase_videoimgs = Utils.findRequiredViewAsType(source, R.id.iv_post_video_cover, "field 'iv_listbase_videoimgs'", ImageView.class);
    target.iv_listbase_bgvideocorlor = Utils.findRequiredViewAsType(source, R.id.iv_post_video_cover_bg, "field 'iv_listbase_bgvideocorlor'", ImageView.class);
    target.rout_listbase_video = Utils.findRequiredViewAsType(source, R.id.rl_post_video, "field 'rout_listbase_video'", RelativeLayout.class);
    target.ll_post_video = Utils.findRequiredViewAsType(source, R.id.ll_post_video, "field 'll_post_video'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscriptionAdapter.VideoHolder target = this.target;
    // this.target is cleared before the fields, so a repeated call reaches this check and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive its views without keeping them reachable.
    target.tv_listbase_videotitle = null;
    target.tv_listbase_videotime = null;
    target.tv_listbase_publishdate = null;
    target.tv_listbase_video_tag = null;
    target.iv_listbase_videoimgs = null;
    target.iv_listbase_bgvideocorlor = null;
    target.rout_listbase_video = null;
    target.ll_post_video = null;
  }
}
