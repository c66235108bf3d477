/*
 * Lets a signed-in user bind or change their email or mobile number, depending on a boolean extra
 * read at start-up. The user asks the server for a verification code and then submits the account,
 * code and a password twice. Both requests go through GameApi and come back as messages to
 * networkHandler, which tells them apart by the what value passed with each request. After a code
 * is sent, a Timer thread posts a tick every second to countdownHandler, which keeps the send link
 * disabled for 60 seconds. Text watchers and focus callbacks only restyle the form from theme
 * values resolved in initView.
 */
package com.renleria.vgtime.activitys.users;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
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

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.api.GameApi;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered as a focus listener through the OnFocusChange binding below, so focus changes on the
 * four input fields restyle their icons and underlines.
 */
public class UpdateEmailActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Theme attributes resolved once in initView; only their resourceId is used later, so the day
     * or night style chosen in setTheme decides which drawable or colour each one points to.
     */
    TypedValue hintBlack;
    TypedValue blueTextSelector;
    TypedValue blueStrokeSelector;
    TypedValue transStrokeSelector;
    TypedValue textMainBlack;
    TypedValue lineGray;
    TypedValue loginIcUserEmailFocus;
    TypedValue loginIcUserEmailUnfocus;
    TypedValue loginIcUserPasswordFocus;
    TypedValue loginIcUserPasswordUnfocus;
    TypedValue loginIcUserPasswordConfirmFocus;
    TypedValue loginIcUserPasswordConfirmUnfocus;
    TypedValue loginIcUserCodeFocus;
    TypedValue loginIcUserCodeUnfocus;
    TypedValue loginIcPwdHideUnfocusSelector;
    TypedValue loginIcPwdHideFocusSelector;
    TypedValue loginIcPwdShowUnfocusSelector;
    TypedValue loginIcPwdShowFocusSelector;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.iv_mobile)
    ImageView iv_mobile;
    @BindView(R.id.view_mobile_line)
    View view_mobile_line;
    @BindView(R.id.view_confirm_pwd_line)
    View view_confirm_line;
    @BindView(R.id.view_pwd_line)
    View view_pwd_line;
    @BindView(R.id.iv_pwd_lock)
    ImageView iv_pwd_lock;
    @BindView(R.id.ll_pwd_container)
    LinearLayout ll_pwd_container;
    @BindView(R.id.iv_pwd_eye)
    ImageView iv_pwd_eye;
    @BindView(R.id.rl_confirm_pwd)
    RelativeLayout rl_confirm_pwd;
    @BindView(R.id.iv_confirm_pwd_lock)
    ImageView iv_confirm_pwd_lock;
    @BindView(R.id.iv_confirm_pwd_eye)
    ImageView iv_confirm_pwd_eye;
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.iv_verification_code)
    ImageView iv_verification_code;
    @BindView(R.id.view_verification_code_line)
    View view_verification_code_line;
    @BindView(R.id.tv_send_verification_code)
    TextView tv_send_verification_code;
    @BindView(R.id.rl_verification_code)
    RelativeLayout rl_verification_code;

    //验证码
    private String verificationCode;
    /**
     * Non-null only while a countdown runs; startCountdown creates it and cancelCountdown cancels
     * it and sets it back to null.
     */
    private Timer countdownTimer;
    /**
     * Seconds left before another code can be requested; each tick lowers it, and it is reset to
     * 60 when it reaches zero.
     */
    private int countdown = 60;

    /**
     * One flag per input field, set by FieldWatcher, recording whether that field currently holds
     * any text; together they decide whether the submit button is enabled.
     */
    private boolean accountFilled;
    private boolean codeFilled;
    private boolean passwordFilled;
    private boolean confirmPasswordFilled;

    /**
     * Refreshed from the account field on every click, so the success branch of networkHandler
     * returns the value that was last submitted.
     */
    private String account;
    /**
     * Replaced in initData by the launching intent's extra; it picks the email or mobile format
     * check and the matching prompts.
     */
    private boolean isEmail = true;
    private String password;
    private String confirmPassword;
    private String savedAccount;

    //是否密码可见
    private boolean passwordVisible, confirmPasswordVisible;

    /**
     * Intent extra key callers use to pass the boolean that selects email (true) or mobile (false)
     * mode.
     */
    public static String EXTRA_IS_EMAIL = "EXTRA_IS_EMAIL";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_email;
    }

    @Override
    public void setTheme(int resid) {
        // The resid argument is not used; the style is picked only from the KEY_IS_DAYMODE value,
        // so every theme attribute resolved later comes from the day or night variant.
        if (BaseApplication.get("KEY_IS_DAYMODE", true)) {
            super.setTheme(R.style.TransparentActivityStyle_Day);
        } else {
            super.setTheme(R.style.TransparentActivityStyle_Night);
        }
    }

    @Override
    public void initView() {
        hintBlack = new TypedValue();
        // Each resolveAttribute call passes true so references are followed through to a final
        // resource, which is why resourceId can be handed straight to setImageResource and
        // setBackgroundResource.
        getTheme().resolveAttribute(R.attr.hint_black, hintBlack, true);
        blueTextSelector = new TypedValue();
        getTheme().resolveAttribute(R.attr.blue_text_selector, blueTextSelector, true);
        blueStrokeSelector = new TypedValue();
        getTheme().resolveAttribute(R.attr.blue_stroke_selector, blueStrokeSelector, true);
        transStrokeSelector = new TypedValue();
        getTheme().resolveAttribute(R.attr.trans_stroke_selector, transStrokeSelector, true);
        textMainBlack = new TypedValue();
        getTheme().resolveAttribute(R.attr.text_main_black, textMainBlack, true);
        lineGray = new TypedValue();
        getTheme().resolveAttribute(R.attr.line_gray, lineGray, true);
        loginIcUserEmailFocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_email_focus, loginIcUserEmailFocus, true);
        loginIcUserEmailUnfocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_email_unfocus, loginIcUserEmailUnfocus, true);
        loginIcUserPasswordFocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_password_focus, loginIcUserPasswordFocus, true);
        loginIcUserPasswordUnfocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_password_unfocus, loginIcUserPasswordUnfocus, true);
        loginIcUserPasswordConfirmFocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_password_confirm_focus, loginIcUserPasswordConfirmFocus, true);
        loginIcUserPasswordConfirmUnfocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_password_confirm_unfocus, loginIcUserPasswordConfirmUnfocus, true);
        loginIcUserCodeFocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_code_focus, loginIcUserCodeFocus, true);
        loginIcUserCodeUnfocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_code_unfocus, loginIcUserCodeUnfocus, true);
        loginIcPwdHideUnfocusSelector = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_pwd_hide_unfocus_selector, loginIcPwdHideUnfocusSelector, true);
        loginIcPwdHideFocusSelector = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_pwd_hide_focus_selector, loginIcPwdHideFocusSelector, true);
        loginIcPwdShowUnfocusSelector = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_pwd_show_unfocus_selector, loginIcPwdShowUnfocusSelector, true);
        loginIcPwdShowFocusSelector = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_pwd_show_focus_selector, loginIcPwdShowFocusSelector, true);
        initTitle(BaseApplication.get("KEY_IS_DAYMODE", true) ? R.drawable.btn_title_back_selector : R.drawable.btn_title_back_selector_night, 0, "完善用户信息", null, null);

        // The numbers 1 to 4 tell FieldWatcher which fill flag it updates: account, verification
        // code, password and confirm password.
        et_account.addTextChangedListener(new FieldWatcher(1));
        et_verification_code.addTextChangedListener(new FieldWatcher(2));
        et_pwd.addTextChangedListener(new FieldWatcher(3));
        et_confirm_pwd.addTextChangedListener(new FieldWatcher(4));


    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // getBoolean returns false when the extra is missing, so a launch without it runs in
        // mobile mode; getExtras itself may return null when the intent carries no extras at all.
        isEmail = bundle.getBoolean(EXTRA_IS_EMAIL);
    }

    @Override
    @OnClick({R.id.tv_title_left, R.id.iv_pwd_eye, R.id.iv_confirm_pwd_eye, R.id.btn_register, R.id.tv_send_verification_code})
    public void onClick(View v) {
        // All four fields are read and trimmed on every click, even for the eye toggles, so the
        // register branch and networkHandler see the values as they were at the moment of the tap.
        account = et_account.getText().toString().trim();
        verificationCode = et_verification_code.getText().toString().trim();
        password = et_pwd.getText().toString().trim();
        // Length of the trimmed password, used by the 8 to 16 length check in the register branch.
        int psl = password.length();
        confirmPassword = et_confirm_pwd.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                // The activity is finished first and the keyboard is closed afterwards; finish
                // only schedules teardown, so the context is still usable here.
                AndroidUtil.closeKeyBox(context);
                break;
            case R.id.tv_send_verification_code:

                // An empty account stops here with a prompt that matches the mode, before any
                // format or network check runs.
                if (TextUtils.isEmpty(account)) {
                    if (isEmail) {
                        Utils.toastShow(context, "请输入邮箱");
                    } else {
                        Utils.toastShow(context, "请输入手机");
                    }
                    return;
                }
                if (NetUtil.isNetConnected(context)) {
                    if (isEmail) {
                        if (StringUtils.isEmail(account)) {
                            // The progress dialog is dismissed by networkHandler on whatever
                            // message comes back, including the what 0 error case.
                            DialogUtils.showProgressDialog(context, "", "");
                            GameApi.getVerificationCode(account, 1, networkHandler, 2);
                        } else {
                            Utils.toastShow(context, "请输入正确的邮箱");
                        }
                    } else {
                        if (StringUtils.isMobile(account)) {
                            DialogUtils.showProgressDialog(context, "", "");
                            GameApi.getVerificationCode(account, 1, networkHandler, 2);
                        } else {
                            Utils.toastShow(context, "请输入正确的手机号");
                        }
                    }
                } else {
                    Utils.toastShow(context, this.getResources().getString(R.string.noNetWork));
                }
                break;
            case R.id.iv_pwd_eye:
                // Each tap flips passwordVisible and swaps the transformation, then picks one of
                // four eye icons from visibility and current focus, the same choice onFocusChange
                // makes, so both paths stay in step.
                if (passwordVisible) {//密码可见 -> 设为不可见
                    passwordVisible = false;
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (et_pwd.hasFocus()) {
                        iv_pwd_eye.setImageResource(loginIcPwdHideFocusSelector.resourceId);
                    } else {
                        iv_pwd_eye.setImageResource(loginIcPwdHideUnfocusSelector.resourceId);
                    }
                } else {//密码不可见 -> 设为可见
                    passwordVisible = true;
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (et_pwd.hasFocus()) {
                        iv_pwd_eye.setImageResource(loginIcPwdShowFocusSelector.resourceId);
                    } else {
                        iv_pwd_eye.setImageResource(loginIcPwdShowUnfocusSelector.resourceId);
                    }
                }
                break;
            case R.id.iv_confirm_pwd_eye:
                if (confirmPasswordVisible) {//密码可见 -> 设为不可见
                    confirmPasswordVisible = false;
                    et_confirm_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (et_confirm_pwd.hasFocus()) {
                        iv_confirm_pwd_eye.setImageResource(loginIcPwdHideFocusSelector.resourceId);
                    } else {
                        iv_confirm_pwd_eye.setImageResource(loginIcPwdHideUnfocusSelector.resourceId);
                    }
                } else {//密码不可见 -> 设为可见
                    confirmPasswordVisible = true;
                    et_confirm_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (et_confirm_pwd.hasFocus()) {
                        iv_confirm_pwd_eye.setImageResource(loginIcPwdShowFocusSelector.resourceId);
                    } else {
                        iv_confirm_pwd_eye.setImageResource(loginIcPwdShowUnfocusSelector.resourceId);
                    }
                }
                break;
            case R.id.btn_register:
                // Checks run in a fixed order and stop at the first failure: account format for
                // the current mode, code present, both passwords present, passwords equal, length
                // in range, then network.
                if (isEmail && !StringUtils.isEmail(account)) {
                    Utils.toastShow(context, "请输入正确的邮箱");
                    return;
                }
                if (!isEmail && !StringUtils.isMobile(account)) {
                    Utils.toastShow(context, "请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(verificationCode)) {
                    Utils.toastShow(context, "请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    Utils.toastShow(context, "请输入密码");
                    return;
                }
                if (StringUtils.isEmpty(confirmPassword)) {
                    Utils.toastShow(context, "请输入确认密码");
                    return;
                }
                if (!password.equals(confirmPassword)) {
                    Utils.toastShow(context, "密码和确认密码不一致");
                    return;
                }
                // Accepts lengths 8 through 16: a password like abc12345 has length 8 and passes,
                // while 7 or 17 characters fall through to the prompt.
                if (psl > 7 && psl < 17) {

                } else {
                    Utils.toastShow(context, "请输入密码为8~16位");
                    return;
                }
                if (NetUtil.isNetConnected(context)) {
                    // No progress dialog is shown for this request, but networkHandler still calls
                    // dismissDialog on the reply.
                    GameApi.updateEmail(account, verificationCode, password, getUserInfo().getToken(), getUserInfo().getUser_id(), networkHandler, 1);
                } else {
                    Utils.toastShow(context, this.getResources().getString(R.string.noNetWork));
                }
                break;
        }
    }

    @OnFocusChange({R.id.et_account,
            R.id.et_verification_code,
            R.id.et_pwd,
            R.id.et_confirm_pwd})
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Each field keeps its own icon and underline pair: a focused field gets its focus icon
        // and the text_main_black underline, a blurred one its unfocus icon and the line_gray
        // underline.
        switch (view.getId()) {
            case R.id.et_account:
                if (hasFocus) {
                    iv_mobile.setImageResource(loginIcUserEmailFocus.resourceId);
                    view_mobile_line.setBackgroundResource(textMainBlack.resourceId);
                } else {
                    iv_mobile.setImageResource(loginIcUserEmailUnfocus.resourceId);
                    view_mobile_line.setBackgroundResource(lineGray.resourceId);
                }
                break;

            case R.id.et_verification_code:
                if (hasFocus) {
                    iv_verification_code.setImageResource(loginIcUserCodeFocus.resourceId);
                    view_verification_code_line.setBackgroundResource(textMainBlack.resourceId);
                } else {
                    iv_verification_code.setImageResource(loginIcUserCodeUnfocus.resourceId);
                    view_verification_code_line.setBackgroundResource(lineGray.resourceId);
                }
                break;
            case R.id.et_pwd:
                if (hasFocus) {
                    iv_pwd_lock.setImageResource(loginIcUserPasswordFocus.resourceId);
                    view_pwd_line.setBackgroundResource(textMainBlack.resourceId);
                    // The eye icon depends on both focus and the passwordVisible flag, giving four
                    // combinations, matching the choice made when the eye is tapped.
                    if (passwordVisible) {
                        iv_pwd_eye.setImageResource(loginIcPwdShowFocusSelector.resourceId);
                    } else {
                        iv_pwd_eye.setImageResource(loginIcPwdHideFocusSelector.resourceId);
                    }
                } else {
                    iv_pwd_lock.setImageResource(loginIcUserPasswordUnfocus.resourceId);
                    view_pwd_line.setBackgroundResource(lineGray.resourceId);
                    if (passwordVisible) {
                        iv_pwd_eye.setImageResource(loginIcPwdShowUnfocusSelector.resourceId);
                    } else {
                        iv_pwd_eye.setImageResource(loginIcPwdHideUnfocusSelector.resourceId);
                    }
                }
                break;
            case R.id.et_confirm_pwd:
                if (hasFocus) {
                    iv_confirm_pwd_lock.setImageResource(loginIcUserPasswordConfirmFocus.resourceId);
                    view_confirm_line.setBackgroundResource(textMainBlack.resourceId);
                    if (confirmPasswordVisible) {
                        iv_confirm_pwd_eye.setImageResource(loginIcPwdShowFocusSelector.resourceId);
                    } else {
                        iv_confirm_pwd_eye.setImageResource(loginIcPwdHideFocusSelector.resourceId);
                    }
                } else {
                    iv_confirm_pwd_lock.setImageResource(loginIcUserPasswordConfirmUnfocus.resourceId);
                    view_confirm_line.setBackgroundResource(lineGray.resourceId);
                    if (confirmPasswordVisible) {
                        iv_confirm_pwd_eye.setImageResource(loginIcPwdShowUnfocusSelector.resourceId);
                    } else {
                        iv_confirm_pwd_eye.setImageResource(loginIcPwdHideUnfocusSelector.resourceId);
                    }
                }
                break;
        }
    }

    /**
     * Created on the thread that builds the activity, normally the main thread, so UI calls in
     * handleMessage are made on that thread; msg.obj is expected to carry the response body as
     * text.
     */
    private Handler networkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Called first for every message, so any progress dialog is closed whether the request
            // succeeded, failed at the server or returned an error code.
            DialogUtils.dismissDialog();
            switch (msg.what) {
                // what 0 shows the server error text; 1 and 2 match the last argument passed to
                // updateEmail and getVerificationCode.
                case 0:
                    Utils.toastShow(context, getString(R.string.server_error));
                    break;
                case 1:
                    // The reply is parsed into ServerBaseBean; a retcode of 200 counts as success.
                    ServerBaseBean updateBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    if (updateBean.getRetcode() == 200) {
                        Intent intent = new Intent();
                        intent.putExtra(BasicInformationActivity.EXTRA_ACCOUNT, account);
                        // On success the caller gets result code 3 with the submitted account
                        // under BasicInformationActivity's EXTRA_ACCOUNT key, then this screen
                        // finishes.
                        UpdateEmailActivity.this.setResult(3, intent);
                        UpdateEmailActivity.this.finish();
                    }
                    // The server's message is toasted whether or not retcode is 200, so failures
                    // are reported with the server's own text.
                    Utils.toastShow(context, updateBean.getMessage());
                    break;
                case 2:
                    ServerBaseBean getCodeBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    if (getCodeBean.getRetcode() == 200) {
                        // Only a 200 reply disables the send link and starts the 60 second
                        // countdown; on any other retcode the link stays usable and just the
                        // message is shown.
                        tv_send_verification_code.setEnabled(false);
                        startCountdown();
                    }
                    Utils.toastShow(context, getCodeBean.getMessage());
                    break;
            }
        }
    };

    //文本编辑监听器
    private class FieldWatcher implements TextWatcher {

        /**
         * Which fill flag this watcher updates: 1 account, 2 verification code, 3 password, 4
         * confirm password.
         */
        int type;

        FieldWatcher(int type) {
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (type == 1) {
                // The flag uses the raw text length, so a field holding only spaces counts as
                // filled here even though onClick trims it before validating.
                accountFilled = s.toString().length() > 0;
            } else if (type == 2) {
                codeFilled = s.toString().length() > 0;
            } else if (type == 3) {
                passwordFilled = s.toString().length() > 0;
            } else if (type == 4) {
                confirmPasswordFilled = s.toString().length() > 0;
            }
            // The button turns enabled with the blue stroke and text only when all four flags are
            // true; any empty field switches it back to disabled with the transparent stroke and
            // hint colour.
            if (accountFilled && codeFilled && passwordFilled && confirmPasswordFilled) {
                btn_register.setBackgroundResource(blueStrokeSelector.resourceId);
                btn_register.setEnabled(true);
                btn_register.setTextColor(getResources().getColorStateList(blueTextSelector.resourceId));
            } else {
                btn_register.setEnabled(false);
                btn_register.setBackgroundResource(transStrokeSelector.resourceId);
                btn_register.setTextColor(getResources().getColorStateList(hintBlack.resourceId));
            }
        }
    }


    //倒计时
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The only what value handled is 11, which startCountdown's timer task sends once per
            // second.
            int TAG = msg.what;
            switch (TAG) {
                case 11:
                    countdown -= 1;
                    // The first tick shows 59s because countdown drops before it is displayed;
                    // after 60 ticks it reaches 0, the timer is cancelled, the link is re-enabled
                    // with its label, and countdown goes back to 60 for the next request.
                    tv_send_verification_code.setText(countdown + "s");
                    if (countdown == 0) {
                        cancelCountdown();
                        tv_send_verification_code.setEnabled(true);
                        tv_send_verification_code.setText("获取验证码");
                        countdown = 60;
                    }
                    break;
            }
        }
    };


    /**
     * 取消倒数定时器
     **/
    private void cancelCountdown() {
        // Guarded so repeated calls, such as the one from onDestroy after the countdown already
        // ended, do nothing.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }


    /**
     * 开始倒数定时器
     **/
    private void startCountdown() {
        // Overwrites any timer already stored without cancelling it; a new countdown only starts
        // after a 200 reply, and the send link is disabled at that point.
        countdownTimer = new Timer();
        // The TimerTask runs on the Timer's own thread, so it only posts message 11 to
        // countdownHandler instead of touching views; the first tick comes after 1000 ms and then
        // every 1000 ms.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 11;
                countdownHandler.sendMessage(message);
            }
        }, 1000L, 1000L);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread so it no longer posts ticks once the activity is gone.
        cancelCountdown();
    }
}
