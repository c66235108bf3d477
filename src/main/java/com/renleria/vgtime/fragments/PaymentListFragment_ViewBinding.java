/*
 * ButterKnife binding for PaymentListFragment. After the base class binds its views, the
 * constructor finds R.id.include_shadow and fails if it is absent. unbind sets the field to null
 * before the base unbind, and throws if the bindings were already cleared.
 */
package com.renleria.vgtime.fragments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.fragment.BaseListFragment2_ViewBinding;

public class PaymentListFragment_ViewBinding extends BaseListFragment2_ViewBinding {
  public PaymentListFragment target;

  @UiThread
  public PaymentListFragment_ViewBinding(PaymentListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.include_shadow = Utils.findRequiredView(source, R.id.include_shadow, "field 'include_shadow'");
  }

  @Override
  public void unbind() {
    PaymentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.include_shadow = null;

    super.unbind();
  }
}
