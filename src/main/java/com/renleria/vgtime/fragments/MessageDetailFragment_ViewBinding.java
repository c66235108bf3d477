/*
 * ButterKnife binding for MessageDetailFragment. The constructor lets the base class bind the list
 * views, then finds R.id.view_bg, failing if it is missing or is not a
 * KeyboardAwareRelativeLayout. unbind sets the field to null before the base unbind, and throws if
 * the bindings were already cleared.
 */
package com.renleria.vgtime.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseListFragment2_ViewBinding;
import com.renleria.vgtime.widget.KeyboardAwareRelativeLayout;

public class MessageDetailFragment_ViewBinding extends BaseListFragment2_ViewBinding {
  public MessageDetailFragment target;

  @UiThread
  public MessageDetailFragment_ViewBinding(MessageDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.view_bg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'view_bg'", KeyboardAwareRelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_bg = null;

    super.unbind();
  }
}
