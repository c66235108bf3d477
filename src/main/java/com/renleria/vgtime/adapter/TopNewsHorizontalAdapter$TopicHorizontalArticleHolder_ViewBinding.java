/*
 * Binds the three title TextViews of a TopicHorizontalArticleHolder to views in its item layout
 * and clears them again. The constructor looks up each view by id under the source view and stores
 * it in the holder's field. unbind drops the holder reference and sets those fields to null, and
 * it can succeed only once per binding.
 */
package com.renleria.vgtime.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class TopNewsHorizontalAdapter$TopicHorizontalArticleHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields this binding fills. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private TopNewsHorizontalAdapter.TopicHorizontalArticleHolder target;

  @UiThread
  public TopNewsHorizontalAdapter$TopicHorizontalArticleHolder_ViewBinding(
      TopNewsHorizontalAdapter.TopicHorizontalArticleHolder target, View source) {
    this.target = target;

    // This is a required lookup of each view. The quoted field name only serves to describe the
    // failure if the id is missing or the view is not a TextView.
    target.tv_top_news_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_top_news_title_1, "field 'tv_top_news_title_1'", TextView.class);
    target.tv_top_news_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_top_news_title_2, "field 'tv_top_news_title_2'", TextView.class);
    target.tv_top_news_title_3 = Utils.findRequiredViewAsType(source, R.id.tv_top_news_title_3, "field 'tv_top_news_title_3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopNewsHorizontalAdapter.TopicHorizontalArticleHolder target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_news_title_1 = null;
    target.tv_top_news_title_2 = null;
    target.tv_top_news_title_3 = null;
  }
}
