/*
 * Fills the four view fields of TopicRecommendAdapter.MyViewHolder from a row view by resource id
 * and nulls them on unbind. Each lookup throws an exception if its id is missing or the view has
 * another type.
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

public class TopicRecommendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TopicRecommendAdapter.MyViewHolder holder;

  @UiThread
  public TopicRecommendAdapter$MyViewHolder_ViewBinding(TopicRecommendAdapter.MyViewHolder holder,
      View source) {
    this.holder = holder;

    holder.iv_topic_cover = Utils.findRequiredViewAsType(source, R.id.iv_topic_cover, "field 'iv_topic_cover'", ImageView.class);
    holder.tv_topic_title = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tv_topic_title'", TextView.class);
    holder.tv_topic_author = Utils.findRequiredViewAsType(source, R.id.tv_topic_author, "field 'tv_topic_author'", TextView.class);
    holder.tv_topic_time = Utils.findRequiredViewAsType(source, R.id.tv_topic_time, "field 'tv_topic_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicRecommendAdapter.MyViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored holder first makes any second unbind call throw the exception above.
    this.holder = null;

    holder.iv_topic_cover = null;
    holder.tv_topic_title = null;
    holder.tv_topic_author = null;
    holder.tv_topic_time = null;
  }
}
