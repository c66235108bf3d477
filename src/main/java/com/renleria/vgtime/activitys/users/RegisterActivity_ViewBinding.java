/*
 * Connects a RegisterActivity to the views of its inflated layout and routes their clicks and
 * focus changes back to it. The constructor looks up each view by id under a root view, stores
 * most of them in the activity's fields, and attaches listeners that forward clicks to
 * target.onClick and focus changes to target.onFocusChange. Views that carry a listener are also
 * kept in this object's own fields. unbind reverses all of this: it nulls the activity's view
 * fields, detaches every listener, and can run only once per binding.
 */
package com.renleria.vgtime.activitys.users;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  public RegisterActivity target;

  /**
   * Each View field below holds a view that got a listener, so unbind can detach it later. For the
   * five views bound only to a method (login link, three social icons, title-right text), these
   * fields are the only references kept.
   */
  public View pwdEyeView;

  public View accountView;

  public View verificationCodeView;

  public View pwdView;

  public View sendVerificationCodeView;

  public View registerView;

  public View toLoginView;

  public View qqLoginView;

  public View wechatView;

  public View weiboView;

  public View titleRightView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // Stored before any lookup so unbind can find the activity; the listeners below use the final
    // parameter instead.
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. A missing id or a view of another type
    // throws, and the quoted text names the field in the error.
    target.iv_mobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'iv_mobile'", ImageView.class);
    target.iv_verification_code = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'iv_verification_code'", ImageView.class);
    target.iv_pwd_lock = Utils.findRequiredViewAsType(source, R.id.iv_pwd_lock, "field 'iv_pwd_lock'", ImageView.class);
    // Find and cast are split here so the same view can be cast into the activity field and also
    // kept in pwdEyeView for its listener.
    view = Utils.findRequiredView(source, R.id.iv_pwd_eye, "field 'iv_pwd_eye' and method 'onClick'");
    target.iv_pwd_eye = Utils.castView(view, R.id.iv_pwd_eye, "field 'iv_pwd_eye'", ImageView.class);
    pwdEyeView = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click binding in this class forwards to the same target.onClick, so the activity
        // must tell sources apart by the view passed in.
        target.onClick(v);
      }
    });
    target.iv_nickname = Utils.findRequiredViewAsType(source, R.id.iv_nickname, "field 'iv_nickname'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_account, "field 'et_account' and method 'onFocusChange'");
    target.et_account = Utils.castView(view, R.id.et_account, "field 'et_account'", EditText.class);
    accountView = view;
    // Focus gains and losses on the account, verification-code and password fields all go to one
    // target.onFocusChange(v, hasFocus). The nickname field gets no focus listener here.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_verification_code, "field 'et_verification_code' and method 'onFocusChange'");
    target.et_verification_code = Utils.castView(view, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
    verificationCodeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'et_pwd' and method 'onFocusChange'");
    target.et_pwd = Utils.castView(view, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    pwdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    // The four line views are bound as plain Views with no type check, so any view type with these
    // ids is accepted.
    target.view_mobile_line = Utils.findRequiredView(source, R.id.view_mobile_line, "field 'view_mobile_line'");
    target.view_verification_code_line = Utils.findRequiredView(source, R.id.view_verification_code_line, "field 'view_verification_code_line'");
    target.view_nickname_line = Utils.findRequiredView(source, R.id.view_nickname_line, "field 'view_nickname_line'");
    target.view_pwd_line = Utils.findRequiredView(source, R.id.view_pwd_line, "field 'view_pwd_line'");
    view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'tv_send_verification_code' and method 'onClick'");
    target.tv_send_verification_code = Utils.castView(view, R.id.tv_send_verification_code, "field 'tv_send_verification_code'", TextView.class);
    sendVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_nickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    target.tv_privacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tv_privacy'", TextView.class);
    target.tv_checkbox = Utils.findRequiredViewAsType(source, R.id.tv_checkbox, "field 'tv_checkbox'", CheckBox.class);
    // This view and the next four have no activity field; they exist here only to receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_register_tologin, "method 'onClick'");
    toLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qqlogin, "method 'onClick'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onClick'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call fails here rather than touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above also holds if a later step throws.
    this.target = null;

    target.iv_mobile = null;
    target.iv_verification_code = null;
    target.iv_pwd_lock = null;
    target.iv_pwd_eye = null;
    target.iv_nickname = null;
    target.et_account = null;
    target.et_verification_code = null;
    target.et_nickname = null;
    target.et_pwd = null;
    target.view_mobile_line = null;
    target.view_verification_code_line = null;
    target.view_nickname_line = null;
    target.view_pwd_line = null;
    target.tv_send_verification_code = null;
    target.btn_register = null;
    target.ll_nickname = null;
    target.tv_privacy = null;
    target.tv_checkbox = null;

    // Each listener captures the activity, so detaching them stops the views from keeping it
    // reachable after unbind.
    pwdEyeView.setOnClickListener(null);
    pwdEyeView = null;
    accountView.setOnFocusChangeListener(null);
    accountView = null;
    verificationCodeView.setOnFocusChangeListener(null);
    verificationCodeView = null;
    pwdView.setOnFocusChangeListener(null);
    pwdView = null;
    sendVerificationCodeView.setOnClickListener(null);
    sendVerificationCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    toLoginView.setOnClickListener(null);
    toLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
