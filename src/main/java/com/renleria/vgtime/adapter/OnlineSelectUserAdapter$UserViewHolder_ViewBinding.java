/*
 * Binds the avatar and name views of an OnlineSelectUserAdapter.UserViewHolder and clears them in
 * unbind, which may run only once.
 */
package com.renleria.vgtime.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.widget.CircleImageView;

public class OnlineSelectUserAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private OnlineSelectUserAdapter.UserViewHolder target;

  @UiThread
  public OnlineSelectUserAdapter$UserViewHolder_ViewBinding(
      OnlineSelectUserAdapter.UserViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException naming the quoted
    // field.
    target.ci_photo = Utils.findRequiredViewAsType(source, R.id.ci_photo, "field 'ci_photo'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineSelectUserAdapter.UserViewHolder target = this.target;
    // target is nulled before the fields, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ci_photo = null;
    target.tv_name = null;
  }
}
