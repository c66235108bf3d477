/*
 * Binds the twelve views of a MySubscriptionAdapter.NewsHolder to its fields and clears them
 * again. The constructor looks up each view in the inflated row by resource id, casts it to the
 * field's type and stores it on the holder. unbind drops the holder reference and then nulls every
 * field. A binding must exist before the holder's views are read, and unbind may run only once.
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

public class MySubscriptionAdapter$NewsHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is also how a later
   * call knows the bindings were already cleared.
   */
  private MySubscriptionAdapter.NewsHolder target;

  @UiThread
  public MySubscriptionAdapter$NewsHolder_ViewBinding(MySubscriptionAdapter.NewsHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist in source and to be of the given class. If not,
    // findRequiredViewAsType throws IllegalStateException, and its message names the quoted field.
    target.iv_listbase_head = Utils.findRequiredViewAsType(source, R.id.iv_listbase_head, "field 'iv_listbase_head'", CircleImageView.class);
    target.tv_listbase_name = Utils.findRequiredViewAsType(source, R.id.tv_listbase_name, "field 'tv_listbase_name'", TextView.class);
    target.tv_listbase_time = Utils.findRequiredViewAsType(source, R.id.tv_listbase_time, "field 'tv_listbase_time'", TextView.class);
    target.tv_listbase_tag = Utils.findRequiredViewAsType(source, R.id.tv_listbase_tag, "field 'tv_listbase_tag'", TextView.class);
    // The title field reads the tv_post_topic_horizontal_title id, not an id matching its name.
    // Changing that layout id means changing this line and the matching @BindView in NewsHolder
    // together.
    target.tv_listbase_title = Utils.findRequiredViewAsType(source, R.id.tv_post_topic_horizontal_title, "field 'tv_listbase_title'", TextView.class);
    target.tv_listbase_commentNum = Utils.findRequiredViewAsType(source, R.id.tv_listbase_commentNum, "field 'tv_listbase_commentNum'", TextView.class);
    target.tv_listbase_topic_name = Utils.findRequiredViewAsType(source, R.id.tv_listbase_topic_name, "field 'tv_listbase_topic_name'", TextView.class);
    target.iv_listbase_img = Utils.findRequiredViewAsType(source, R.id.iv_listbase_img, "field 'iv_listbase_img'", ImageView.class);
    target.iv_listbase_commentimg = Utils.findRequiredViewAsType(source, R.id.iv_listbase_commentimg, "field 'iv_listbase_commentimg'", ImageView.class);
    target.iv_listbase_gamescore = Utils.findRequiredViewAsType(source, R.id.iv_listbase_gamescore, "field 'iv_listbase_gamescore'", MyScoreImage.class);
    target.rl_post_news = Utils.findRequiredViewAsType(source, R.id.rl_post_news, "field 'rl_post_news'", RelativeLayout.class);
    target.rout_listbase_img = Utils.findRequiredViewAsType(source, R.id.rout_listbase_img, "field 'rout_listbase_img'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySubscriptionAdapter.NewsHolder target = this.target;
    // A second call fails fast here instead of nulling the fields of a holder that is no longer
    // tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_listbase_head = null;
    target.tv_listbase_name = null;
    target.tv_listbase_time = null;
    target.tv_listbase_tag = null;
    target.tv_listbase_title = null;
    target.tv_listbase_commentNum = null;
    target.tv_listbase_topic_name = null;
    target.iv_listbase_img = null;
    target.iv_listbase_commentimg = null;
    target.iv_listbase_gamescore = null;
    target.rl_post_news = null;
    target.rout_listbase_img = null;
  }
}
