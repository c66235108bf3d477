/*
 * Runs the phone-number sign-up screen, and also offers QQ, WeChat and Weibo sign-in through the
 * Umeng social SDK. Each handled click first copies the trimmed account text into mobile, which
 * the code-sending and registration paths then read. Asking for an SMS code takes two passes. With
 * no image code stored, a captcha image is fetched and shown in a dialog; the entered answer is
 * saved and the send button clicked again, so the second pass sends the request. Every reply
 * clears the image code again. A successful register or third-party login saves the user, posts it
 * on EventBus, uploads the sign switch and closes the screen, while a Timer-driven countdown locks
 * the send button for 60 seconds after a code is sent.
 */
package com.renleria.vgtime.activitys.users;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import api.exception.ApiException;
import api.http.HttpApi;
import callback.StringCallback;
import org.greenrobot.eventbus.EventBus;
import app.config.AppConstants;
import app.util.ColorUtils;
import share.UserNameClickableSpan;
import json.JsonUtils;

/**
 * 注册页
 */
public class RegisterActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Account input. Its trimmed text becomes mobile at the start of every handled click, and its
     * watcher sets accountFilled.
     */
    @BindView(R.id.et_account)
    public EditText et_account;
    @BindView(R.id.view_mobile_line)
    public View view_mobile_line;
    @BindView(R.id.iv_mobile)
    public ImageView iv_mobile;
    @BindView(R.id.view_verification_code_line)
    public View view_verification_code_line;
    @BindView(R.id.iv_verification_code)
    public ImageView iv_verification_code;
    @BindView(R.id.et_verification_code)
    public EditText et_verification_code;
    @BindView(R.id.ll_nickname)
    public LinearLayout ll_nickname;
    @BindView(R.id.view_nickname_line)
    public View view_nickname_line;
    @BindView(R.id.iv_nickname)
    public ImageView iv_nickname;
    @BindView(R.id.et_nickname)
    public EditText et_nickname;
    @BindView(R.id.view_pwd_line)
    public View view_pwd_line;
    @BindView(R.id.iv_pwd_lock)
    public ImageView iv_pwd_lock;
    @BindView(R.id.et_pwd)
    public EditText et_pwd;
    /**
     * Eye icon. Its drawable is picked from passwordInputVisible and whether et_pwd has focus,
     * both in the click handler and in the focus handler.
     */
    @BindView(R.id.iv_pwd_eye)
    public ImageView iv_pwd_eye;
    /**
     * Enabled and restyled by InputWatcher only while all three watched inputs are non-empty.
     */
    @BindView(R.id.btn_register)
    public Button btn_register;

    /**
     * Launch source read from the intent extra, 0 when absent. When it is 1, the close button and
     * the back key open the main screen, and so does a successful third-party login.
     */
    public int source;
    /**
     * Set in each platform's onStart and again by loginWithThirdParty. It is sent with the login
     * request, saved to the provider and passed to the merge dialog.
     */
    public int thirdPartyType;//	2.qq, 3.weixin, 5.weibo
    /**
     * Platform id sent as the login id. For WeChat it comes from the "openid" entry; for QQ and
     * Weibo it comes from "uid".
     */
    public String uid;
    /**
     * Only read when the server answers 1005 and the merge dialog opens.
     */
    public String avatarUrl;
    public String userName;
    /**
     * Input-type half of the eye toggle; also picks the show or hide icon set. It flips in step
     * with passwordVisible, and both start false.
     */
    public boolean passwordInputVisible;
    /**
     * Transformation-method half of the eye toggle, deciding whether characters are masked.
     */
    public boolean passwordVisible;
    /**
     * Refreshed on every click before dispatch, so sendVerificationCode and submitRegister see
     * current input only when reached through onClick.
     */
    public String mobile;
    /**
     * Trimmed password from the last submit, reused when saving to the provider after registration
     * succeeds.
     */
    public String password;
    /**
     * Captcha answer. Null or empty means the next send must fetch a captcha first. It is cleared
     * after every send reply or error, so each SMS request needs a fresh captcha.
     */
    public String imageCode;
    /**
     * Seconds left on the resend lock. It is decremented once a second on the UI thread and
     * restored to 60 when it reaches zero.
     */
    public int countdown=60;
    /**
     * Non-null only while a countdown runs; cancelCountdown nulls it, so repeated cancels do
     * nothing.
     */
    public Timer countdownTimer;
    /**
     * Filled from QQ's "unionid", from WeChat's "uid", and for Weibo from the same "uid" as uid.
     */
    public String unionId;
    /**
     * These three flags are written by InputWatcher, one per field. The register button is enabled
     * only when all three are true.
     */
    public boolean accountFilled;
    public boolean codeFilled;
    public boolean passwordFilled;

    @BindView(R.id.tv_send_verification_code)
    public TextView tv_send_verification_code;
    /**
     * Agreement checkbox. Register, code sending and all three social logins stop with a toast
     * while it is unchecked.
     */
    @BindView(R.id.tv_checkbox)
    public CheckBox tv_checkbox;
    @BindView(R.id.tv_privacy)
    public TextView tv_privacy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        source = getIntent().getIntExtra(AppConstants.EXTRA_SOURCE, 0);
        // Tells the social SDK to require authorization when getPlatformInfo fetches a profile. It
        // is set here, before any social button can be tapped.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(mActivity).setShareConfig(config);
    }

    @Override
    public void finish() {
        // Every finish, including those called from network callbacks, uses the
        // slide-out-to-bottom exit animation.
        super.finish();
        overridePendingTransition(0, R.anim.base_slide_bottom_out);
    }

    @Override
    public void initView() {
        initTitle(0, R.drawable.src_title_close_selector, "注册", null, null);
        // Watcher types 1, 2 and 3 mean account, code and password; these numbers must match the
        // switch in InputWatcher.afterTextChanged.
        et_account.addTextChangedListener(new InputWatcher(1));
        et_verification_code.addTextChangedListener(new InputWatcher(2));
        et_pwd.addTextChangedListener(new InputWatcher(3));

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String privacyText="注册即同意星河乐园《隐私政策》";
        // The touch listener and LinkMovementMethod together let the clickable span below react to
        // taps.
        tv_privacy.setOnTouchListener(new StringUtils.LinkMovementMethodOverride());
        tv_privacy.setMovementMethod(LinkMovementMethod.getInstance());
        builder.append(privacyText);
        // Indices 9 to 15 (end exclusive) cover the bracketed policy title, which is the last six
        // characters of the 15-character text. Changing privacyText means recounting both indices.
        int start=9;
        int end=15;
        builder.setSpan(new UserNameClickableSpan(false,false) {
            @Override
            public void onClick(View widget) {
               // Opens the privacy page in the in-app web view. The URL comes from formatting the
               // privacy_url string resource with PRIVACY_URL_PARAM.
               UIHelper.showWebviewActivity(mActivity,
                        String.format(getString(R.string.privacy_url),AppConstants.PRIVACY_URL_PARAM));
            }
        },start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_privacy.setText(builder);
    }

    @OnClick({R.id.btn_register,R.id.tv_title_right,R.id.tv_send_verification_code,
            R.id.iv_pwd_eye,R.id.tv_register_tologin,R.id.iv_wechat,R.id.iv_qqlogin,R.id.iv_weibo})
    @Override
    public void onClick(View v) {
        // Read on every click, so mobile reflects the field at the moment of the tap. This
        // includes the programmatic click made by the captcha dialog.
        mobile=et_account.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_pwd_eye:
                // Both flags flip on each tap. For example, on the first tap both go from false to
                // true, the text is unmasked, the input type changes, and the show icon is chosen
                // in its focused or unfocused form.
                if(!passwordVisible){
                    passwordVisible =true;
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    passwordVisible =false;
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (passwordInputVisible) {
                    passwordInputVisible =false;
                    et_pwd.setInputType(129);
                    if (et_pwd.hasFocus()) {
                        iv_pwd_eye.setImageDrawable(ColorUtils.getDrawable(mActivity, R.drawable.src_pwd_hide_focus_selector));
                    }else {
                        iv_pwd_eye.setImageDrawable(ColorUtils.getDrawable(mActivity, R.drawable.src_pwd_hide_unfocus_selector));
                    }

                } else {
                    passwordInputVisible =true;
                    et_pwd.setInputType(144);
                    if (et_pwd.hasFocus()) {
                        iv_pwd_eye.setImageDrawable(ColorUtils.getDrawable(mActivity, R.drawable.src_pwd_show_focus_selector));
                    }else {
                        iv_pwd_eye.setImageDrawable(ColorUtils.getDrawable(mActivity, R.drawable.src_pwd_show_unfocus_selector));
                    }
                }
                // Moves the cursor to the end of the text after the type change, so typing
                // continues after the last character.
                et_pwd.setSelection(et_pwd.getText().length());
                break;
            case R.id.tv_register_tologin:
                // Passes source on to the login screen, then closes this one.
                UIHelper.showLoginActivity(this, source);
                finish();
                break;
            case R.id.tv_send_verification_code:
                sendVerificationCode();
                break;
            case R.id.tv_title_right:
                // With source 1 the main screen is opened before finishing; the soft keyboard is
                // hidden afterwards.
                if (source == 1) {
                    UIHelper.showMainActivity(mActivity);
                }
                finish();
                AndroidUtil.closeKeyBox(mActivity);
                break;
            case R.id.btn_register:
                // The agreement check runs before any field validation, so an unchecked box is
                // reported first.
                if (!tv_checkbox.isChecked()) {
                    Utils.toastShow("请阅读并同意星河乐园《隐私政策》");
                    return;
                }
                submitRegister();
                break;
            case R.id.iv_qqlogin:
                if (!tv_checkbox.isChecked()) {
                    Utils.toastShow("请阅读并同意星河乐园《隐私政策》");
                    return;
                }
                // After onStart sets the type and shows loading, exactly one of onComplete,
                // onError or onCancel ends the attempt. Every path that does not reach
                // loginWithThirdParty hides loading itself.
                UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.QQ, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        thirdPartyType=2;
                        showLoading("",true);
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        for (String key : map.keySet()) {
                            Logs.loge("onComplete", "key=" + key);
                        }

                        // Keys are checked in the order uid, unionid, name, iconurl, and the first
                        // missing one aborts with a toast. Fields assigned before the abort keep
                        // their new values: if name is missing, uid and unionId are already
                        // updated but userName is not.
                        if(!map.containsKey("uid")){
                            hideLoading();
                            Utils.toastShow("未找到用户id，QQ登录失败");
                            return;
                        }
                        uid=map.get("uid");

                        if(!map.containsKey("unionid")){
                            hideLoading();
                            Utils.toastShow("未找到用户id，QQ登录失败");
                            return;
                        }
                        unionId=map.get("unionid");

                        if(!map.containsKey("name")){
                            hideLoading();
                            Utils.toastShow("未找到用户名称，QQ登录失败");
                            return;
                        }
                        userName=map.get("name");

                        if(!map.containsKey("iconurl")) {
                            hideLoading();
                            Utils.toastShow("未找到用户头像，QQ登录失败");
                            return;
                        }
                        avatarUrl=map.get("iconurl");
                        // Continues with type 2. Loading stays shown until the server reply
                        // handler hides it.
                        loginWithThirdParty(userName,uid,2,unionId);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        hideLoading();
                        // Shows the throwable's message, or a default failure text when that
                        // message is null or empty.
                        Utils.toastShow(TextUtils.isEmpty(throwable.getMessage()) ? "QQ登录失败" : throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        hideLoading();
                        Utils.toastShow("取消QQ登录");
                    }
                });
                break;
            case R.id.iv_wechat:
                if (!tv_checkbox.isChecked()) {
                    Utils.toastShow("请阅读并同意星河乐园《隐私政策》");
                    return;
                }
                UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        thirdPartyType=3;
                        showLoading("",true);
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // WeChat maps its entries differently: "uid" becomes unionId, and "openid"
                        // becomes uid, which is the id sent as the login id.
                        if(!map.containsKey("uid")){
                            hideLoading();
                            Utils.toastShow("未找到用户id，微信登录失败");
                            return;
                        }
                        unionId=map.get("uid");

                        if(!map.containsKey("openid")){
                            hideLoading();
                            Utils.toastShow("未找到用户id，微信登录失败");
                            return;
                        }
                        uid=map.get("openid");

                        if(!map.containsKey("name")){
                            hideLoading();
                            Utils.toastShow("未找到用户名称，微信登录失败");
                            return;
                        }
                        userName=map.get("name");

                        if(!map.containsKey("iconurl")) {
                            hideLoading();
                            Utils.toastShow("未找到用户头像，微信登录失败");
                            return;
                        }
                        avatarUrl=map.get("iconurl");

                        loginWithThirdParty(userName,uid,3,unionId);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        hideLoading();
                        Utils.toastShow(TextUtils.isEmpty(throwable.getMessage()) ? "微信登录失败" : throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        hideLoading();
                        Utils.toastShow("取消微信登录");
                    }
                });
                break;
            case R.id.iv_weibo:
                if (!tv_checkbox.isChecked()) {
                    Utils.toastShow("请阅读并同意星河乐园《隐私政策》");
                    return;
                }
                UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.SINA, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        thirdPartyType=5;
                        showLoading("", true);
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        // Weibo supplies no separate union id here, so its "uid" fills both uid
                        // and unionId.
                        if(!map.containsKey("uid")){
                            hideLoading();
                            Utils.toastShow("未找到用户id，微博登录失败");
                            return;
                        }
                        uid=map.get("uid");
                        unionId=map.get("uid");

                        if(!map.containsKey("name")){
                            hideLoading();
                            Utils.toastShow("未找到用户名称，微博登录失败");
                            return;
                        }
                        userName=map.get("name");

                        if(!map.containsKey("iconurl")) {
                            hideLoading();
                            Utils.toastShow("未找到用户头像，微博登录失败");
                            return;
                        }
                        avatarUrl=map.get("iconurl");

                        loginWithThirdParty(userName,uid,5,unionId);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        hideLoading();
                        Utils.toastShow(TextUtils.isEmpty(throwable.getMessage()) ? "微博登录失败" : throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        hideLoading();
                        Utils.toastShow("取消微博登录");
                    }
                });
                break;
        }
    }

    /**
     * Checks run in this order: empty number, then agreement, then format. Input that passes the
     * email check gets a phone-only message. A valid number shows loading, then either fetches a
     * captcha (when no image code is stored) or sends the SMS request with type 1 and the stored
     * image code.
     */
    public final void sendVerificationCode(){
        if(TextUtils.isEmpty(mobile)){
            Utils.toastShow("请输入手机号");
            return;
        }
        if (!tv_checkbox.isChecked()) {
            Utils.toastShow("请阅读并同意星河乐园《隐私政策》");
            return;
        }
        if(StringUtils.isMobile(mobile)){
            showLoading("", true);
            // 没有图形验证码时先获取图形验证码
            if(TextUtils.isEmpty(imageCode)) {
                // On success the dialog opens; its callback stores the answer and clicks send
                // again, which reaches the else branch.
                HttpApi.getQrCode(
                        this,
                        this::onCaptchaLoaded,
                        this::onCaptchaError
                );
            }else {
                // A 200 reply starts the countdown. The reply and the error handler both clear
                // imageCode.
                HttpApi.loginByCode(this, mobile, 1, imageCode,
                        this::onSendCodeResponse,
                        this::onSendCodeError);
            }
        }else if(StringUtils.isEmail(mobile)){
            Utils.toastShow("当前只支持手机号注册");
        }else {
            Utils.toastShow("请输入正确的手机号");
        }
    }

    /**
     * Reads the code and password fresh, but mobile comes from onClick. Checks run in order, and
     * the first failure toasts and stops. Password length is measured after trimming and must be 8
     * to 16 inclusive: 7 characters are rejected, 16 accepted, 17 rejected.
     */
    public final void submitRegister(){
        String verificationCode=et_verification_code.getText().toString().trim();
        password=et_pwd.getText().toString().trim();
        int pwdSize=password.length();

        if(TextUtils.isEmpty(mobile)){
            Utils.toastShow("请输入手机号");
        }else if(!StringUtils.isMobile(mobile)){
            Utils.toastShow("请输入正确的手机号");
        }else if(TextUtils.isEmpty(verificationCode)){
            Utils.toastShow("请输入验证码");
        }else if(TextUtils.isEmpty(password)){
            Utils.toastShow("请输入密码");
        }else if(pwdSize<8||pwdSize>16){
            Utils.toastShow("请输入密码为8~16位");
        }else {
            showLoading("", true);
            HttpApi.loginByAccount(this, mobile, password, verificationCode,
                    this::onRegisterResponse,
                    this::onRegisterError);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread so updateCountdown no longer posts label updates after the
        // activity is destroyed.
        cancelCountdown();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With source 1, back opens MainActivity directly and returns true to consume the key.
        // Other sources get the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && source == 1) {
            startActivity(new Intent(mActivity, MainActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each instance watches one field. afterTextChanged updates that field's flag, then
     * re-evaluates the button from all three flags.
     */
    public class InputWatcher implements TextWatcher {
        public int type;
        public InputWatcher(int watchType){
            type=watchType;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (type){
                case 1:
                    // Uses the raw length, so whitespace alone counts as filled; submitRegister
                    // trims and checks again.
                    accountFilled=s.toString().length()>0;
                    break;
                case 2:
                    codeFilled=s.toString().length()>0;
                    break;
                case 3:
                    passwordFilled=s.toString().length()>0;
                    break;
            }
            // Enabled look with a blue stroke; otherwise the button is disabled and drawn
            // transparent with hint-colored text.
            if(accountFilled&&codeFilled&&passwordFilled){
                btn_register.setBackground(ColorUtils.getDrawable(mActivity, R.drawable.bg_selector_stroke_blue));
                btn_register.setEnabled(true);
                btn_register.setTextColor(ColorUtils.getColor(mActivity,R.color.text_blue_selector));
            }else {
                btn_register.setEnabled(false);
                btn_register.setBackground(ColorUtils.getDrawable(mActivity, R.drawable.bg_selector_stroke_trans));
                btn_register.setTextColor(ColorUtils.getColor(mActivity, R.color.text_black_hint));
            }
        }
    }

    @OnFocusChange({R.id.et_account, R.id.et_pwd, R.id.et_verification_code})
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Swaps each field's icon and underline color between focused and normal. For the password
        // field it also re-picks the eye icon from passwordInputVisible, so it matches what the
        // click handler chose.
        switch (v.getId()) {
            case R.id.et_account:
                if (hasFocus) {
                    iv_mobile.setImageDrawable(ColorUtils.getDrawable(mActivity, R.mipmap.register_user_selected));
                    view_mobile_line.setBackgroundColor(ColorUtils.getColor(mActivity, R.color.text_black_main));
                } else {
                    iv_mobile.setImageDrawable(ColorUtils.getDrawable(mActivity, R.mipmap.register_user_normal));
                    view_mobile_line.setBackgroundColor(ColorUtils.getColor(mActivity, R.color.line_gray));
                }
                break;
            case R.id.et_nickname:
                if (hasFocus) {
                    iv_nickname.setImageDrawable(ColorUtils.getDrawable(mActivity, R.mipmap.register_user_selected));
                    view_nickname_line.setBackgroundColor(ColorUtils.getColor(mActivity, R.color.text_black_main));
                } else {
                    iv_nickname.setImageDrawable(ColorUtils.getDrawable(mActivity, R.mipmap.register_user_normal));
                    view_nickname_line.setBackgroundColor(ColorUtils.getColor(mActivity, R.color.line_gray));
                }
                break;
            case R.id.et_pwd:
                if (hasFocus) {
                    iv_pwd_lock.setImageDrawable(ColorUtils.getDrawable(mActivity, R.mipmap.register_password_selected));
                    view_pwd_line.setBackgroundColor(ColorUtils.getColor(mActivity, R.color.text_black_main));
                    if(passwordInputVisible) {
                        iv_pwd_eye.setImageDrawable(ColorUtils.getDrawable(mActivity, R.drawable.src_pwd_show_focus_selector));
                    }else {
                        iv_pwd_eye.setImageDrawable(ColorUtils.getDrawable(mActivity, R.drawable.src_pwd_hide_focus_selector));
                    }
                } else {
                    iv_pwd_lock.setImageDrawable(ColorUtils.getDrawable(mActivity, R.mipmap.register_password_normal));
                    view_pwd_line.setBackgroundColor(ColorUtils.getColor(mActivity, R.color.line_gray));
                    if(passwordInputVisible){
                        iv_pwd_eye.setImageDrawable(ColorUtils.getDrawable(mActivity, R.drawable.src_pwd_show_unfocus_selector));
                    }else {
                        iv_pwd_eye.setImageDrawable(ColorUtils.getDrawable(mActivity, R.drawable.src_pwd_hide_unfocus_selector));
                    }
                }
                break;
            case R.id.et_verification_code:
                if (hasFocus) {
                    iv_verification_code.setImageDrawable(ColorUtils.getDrawable(mActivity, R.mipmap.register_identifycode_selected));
                    view_verification_code_line.setBackgroundColor(ColorUtils.getColor(mActivity, R.color.text_black_main));
                } else {
                    iv_verification_code.setImageDrawable(ColorUtils.getDrawable(mActivity, R.mipmap.register_identifycode_normal));
                    view_verification_code_line.setBackgroundColor(ColorUtils.getColor(mActivity, R.color.line_gray));
                }
                break;
        }
    }

    /**
     * The captcha dialog hides loading itself; on error, loading is hidden here and a failure
     * toast is shown.
     */
    private void onCaptchaLoaded(Bitmap bmp) throws Throwable {
        showCaptchaDialog(bmp);
    }

    private void onCaptchaError(ApiException apiException) throws Exception {
        hideLoading();
        Utils.toastShow("验证码获取失败");
    }

    private void onSendCodeResponse(ServerBaseBean response) throws Throwable {
        handleSendCodeResponse(response);
    }

    private void onSendCodeError(ApiException apiException) throws Exception {
        hideLoading();
        // Clearing the code means the next tap fetches a new captcha.
        imageCode = null;
        Utils.toastShow(apiException.getErrorMessage());
    }

    private void onRegisterResponse(ServerBaseBean response) throws Throwable {
        handleRegisterResponse(response);
    }

    private void onRegisterError(ApiException apiException) throws Exception {
        hideLoading();
        Utils.toastShow(apiException.getErrorMessage());
    }

    /**
     * Reply handlers for the sign-switch upload after registration and after third-party login;
     * both go to handleBindResponse.
     */
    private void onBindResponseOne(ServerBaseBean response) throws Throwable {
        handleBindResponse(response);
    }

    private void onBindResponseTwo(ServerBaseBean response) throws Throwable {
        handleBindResponse(response);
    }

    private void onThirdPartyLoginResponse(ServerBaseBean response) throws Throwable {
        handleThirdPartyLoginResponse(response);
    }

    private void onThirdPartyError(ApiException apiException) throws Exception {
        hideLoading();
        Utils.toastShow(apiException.getErrorMessage());
    }

    /**
     * Upload failures are ignored: no loading change and no message.
     */
    public static void onBindErrorOne(ApiException apiException) throws Exception {
    }

    public static void onBindErrorTwo(ApiException apiException) throws Exception {
    }

    /**
     * Hides loading first. On retcode 200 it disables the send button and starts the countdown. In
     * every case it clears imageCode and shows the server message, so failures display the server
     * text.
     */
    public final void handleSendCodeResponse(ServerBaseBean response){
        hideLoading();
        if(response.getRetcode() == 200) {
            tv_send_verification_code.setEnabled(false);
            startCountdownTimer();
        }
        imageCode=null;
        Utils.toastShow(response.getMessage());
    }

    /**
     * On 200 the data is turned into a UserBaseBean by a JSON round trip, then saved and posted.
     * The sign switch is uploaded, read with a default of true when nothing is stored. The
     * register-setting screen opens with mobile, name, avatar, id, source and password. The
     * provider gets an empty third-party id and type 0, and the screen finishes. Other codes only
     * toast.
     */
    public final void handleRegisterResponse(ServerBaseBean response){
        hideLoading();
        if(response.getRetcode() == 200){//注册成功
            UserBaseBean userBaseBean = JsonUtils.parseObject(JsonUtils.toJsonString(response.getData()), UserBaseBean.class);
            saveUserInfo(userBaseBean);
            EventBus.getDefault().post(userBaseBean);
            HttpApi.updateSignSwitch(
                    this,
                    BaseApplication.get(AppConstants.KEY_SIGN_SWITCH, true),
                    this::onBindResponseOne,
                    RegisterActivity::onBindErrorOne
            );
            UIHelper.showRegisterSettingActivity(mActivity,1,0,mobile,"",
                    userBaseBean.getName(),userBaseBean.getAvatarUrl(),userBaseBean.getUserId(),
                    source, userBaseBean.getPassword());
            Utils.SaveDataToProvider(mobile,password,"",userBaseBean.getName(),0,userBaseBean.getAvatarUrl());
            finish();
        }else {
            Utils.toastShow(response.getMessage());
        }
    }

    public final void handleBindResponse(ServerBaseBean response){
        hideLoading();
        // On code 200 it stores true under KEY_SIGN_SWITCH_UPLOADED plus "_" plus the current user
        // id; a user id of 42 gives the prefix followed by "_42".
        if(response.getCode() == 200){
            BaseApplication.put(AppConstants.KEY_SIGN_SWITCH_UPLOADED + "_" + BaseApplication.getInstance().getUserInfo().getUser_id(),
                    true);
        }
    }

    /**
     * On 200 it works like registration, but it saves uid and thirdPartyType with an empty mobile
     * and password, and it opens the main screen's default tab only when source is 1. Code 1005
     * opens the merge dialog with the stored platform fields. Other codes toast the message.
     */
    public final void handleThirdPartyLoginResponse(ServerBaseBean response){
        hideLoading();
        if(response.getRetcode() == 200){
            UserBaseBean userBaseBean = JsonUtils.parseObject(JsonUtils.toJsonString(response.getData()), UserBaseBean.class);
            saveUserInfo(userBaseBean);
            EventBus.getDefault().post(userBaseBean);
            HttpApi.updateSignSwitch(
                    this,
                    BaseApplication.get(AppConstants.KEY_SIGN_SWITCH, true),
                    this::onBindResponseTwo,
                    RegisterActivity::onBindErrorTwo
            );
            if(source==1){
                UIHelper.showMainActivity(mActivity,MainActivity.DEFAULT_TAB);
            }
            Utils.SaveDataToProvider("","",uid,userBaseBean.getName(),thirdPartyType,userBaseBean.getAvatarUrl());
            finish();
        }else if (response.getRetcode() == 1005) {
            DialogUtils.showMergeDialog(mActivity,userName,uid,unionId,thirdPartyType,avatarUrl,source);
        }else {
            Utils.toastShow(response.getMessage());
        }
    }

    public final void showCaptchaDialog(Bitmap bitmap){
        // The dialog callback stores the answer and clicks the send button. That re-enters
        // onClick, re-reads mobile, and lets sendVerificationCode send the SMS request. Focus then
        // moves to the code field with the keyboard shown.
        hideLoading();//停止加载
        DialogUtils.showImageCodeDialog(mActivity, bitmap, new StringCallback() {
            @Override
            public void onResult(String code) {
                imageCode=code;
                tv_send_verification_code.performClick();
                AndroidUtil.showSoftInput(et_verification_code);
            }
        });
    }

    public final void startCountdownTimer() {
        // The first tick comes after one second, then one tick per second on the Timer's
        // background thread, each deferring to updateCountdown.
        countdownTimer=new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateCountdown();
            }
        }, 1000, 1000);
    }

    public final void updateCountdown(){
        // Runs on the UI thread, so countdown and the label are only touched there. Starting from
        // 60, the label shows 59s down to 1s. On the 60th tick 0s is replaced by the default text,
        // the timer is cancelled, the button is re-enabled and the count resets.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                countdown--;
                tv_send_verification_code.setText(countdown + "s");
                if(countdown == 0) {
                    cancelCountdown();
                    tv_send_verification_code.setEnabled(true);
                    tv_send_verification_code.setText("获取验证码");
                    countdown=60;
                }
            }
        });

    }

    public final void cancelCountdown() {
        if(countdownTimer!=null){
            countdownTimer.cancel();
            countdownTimer=null;
        }
    }

    /**
     * 第三方登录请求
     * @param name  第三方账号名
     * @param openId 第三方账号id
     * @param type 2.qq 3.微信 5.微博
     */
    public void loginWithThirdParty(String name, String openId, int type,String unionID) {
        // Writes the arguments into the shared fields, which the reply handler later reads for the
        // provider save and the merge dialog. The request sends uid, the type and unionId.
        uid = openId;
        userName = name;
        thirdPartyType = type;
        unionId = unionID;
        showLoading("", true);
        HttpApi.loginThirdParty(
                this,
                uid,
                thirdPartyType,
                unionId,
                this::onThirdPartyLoginResponse,
                this::onThirdPartyError
        );
    }

}
