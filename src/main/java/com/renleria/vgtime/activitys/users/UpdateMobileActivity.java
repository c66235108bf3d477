/*
 * Screen that binds a mobile number to the signed-in user, either replacing the number or adding
 * one, chosen by isModifyMobile. initData settles the mode and initView builds the title, hint and
 * input watchers. The watchers enable the submit button once all three fields hold text. Sending a
 * code first fetches an image code: the dialog stores the typed answer in imageCode and clicks
 * send again, which then requests the verification code and, on retcode 200, starts a 60-second
 * resend countdown on a Timer. Submitting calls bindAccount, and on success the screen returns
 * result 3002 with the new number and finishes.
 */
package com.renleria.vgtime.activitys.users;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;

import api.exception.ApiException;
import api.http.HttpApi;
import callback.StringCallback;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述 : 更换手机号
 */
@Route(path = "/base/path/update_mobile")
public class UpdateMobileActivity extends BaseSwipeBackActivity implements View.OnFocusChangeListener {
    /**
     * Defaults to true. ARouter may set it from the "isModifyMobile" extra, and initData may
     * then overwrite it from EXTRA_IS_MODIFY.
     */
    @Autowired
    public boolean isModifyMobile = true;
    // 输入的图形验证码
    public String imageCode;
    @BindView(R.id.iv_mobile)
    public ImageView iv_mobile;
    @BindView(R.id.iv_verification_code)
    public ImageView iv_verification_code;
    @BindView(R.id.iv_pwd_lock)
    public ImageView iv_pwd_lock;
    @BindView(R.id.iv_pwd_eye)
    public ImageView iv_pwd_eye;
    @BindView(R.id.et_account)
    public EditText et_account;
    @BindView(R.id.et_verification_code)
    public EditText et_verification_code;
    @BindView(R.id.et_pwd)
    public EditText et_pwd;
    @BindView(R.id.view_mobile_line)
    public View view_mobile_line;
    @BindView(R.id.view_verification_code_line)
    public View view_verification_code_line;
    @BindView(R.id.view_pwd_line)
    public View view_pwd_line;
    @BindView(R.id.tv_send_verification_code)
    public TextView tv_send_verification_code;
    @BindView(R.id.rl_verification_code)
    public RelativeLayout rl_verification_code;
    @BindView(R.id.btn_register)
    public Button btn_register;
    @BindView(R.id.ll_pwd_container)
    public LinearLayout ll_pwd_container;
    public boolean accountFilled;// 手机号是否输入
    public boolean codeFilled;// 验证码是否输入
    public boolean pwdFilled;// 密码是否输入
    // 是否显示密码
    public boolean pwdVisible;// 是否显示密码
    /**
     * Seconds left before the code can be resent. updateCountdownUi decrements it before
     * displaying, so the first tick shows 59s, and it resets to 60 when it reaches 0.
     */
    public int countdownSeconds = 60;
    /**
     * Set by startCountdown; stopCountdown cancels it and sets it back to null.
     */
    public Timer countdownTimer;
    /**
     * Intent extra key read in initData; it overrides the value ARouter injected.
     */
    public static String extraIsModify = "EXTRA_IS_MODIFY";
    /**
     * Trimmed account text, captured again on every onClick, including eye toggles.
     * handleRegisterResponse stores it and returns it to the caller.
     */
    public String mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_mobile;
    }

    @Override
    public void initData() {
        // When the intent carries EXTRA_IS_MODIFY, it replaces the field. If that key is absent,
        // the current value (default or set by ARouter) is kept.
        if (getIntent().getExtras() != null) {
            isModifyMobile = getIntent().getExtras().getBoolean(extraIsModify, isModifyMobile);
        }
    }

    @Override
    public void initView() {
        // Both the title and the hint below read isModifyMobile, so it must already hold its final
        // value when this runs.
        initTitle(R.drawable.src_title_back_selector, 0,
                isModifyMobile ? "更换手机号" : "完善手机号", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the screen and hides the soft keyboard.
                        finish();
                        AndroidUtil.closeKeyBox(context);
                    }
                }, null);
        if (isModifyMobile) {
            et_account.setHint("新手机号");
        } else {
            et_account.setHint("手机号");
        }
        // Types 1, 2 and 3 tell InputWatcher.afterTextChanged which filled flag to update:
        // account, code and password respectively.
        et_account.addTextChangedListener(new InputWatcher(1));
        et_verification_code.addTextChangedListener(new InputWatcher(2));
        et_pwd.addTextChangedListener(new InputWatcher(3));
        AndroidUtil.showSoftInput(et_account);
    }

    // 手机号、验证码、密码输入监听器
    public class InputWatcher implements TextWatcher {
        /**
         * 1 = account, 2 = verification code, 3 = password. Any other value updates no flag but
         * still refreshes the button.
         */
        public int watchType;

        public InputWatcher(int watchType) {
            this.watchType = watchType;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Length is checked untrimmed, so a field holding only spaces counts as filled here,
            // while onClick trims it to empty and rejects it.
            if (watchType == 1) {
                accountFilled = s.toString().length() > 0;
            } else if (watchType == 2) {
                codeFilled = s.toString().length() > 0;
            } else if (watchType == 3) {
                pwdFilled = s.toString().length() > 0;
            }
            // Button styling follows the three flags together. For example, with code and password
            // already typed, entering the first digit of the number enables the button, and
            // deleting it disables it again.
            if (accountFilled && codeFilled && pwdFilled) {
                btn_register.setEnabled(true);
                btn_register.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_selector_stroke_blue));
                btn_register.setTextColor(ContextCompat.getColor(context, R.color.text_blue_selector));
            } else {
                btn_register.setEnabled(false);
                btn_register.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_selector_stroke_trans));
                btn_register.setTextColor(ContextCompat.getColor(context, R.color.text_black_hint));
            }
        }
    }

    @Override
    @OnClick({R.id.btn_register, R.id.tv_send_verification_code, R.id.iv_pwd_eye, R.id.tv_title_right})
    public void onClick(View view) {
        // All three fields are read up front for every clicked view, even though only the register
        // case uses the code and password.
        mobile = et_account.getText().toString().trim();
        String verificationCode = et_verification_code.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        int pwdLength = pwd.length();
        switch (view.getId()) {
            // 发送验证码
            case R.id.tv_send_verification_code:
                if (TextUtils.isEmpty(mobile)) {
                    Utils.toastShow("请输入手机号");
                    return;
                }
                if (!StringUtils.isMobile(mobile)) {
                    Utils.toastShow("请输入正确的手机号");
                    return;
                }
                // The loading bar shown here is hidden by whichever callback the request below
                // ends in.
                showLoading("", true);// 加载条
                // Without an image code, the image is fetched first. showImageCodeDialog's
                // callback then fills imageCode and clicks this button again, so the second pass
                // takes the else branch.
                if (TextUtils.isEmpty(imageCode)) {
                    // 获取图形验证码
                    HttpApi.getQrCode(this, bitmap -> onImageCodeLoaded(bitmap), t -> onImageCodeError(t));
                } else {
                    // Requests a verification code for mobile using the typed image code. The
                    // reply goes to handleSendCodeResponse, and a failure goes to onSendCodeError.
                    HttpApi.loginByCode(this, mobile,
                            1, imageCode, t -> onSendCodeResponse(t), t -> onSendCodeError(t));
                }
                break;
            // 提交更换手机号
            case R.id.btn_register:
                if (!StringUtils.isMobile(mobile)) {
                    Utils.toastShow("请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(verificationCode)) {
                    Utils.toastShow("请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(pwd)) {
                    Utils.toastShow("请输入密码");
                    return;
                }
                // Trimmed password must be 8 to 16 characters: a length of 7 or 17 is rejected,
                // while 8 and 16 pass.
                if (pwdLength > 7 && pwdLength < 17) {
                    // Sends the number, code, password, the stored user's id and the mode. The
                    // reply is handled by handleRegisterResponse.
                    HttpApi.bindAccount(this, mobile,
                            verificationCode, pwd, getUserInfo().getUser_id(), isModifyMobile, t -> onRegisterResponse(t), t -> onRegisterError(t));
                } else {
                    Utils.toastShow("请输入密码为8~16位");
                }
                break;
            case R.id.iv_pwd_eye:
                // 显示或隐藏密码
                if (pwdVisible) {
                    pwdVisible = false;
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (et_pwd.hasFocus()) {
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.src_pwd_hide_focus_selector));
                    } else {
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.src_pwd_hide_unfocus_selector));
                    }
                } else {
                    pwdVisible = true;
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (et_pwd.hasFocus()) {
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.src_pwd_show_focus_selector));
                    } else {
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.src_pwd_show_unfocus_selector));
                    }
                }
                // Moves the cursor back to the end of the password after the transformation
                // change.
                et_pwd.setSelection(et_pwd.getText().length());
                break;
            default:
                break;
        }
    }

    //加载图形验证码
    private void onImageCodeLoaded(Bitmap bitmap) throws Throwable {
        showImageCodeDialog(bitmap);
    }

    //加载图形验证码错误
    private void onImageCodeError(ApiException t) throws Exception {
        // 退出加载条
        hideLoading();
        Utils.toastShow("验证码获取失败");
    }

    //发送验证码回应
    private void onSendCodeResponse(ServerBaseBean t) throws Throwable {
        handleSendCodeResponse(t);
    }

    //发送验证码错误
    private void onSendCodeError(ApiException t) throws Exception {
        hideLoading();// 退出加载条
        // Clears the image code so the next send asks for a fresh one.
        imageCode = null;
        Utils.toastShow(t.getErrorMsg());
    }

    //更换手机号回应
    private void onRegisterResponse(ServerBaseBean t) throws Throwable {
        handleRegisterResponse(t);
    }

    //更换手机号错误
    private void onRegisterError(ApiException t) throws Exception {
        hideLoading();// 退出加载条
        Utils.toastShow(t.getErrorMsg());
    }

    public final void handleSendCodeResponse(ServerBaseBean bean) {
        // 退出加载条
        hideLoading();
        // Only retcode 200 locks the send button and starts the countdown; any other code leaves
        // it clickable.
        if (bean.getRetcode() == 200) {
            tv_send_verification_code.setEnabled(false);
            startCountdown();
        }
        // Cleared after every reply, so each send needs a newly entered image code.
        imageCode = null;
        // The server message is shown whether or not the send succeeded.
        Utils.toastShow(bean.getMessage());
    }

    // 显示图形验证码对话框
    public final void showImageCodeDialog(Bitmap bitmap) {
        // 退出加载条
        hideLoading();
        DialogUtils.showImageCodeDialog(context, bitmap, new StringCallback() {
            @Override
            public void onResult(String result) {
                // If the user submits an empty string, the re-click below finds imageCode empty
                // and fetches another image instead of sending.
                imageCode = result;
                // Re-enters onClick's send case, which now calls loginByCode with this image code.
                tv_send_verification_code.performClick();
                AndroidUtil.showSoftInput(et_verification_code);
            }
        });
    }

    @Override
    @OnFocusChange({R.id.et_account, R.id.et_pwd, R.id.et_verification_code})
    public void onFocusChange(View view, boolean hasFocus) {
        // Each field swaps its icon and underline colour with focus. The password field also keeps
        // the eye icon consistent with pwdVisible.
        switch (view.getId()) {
            case R.id.et_account:
                if (hasFocus) {
                    iv_mobile.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.register_user_selected));
                    view_mobile_line.setBackgroundColor(ContextCompat.getColor(context, R.color.text_black_main));
                } else {
                    iv_mobile.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.register_user_normal));
                    view_mobile_line.setBackgroundColor(ContextCompat.getColor(context, R.color.line_gray));
                }
                break;
            case R.id.et_pwd:
                if (hasFocus) {
                    iv_pwd_lock.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.register_password_selected));
                    view_pwd_line.setBackgroundColor(ContextCompat.getColor(context, R.color.text_black_main));
                    if (pwdVisible) {
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.src_pwd_show_focus_selector));
                    } else {
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.src_pwd_hide_focus_selector));
                    }
                } else {
                    iv_pwd_lock.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.register_password_normal));
                    view_pwd_line.setBackgroundColor(ContextCompat.getColor(context, R.color.line_gray));
                    if (pwdVisible) {
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.src_pwd_show_unfocus_selector));
                    } else {
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.src_pwd_hide_unfocus_selector));
                    }
                }
                break;
            case R.id.et_verification_code:
                if (hasFocus) {
                    iv_verification_code.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.register_identifycode_selected));
                    view_verification_code_line.setBackgroundColor(ContextCompat.getColor(context, R.color.text_black_main));
                } else {
                    iv_verification_code.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.register_identifycode_normal));
                    view_verification_code_line.setBackgroundColor(ContextCompat.getColor(context, R.color.line_gray));
                }
                break;
            default:
                break;
        }
    }

    public final void handleRegisterResponse(ServerBaseBean bean) {
        // 退出加载条
        hideLoading();
        // On retcode 200 the screen returns its result and finishes; other codes keep the screen
        // open with the server message.
        if (bean.getRetcode() == 200) {
            // Only when adding a number is the saved user's mobile updated here; in replace mode
            // the local copy is left unchanged.
            if (!isModifyMobile) {
                final UserBaseBean_V4 userBean = getUserInfo();
                userBean.setMobile(mobile);
                BaseApplication.getInstance().saveUserInfo(userBean);
            }
            Utils.toastShow("操作成功");
            Intent intent = new Intent();
            intent.putExtra(BasicInformationActivity.extraMobile, mobile);
            // Result code 3002 carries the new number under BasicInformationActivity.extraMobile
            // for the caller.
            setResult(3002, intent);
            finish();
        }
        // Runs on success too, so a successful bind shows the server message after "操作成功".
        Utils.toastShow(bean.getMessage());
    }

    // 开始计时
    public final void startCountdown() {
        // First tick comes after 1000 ms and then every 1000 ms, on the Timer's own background
        // thread.
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateCountdownUi();
            }
        }, 1000, 1000);
    }

    public final void updateCountdownUi() {
        // Posts to the UI thread, because the TimerTask runs off it and touches views;
        // countdownSeconds is therefore changed only on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                countdownSeconds--;
                tv_send_verification_code.setText(countdownSeconds + "s");
                // Reached after 60 ticks. Cancelling the timer, re-enabling the button and
                // restoring 60 prepare the next send.
                if (countdownSeconds == 0) {
                    stopCountdown();
                    tv_send_verification_code.setEnabled(true);
                    tv_send_verification_code.setText("获取验证码");
                    countdownSeconds = 60;
                }
            }
        });
    }

    // 结束计时
    public final void stopCountdown() {
        // The null check lets this run when no countdown is active, as from onDestroy or a second
        // call.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so no further ticks post view updates after the activity is destroyed.
        stopCountdown();
    }

}
