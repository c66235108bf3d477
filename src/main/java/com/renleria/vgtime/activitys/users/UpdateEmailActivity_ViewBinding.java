/*
 * Connects the views of UpdateEmailActivity's layout to the activity's fields and routes their
 * click and focus events to the activity's onClick and onFocusChange methods. The constructor
 * looks up each view by id under a root view, stores it in the matching target field, and for
 * interactive views also keeps its own reference so the listener can be removed later. unbind
 * reverses this: it clears the target's fields, detaches every listener it set and drops the
 * target, and it may be called only once per binding.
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

public class UpdateEmailActivity_ViewBinding implements Unbinder {
  private UpdateEmailActivity target;

  /**
   * Each of these private references holds the exact view that received a listener, so unbind can
   * detach it even after the target's fields are nulled; viewTvTitleRight has no counterpart field
   * in the activity.
   */
  private View viewIvPwdEye;

  private View viewIvConfirmPwdEye;

  private View viewEtAccount;

  private View viewEtVerificationCode;

  private View viewEtPwd;

  private View viewEtConfirmPwd;

  private View viewTvSendVerificationCode;

  private View viewBtnRegister;

  private View viewTvTitleRight;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public UpdateEmailActivity_ViewBinding(UpdateEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view containing all the listed ids works as source; every lookup here is required, so
   * a single missing id or wrong widget type aborts binding with an IllegalStateException that
   * names the field from the description string.
   */
  @UiThread
  public UpdateEmailActivity_ViewBinding(final UpdateEmailActivity target, View source) {
    this.target = target;

    View view;
      target.iv_mobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'iv_mobile'", ImageView.class);
      target.iv_verification_code = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'iv_verification_code'", ImageView.class);
      target.iv_pwd_lock = Utils.findRequiredViewAsType(source, R.id.iv_pwd_lock, "field 'iv_pwd_lock'", ImageView.class);
      // Found as a plain View first and cast separately, because the uncast View is kept in
      // viewIvPwdEye for the listener and for unbind.
      view = Utils.findRequiredView(source, R.id.iv_pwd_eye, "field 'iv_pwd_eye' and method 'onClick'");
      target.iv_pwd_eye = Utils.castView(view, R.id.iv_pwd_eye, "field 'iv_pwd_eye'", ImageView.class);
    viewIvPwdEye = view;
    // The clicked view is passed on unchanged, so the activity's single onClick has to tell the
    // eye icons, the send-code text and the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
      target.iv_confirm_pwd_lock = Utils.findRequiredViewAsType(source, R.id.iv_confirm_pwd_lock, "field 'iv_confirm_pwd_lock'", ImageView.class);
      view = Utils.findRequiredView(source, R.id.iv_confirm_pwd_eye, "field 'iv_confirm_pwd_eye' and method 'onClick'");
      target.iv_confirm_pwd_eye = Utils.castView(view, R.id.iv_confirm_pwd_eye, "field 'iv_confirm_pwd_eye'", ImageView.class);
    viewIvConfirmPwdEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
      // All four edit fields share one focus handler on the target, which receives the field and
      // whether it gained or lost focus.
      view = Utils.findRequiredView(source, R.id.et_account, "field 'et_account' and method 'onFocusChange'");
      target.et_account = Utils.castView(view, R.id.et_account, "field 'et_account'", EditText.class);
    viewEtAccount = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
      view = Utils.findRequiredView(source, R.id.et_verification_code, "field 'et_verification_code' and method 'onFocusChange'");
      target.et_verification_code = Utils.castView(view, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
    viewEtVerificationCode = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
      view = Utils.findRequiredView(source, R.id.et_pwd, "field 'et_pwd' and method 'onFocusChange'");
      target.et_pwd = Utils.castView(view, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    viewEtPwd = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
      view = Utils.findRequiredView(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd' and method 'onFocusChange'");
      target.et_confirm_pwd = Utils.castView(view, R.id.et_confirm_pwd, "field 'et_confirm_pwd'", EditText.class);
    viewEtConfirmPwd = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
      // Divider lines are bound as plain View with no cast, since only View methods are needed on
      // them.
      target.view_mobile_line = Utils.findRequiredView(source, R.id.view_mobile_line, "field 'view_mobile_line'");
      target.view_verification_code_line = Utils.findRequiredView(source, R.id.view_verification_code_line, "field 'view_verification_code_line'");
      target.view_pwd_line = Utils.findRequiredView(source, R.id.view_pwd_line, "field 'view_pwd_line'");
      // The field name view_confirm_line differs from its layout id view_confirm_pwd_line;
      // renaming either side must keep this pairing.
      target.view_confirm_line = Utils.findRequiredView(source, R.id.view_confirm_pwd_line, "field 'view_confirm_line'");
      view = Utils.findRequiredView(source, R.id.tv_send_verification_code, "field 'tv_send_verification_code' and method 'onClick'");
      target.tv_send_verification_code = Utils.castView(view, R.id.tv_send_verification_code, "field 'tv_send_verification_code'", TextView.class);
    viewTvSendVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
      target.rl_verification_code = Utils.findRequiredViewAsType(source, R.id.rl_verification_code, "field 'rl_verification_code'", RelativeLayout.class);
      target.rl_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.rl_confirm_pwd, "field 'rl_confirm_pwd'", RelativeLayout.class);
      view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
      target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
      target.ll_pwd_container = Utils.findRequiredViewAsType(source, R.id.ll_pwd_container, "field 'll_pwd_container'", LinearLayout.class);
      // Only a click listener is attached here; the activity has no field for this title view, so
      // nothing for it is cleared among the target fields in unbind.
      view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calls to super in overriding subclasses are required by the CallSuper annotation so these
   * bindings are always released.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the check above and throw
    // instead of touching views again.
    this.target = null;

    target.iv_mobile = null;
    target.iv_verification_code = null;
    target.iv_pwd_lock = null;
    target.iv_pwd_eye = null;
    target.iv_confirm_pwd_lock = null;
    target.iv_confirm_pwd_eye = null;
    target.et_account = null;
    target.et_verification_code = null;
    target.et_pwd = null;
    target.et_confirm_pwd = null;
    target.view_mobile_line = null;
    target.view_verification_code_line = null;
    target.view_pwd_line = null;
    target.view_confirm_line = null;
    target.tv_send_verification_code = null;
    target.rl_verification_code = null;
    target.rl_confirm_pwd = null;
    target.btn_register = null;
    target.ll_pwd_container = null;

    // Listeners are removed because each anonymous listener holds the activity; leaving them on
    // views that outlive it would keep the activity reachable.
    viewIvPwdEye.setOnClickListener(null);
    viewIvPwdEye = null;
    viewIvConfirmPwdEye.setOnClickListener(null);
    viewIvConfirmPwdEye = null;
    viewEtAccount.setOnFocusChangeListener(null);
    viewEtAccount = null;
    viewEtVerificationCode.setOnFocusChangeListener(null);
    viewEtVerificationCode = null;
    viewEtPwd.setOnFocusChangeListener(null);
    viewEtPwd = null;
    viewEtConfirmPwd.setOnFocusChangeListener(null);
    viewEtConfirmPwd = null;
    viewTvSendVerificationCode.setOnClickListener(null);
    viewTvSendVerificationCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
  }
}
