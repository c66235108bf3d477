/*
 * Connects the eight view fields of a TagGamePlatformsAdapter.GameHolder, including its
 * MyScoreImage score widget, to the views in one game row, and releases them again. The
 * constructor runs when the holder calls ButterKnife.bind with the inflated row and looks up each
 * view by resource id. unbind nulls its target reference and then the same eight fields, so the
 * holder's fields are usable only between the two calls.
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

public class TagGamePlatformsAdapter$GameHolder_ViewBinding implements Unbinder {
  private TagGamePlatformsAdapter.GameHolder target;

  @UiThread
  public TagGamePlatformsAdapter$GameHolder_ViewBinding(TagGamePlatformsAdapter.GameHolder target,
      View source) {
    this.target = target;

    target.tv_listbase_gametitle = Utils.findRequiredViewAsType(source, R.id.tv_listbase_gametitle, "field 'tv_listbase_gametitle'", TextView.class);
    target.tv_listbase_gameplatform = Utils.findRequiredViewAsType(source, R.id.tv_listbase_gameplatform, "field 'tv_listbase_gameplatform'", TextView.class);
    target.tv_listbase_gamearticle_time = Utils.findRequiredViewAsType(source, R.id.tv_listbase_gamearticle_time, "field 'tv_listbase_gamearticle_time'", TextView.class);
    target.iv_listbase_gameimg = Utils.findRequiredViewAsType(source, R.id.iv_listbase_gameimg, "field 'iv_listbase_gameimg'", ImageView.class);
    target.iv_listbase_gamesaletag = Utils.findRequiredViewAsType(source, R.id.iv_listbase_gamesaletag, "field 'iv_listbase_gamesaletag'", ImageView.class);
    target.iv_listbase_calendar = Utils.findRequiredViewAsType(source, R.id.iv_listbase_calendar, "field 'iv_listbase_calendar'", ImageView.class);
    // The score view must be a MyScoreImage in the layout; a plain ImageView with this id fails
    // the type check and the binding throws.
    target.iv_listbase_gamescore = Utils.findRequiredViewAsType(source, R.id.iv_listbase_gamescore, "field 'iv_listbase_gamescore'", MyScoreImage.class);
    target.tv_listbase_gamedesc = Utils.findRequiredViewAsType(source, R.id.tv_listbase_gamedesc, "field 'tv_listbase_gamedesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagGamePlatformsAdapter.GameHolder target = this.target;
    // Throws on a second call, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_listbase_gametitle = null;
    target.tv_listbase_gameplatform = null;
    target.tv_listbase_gamearticle_time = null;
    target.iv_listbase_gameimg = null;
    target.iv_listbase_gamesaletag = null;
    target.iv_listbase_calendar = null;
    target.iv_listbase_gamescore = null;
    target.tv_listbase_gamedesc = null;
  }
}
