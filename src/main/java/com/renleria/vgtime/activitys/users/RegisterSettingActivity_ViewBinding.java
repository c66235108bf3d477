/*
 * Connects a RegisterSettingActivity to its layout's views and routes their events back to it, in
 * the same way as the binding for RegisterActivity. The constructor looks up each view under a
 * root view, fills the activity's fields, and attaches listeners that forward clicks to
 * target.onClick and focus changes to target.onFocusChange. It also keeps each listener-bearing
 * view in its own fields. unbind nulls the activity's fields, detaches those listeners, and throws
 * if it has already run.
 */
package com.renleria.vgtime.activitys.users;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class RegisterSettingActivity_ViewBinding implements Unbinder {
  public RegisterSettingActivity target;

  /**
   * All eight View fields below also back activity fields; they are kept separately so unbind can
   * detach the listeners.
   */
  public View photoView;

  public View nicknameView;

  public View finishView;

  public View accountView;

  public View verificationCodeView;

  public View sendVerificationCodeView;

  public View pwdView;

  public View pwdEyeView;

  @UiThread
  public RegisterSettingActivity_ViewBinding(RegisterSettingActivity target) {
    // The lookups start from the decor view, so this works only after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSettingActivity_ViewBinding(final RegisterSettingActivity target, View source) {
    this.target = target;

    View view;
    // The activity field is named circleImageView while the layout id is ci_photo; the description
    // string reports the field name if the lookup fails.
    view = Utils.findRequiredView(source, R.id.ci_photo, "field 'circleImageView' and method 'onClick'");
    target.circleImageView = Utils.castView(view, R.id.ci_photo, "field 'circleImageView'", CircleImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike in RegisterActivity, the nickname field here sends its focus changes to
    // target.onFocusChange.
    view = Utils.findRequiredView(source, R.id.et_nickname, "field 'et_nickname' and method 'onFocusChange'");
    target.et_nickname = Utils.castView(view, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    nicknameView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onClick'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    finishView = view;
    // Photo, finish, send-code and eye clicks all reach one target.onClick, which must branch on
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The iv_nickname field is filled from the view with id iv_nickname_new, not iv_nickname.
    target.iv_nickname = Utils.findRequiredViewAsType(source, R.id.iv_nickname_new, "field 'iv_nickname'", ImageView.class);
    target.view_nickname_line = Utils.findRequiredView(source, R.id.view_nickname_line, "field 'view_nickname_line'");
    // A missing id or a view that is not a RelativeLayout throws during construction.
    target.rl_register_setting = Utils.findRequiredViewAsType(source, R.id.rl_register_setting, "field 'rl_register_setting'", RelativeLayout.class);
    target.iv_mobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'iv_mobile'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_account, "field 'et_account' and method 'onFocusChange'");
    target.et_account = Utils.castView(view, R.id.et_account, "field 'et_account'", EditText.class);
    accountView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    target.view_mobile_line = Utils.findRequiredView(source, R.id.view_mobile_line, "field 'view_mobile_line'");
    target.iv_verification_code = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'iv_verification_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_verification_code, "field 'et_verification_code' and method 'onFocusChange'");
    target.et_verification_code = Utils.castView(view, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
    verificationCodeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'tv_send_verification_code' and method 'onClick'");
    target.tv_send_verification_code = Utils.castView(view, R.id.tv_send_verification_code, "field 'tv_send_verification_code'", TextView.class);
    sendVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.view_verification_code_line = Utils.findRequiredView(source, R.id.view_verification_code_line, "field 'view_verification_code_line'");
    target.iv_pwd_lock = Utils.findRequiredViewAsType(source, R.id.iv_pwd_lock, "field 'iv_pwd_lock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_pwd, "field 'et_pwd' and method 'onFocusChange'");
    target.et_pwd = Utils.castView(view, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    pwdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pwd_eye, "field 'iv_pwd_eye' and method 'onClick'");
    target.iv_pwd_eye = Utils.castView(view, R.id.iv_pwd_eye, "field 'iv_pwd_eye'", ImageView.class);
    pwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider line is bound as a plain View without a cast, and gets no listener.
    target.view_pwd_line = Utils.findRequiredView(source, R.id.view_pwd_line, "field 'view_pwd_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSettingActivity target = this.target;
    // A second call throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the views are touched, so the guard above still holds
    // if a later reset fails.
    this.target = null;

    target.circleImageView = null;
    target.et_nickname = null;
    target.btn_finish = null;
    target.iv_nickname = null;
    target.view_nickname_line = null;
    target.rl_register_setting = null;
    target.iv_mobile = null;
    target.et_account = null;
    target.view_mobile_line = null;
    target.iv_verification_code = null;
    target.et_verification_code = null;
    target.tv_send_verification_code = null;
    target.view_verification_code_line = null;
    target.iv_pwd_lock = null;
    target.et_pwd = null;
    target.iv_pwd_eye = null;
    target.view_pwd_line = null;

    // Detaching each listener removes the views' path back to the activity, which every listener
    // captured.
    photoView.setOnClickListener(null);
    photoView = null;
    nicknameView.setOnFocusChangeListener(null);
    nicknameView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    accountView.setOnFocusChangeListener(null);
    accountView = null;
    verificationCodeView.setOnFocusChangeListener(null);
    verificationCodeView = null;
    sendVerificationCodeView.setOnClickListener(null);
    sendVerificationCodeView = null;
    pwdView.setOnFocusChangeListener(null);
    pwdView = null;
    pwdEyeView.setOnClickListener(null);
    pwdEyeView = null;
  }
}
