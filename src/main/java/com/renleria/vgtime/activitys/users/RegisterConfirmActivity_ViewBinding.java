/*
 * Binds the views of a registration screen to fields of RegisterConfirmActivity and routes their
 * clicks and focus changes to the activity's onClick and onFocusChange methods. The constructor
 * looks up each view by resource id under a root view, casts it to the field's type and assigns
 * it. For every view that gets a listener, it keeps the raw View in a field of this binder. unbind
 * is the matching teardown: it clears the activity's fields, detaches each listener from the kept
 * views, and may run only once per binder.
 */
package com.renleria.vgtime.activitys.users;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renleria.vgtime.R;

public class RegisterConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: it is non-null from construction until unbind, which checks it
   * and then sets it to null, so a second unbind call throws.
   */
  private RegisterConfirmActivity activity;

  /**
   * This field and the ten below hold each view that received a listener, so unbind can detach it
   * later without looking the view up again.
   */
  private View pwdEyeView;

  private View confirmPwdEyeView;

  private View accountView;

  private View verificationCodeView;

  private View pwdView;

  private View confirmPwdView;

  private View sendVerificationCodeView;

  private View registerButtonView;

  private View jumpOverView;

  /**
   * This view and titleRightView are assigned to no activity field, so these two fields are the
   * only references this binder keeps for detaching their listeners.
   */
  private View toLoginTextView;

  private View titleRightView;

  @UiThread
  public RegisterConfirmActivity_ViewBinding(RegisterConfirmActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterConfirmActivity_ViewBinding(RegisterConfirmActivity target, View source) {
    this.activity = target;

    // The quoted text is only used to describe the field in the error raised when the view is
    // missing or has the wrong type.
    target.iv_mobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'iv_mobile'",
        ImageView.class);
    target.iv_verification_code = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'iv_verification_code'",
            ImageView.class);
    target.iv_pwd_lock = Utils.findRequiredViewAsType(source, R.id.iv_pwd_lock, "field 'iv_pwd_lock'",
            ImageView.class);
    // Views that also need a listener are found as a plain View and cast separately, because the
    // uncast View is both stored in this binder and given the listener.
    View view = Utils.findRequiredView(source, R.id.iv_pwd_eye,
        "field 'iv_pwd_eye' and method 'onClick'");
    target.iv_pwd_eye = Utils.castView(view, R.id.iv_pwd_eye, "field 'iv_pwd_eye'",
        ImageView.class);
    pwdEyeView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener in this binder forwards to the same target.onClick, so the activity
        // must tell the sources apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.iv_confirm_pwd_lock = Utils.findRequiredViewAsType(source, R.id.iv_confirm_pwd_lock, "field 'iv_confirm_pwd_lock'",
            ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_pwd_eye,
        "field 'iv_confirm_pwd_eye' and method 'onClick'");
    target.iv_confirm_pwd_eye = Utils.castView(view, R.id.iv_confirm_pwd_eye,
        "field 'iv_confirm_pwd_eye'", ImageView.class);
    confirmPwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_nickname = Utils.findRequiredViewAsType(source, R.id.iv_nickname, "field 'iv_nickname'",
        ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_account,
        "field 'et_account' and method 'onFocusChange'");
    target.et_account = Utils.castView(view, R.id.et_account, "field 'et_account'",
        EditText.class);
    accountView = view;
    // Per the Android listener contract, p1 is true when the field gains focus and false when it
    // loses it; the activity receives both cases through one method.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_verification_code,
            "field 'et_verification_code' and method 'onFocusChange'");
    target.et_verification_code = Utils.castView(view, R.id.et_verification_code,
            "field 'et_verification_code'", EditText.class);
    verificationCodeView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_pwd,
        "field 'et_pwd' and method 'onFocusChange'");
    target.et_pwd = Utils.castView(view, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    pwdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_confirm_pwd,
        "field 'et_confirm_pwd' and method 'onFocusChange'");
    target.et_confirm_pwd = Utils.castView(view, R.id.et_confirm_pwd,
        "field 'et_confirm_pwd'", EditText.class);
    confirmPwdView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    // These divider views are bound as plain View with no cast and no listener, so they need no
    // entry among the binder's own fields.
    target.view_mobile_line = Utils.findRequiredView(source, R.id.view_mobile_line, "field 'view_mobile_line'");
    target.view_verification_code_line = Utils.findRequiredView(source, R.id.view_verification_code_line, "field 'view_verification_code_line'");
    target.view_pwd_line = Utils.findRequiredView(source, R.id.view_pwd_line, "field 'view_pwd_line'");
    // The field name differs from the id here: the view with id view_confirm_pwd_line goes into
    // view_confirm_line, and error text names the field.
    target.view_confirm_line = Utils.findRequiredView(source, R.id.view_confirm_pwd_line, "field 'view_confirm_line'");
    target.view_nickname_line = Utils.findRequiredView(source, R.id.view_nickname_line, "field 'view_nickname_line'");


    view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'tv_send_verification_code' and method 'onClick'");
    target.tv_send_verification_code = Utils.castView(view, R.id.tv_send_verification_code, "field 'tv_send_verification_code'"
            , TextView.class);
    sendVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_nickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'll_nickname'",
            LinearLayout.class);
    target.to_login = Utils.findRequiredViewAsType(source, R.id.to_login, "field 'to_login'",
            LinearLayout.class);
    target.rl_verification_code = Utils.findRequiredViewAsType(source, R.id.rl_verification_code, "field 'rl_verification_code'",
            RelativeLayout.class);
    target.rl_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.rl_confirm_pwd, "field 'rl_confirm_pwd'",
            RelativeLayout.class);
    target.third_party = Utils.findRequiredViewAsType(source, R.id.third_party, "field 'third_party'",
            RelativeLayout.class);
    // The button with id btn_register is stored in the field btn_finish; changing either name
    // means updating both the lookup and the cast.
    view = Utils.findRequiredView(source, R.id.btn_register,
        "field 'btn_finish' and method 'onClick'");
    target.btn_finish = Utils.castView(view, R.id.btn_register, "field 'btn_finish'",
        Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jump_over,
        "field 'rl_jump_over' and method 'onClick'");
    target.rl_jump_over = Utils.castView(view, R.id.rl_jump_over, "field 'rl_jump_over'",
        RelativeLayout.class);
    jumpOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is found only to attach a listener, so the message mentions the method and no
    // field.
    view = Utils.findRequiredView(source, R.id.tv_register_tologin,
        "method 'onClick'");
    toLoginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right,
        "method 'onClick'");
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, which clears the fields and listeners
   * set in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterConfirmActivity target = this.activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The flag is cleared before the field work, so even a partly failed unbind makes any later
    // call throw.
    this.activity = null;

    // Nulling the activity's view fields stops it from holding the view tree after unbinding; code
    // in the activity that reads these fields later sees null.
    target.iv_mobile = null;
    target.iv_verification_code = null;
    target.iv_pwd_lock = null;
    target.iv_pwd_eye = null;
    target.iv_confirm_pwd_lock = null;
    target.iv_confirm_pwd_eye = null;
    target.iv_nickname = null;
    target.et_account = null;
    target.et_verification_code = null;
    target.et_pwd = null;
    target.et_confirm_pwd = null;
    target.view_mobile_line = null;
    target.view_verification_code_line = null;
    target.view_pwd_line = null;
    target.view_confirm_line = null;
    target.view_nickname_line = null;
    target.tv_send_verification_code = null;
    target.ll_nickname = null;
    target.to_login = null;
    target.rl_verification_code = null;
    target.rl_confirm_pwd = null;
    target.third_party = null;
    target.btn_finish = null;
    target.rl_jump_over = null;

    // Each anonymous listener captured target, so detaching it removes the path from the view back
    // to the activity; the stored view is then dropped as well.
    pwdEyeView.setOnClickListener(null);
    pwdEyeView = null;
    confirmPwdEyeView.setOnClickListener(null);
    confirmPwdEyeView = null;
    accountView.setOnFocusChangeListener(null);
    accountView = null;
    verificationCodeView.setOnFocusChangeListener(null);
    verificationCodeView = null;
    pwdView.setOnFocusChangeListener(null);
    pwdView = null;
    confirmPwdView.setOnFocusChangeListener(null);
    confirmPwdView = null;
    sendVerificationCodeView.setOnClickListener(null);
    sendVerificationCodeView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    jumpOverView.setOnClickListener(null);
    jumpOverView = null;
    toLoginTextView.setOnClickListener(null);
    toLoginTextView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
