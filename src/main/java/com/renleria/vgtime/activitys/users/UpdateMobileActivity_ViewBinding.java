/*
 * Finds UpdateMobileActivity's views inside a source view and assigns them to its fields. Click
 * listeners forward to the activity's onClick and focus listeners to its onFocusChange. Views that
 * received listeners are kept in fields so unbind can detach them. unbind clears the target and
 * every field, and a second call throws IllegalStateException.
 */
package com.renleria.vgtime.activitys.users;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class UpdateMobileActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  public UpdateMobileActivity target;

  /**
   * This and the following View fields hold the views given listeners, kept only so unbind can
   * remove those listeners.
   */
  public View eyeView;

  public View accountFocusView;

  public View codeFocusView;

  public View pwdFocusView;

  public View sendCodeView;

  public View registerView;

  public View titleRightView;

  @UiThread
  public UpdateMobileActivity_ViewBinding(UpdateMobileActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMobileActivity_ViewBinding(final UpdateMobileActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: binding stops with an exception if the layout lacks the id or the view has
    // another type.
    target.iv_mobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'iv_mobile'", ImageView.class);
    target.iv_verification_code = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'iv_verification_code'", ImageView.class);
    target.iv_pwd_lock = Utils.findRequiredViewAsType(source, R.id.iv_pwd_lock, "field 'iv_pwd_lock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_eye, "field 'iv_pwd_eye' and method 'onClick'");
    target.iv_pwd_eye = Utils.castView(view, R.id.iv_pwd_eye, "field 'iv_pwd_eye'", ImageView.class);
    eyeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_account, "field 'et_account' and method 'onFocusChange'");
    target.et_account = Utils.castView(view, R.id.et_account, "field 'et_account'", EditText.class);
    accountFocusView = view;
    // The three input fields share the activity's onFocusChange, which switches on the view id.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_verification_code, "field 'et_verification_code' and method 'onFocusChange'");
    target.et_verification_code = Utils.castView(view, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
    codeFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'et_pwd' and method 'onFocusChange'");
    target.et_pwd = Utils.castView(view, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    pwdFocusView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // Underlines are bound as plain Views, since only their background colour is changed.
    target.view_mobile_line = Utils.findRequiredView(source, R.id.view_mobile_line, "field 'view_mobile_line'");
    target.view_verification_code_line = Utils.findRequiredView(source, R.id.view_verification_code_line, "field 'view_verification_code_line'");
    target.view_pwd_line = Utils.findRequiredView(source, R.id.view_pwd_line, "field 'view_pwd_line'");
    view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'tv_send_verification_code' and method 'onClick'");
    target.tv_send_verification_code = Utils.castView(view, R.id.tv_send_verification_code, "field 'tv_send_verification_code'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_verification_code = Utils.findRequiredViewAsType(source, R.id.rl_verification_code, "field 'rl_verification_code'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_pwd_container = Utils.findRequiredViewAsType(source, R.id.ll_pwd_container, "field 'll_pwd_container'", LinearLayout.class);
    // tv_title_right gets a listener but no field; the activity's onClick switch handles it in its
    // default branch, so the click does nothing there.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMobileActivity target = this.target;
    // Allows unbinding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the fields, so a failure below still leaves unbind marked as done.
    this.target = null;

    target.iv_mobile = null;
    target.iv_verification_code = null;
    target.iv_pwd_lock = null;
    target.iv_pwd_eye = null;
    target.et_account = null;
    target.et_verification_code = null;
    target.et_pwd = null;
    target.view_mobile_line = null;
    target.view_verification_code_line = null;
    target.view_pwd_line = null;
    target.tv_send_verification_code = null;
    target.rl_verification_code = null;
    target.btn_register = null;
    target.ll_pwd_container = null;

    // Removes each listener before dropping its view reference, so the views stop calling into the
    // activity.
    eyeView.setOnClickListener(null);
    eyeView = null;
    accountFocusView.setOnFocusChangeListener(null);
    accountFocusView = null;
    codeFocusView.setOnFocusChangeListener(null);
    codeFocusView = null;
    pwdFocusView.setOnFocusChangeListener(null);
    pwdFocusView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
