/*
 * Runs one screen in two modes, chosen by the post-type extra: mode 1 only edits the nickname and
 * avatar of an already signed-in user, and mode 2 registers a phone account with nickname, mobile
 * number, SMS code and password. initData copies Intent extras into fields, and initView picks the
 * mode and attaches four InputWatchers that enable or disable the finish button. Clicks and
 * HttpApi callbacks flow through small on* wrappers into handle* methods, which hide the loading
 * indicator, check for retcode 200, save user info and navigate. Sending an SMS code takes two
 * passes: first an image captcha is fetched and answered, then the code request runs and starts a
 * 60-second countdown that onDestroy cancels.
 */
package com.renleria.vgtime.activitys.users;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.renleria.vgtime.R;
import com.renleria.vgtime.activitys.MainActivity;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.SimpleBackPage;
import com.renleria.vgtime.bean.post.UploadPicBean;
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.ImageLoaderManager;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.util.picselector.PicSelectorUtils;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rxhttp.wrapper.entity.Progress;

import api.exception.ApiException;
import api.http.HttpApi;
import app.config.AppConstants;
import androidx.core.content.ContextCompat;
import com.alibaba.fastjson.JSON;

public class RegisterSettingActivity extends BaseSwipeBackActivity implements View.OnFocusChangeListener {

    @BindView(R.id.ci_photo)
    public CircleImageView circleImageView;
    @BindView(R.id.iv_verification_code)
    public ImageView iv_verification_code;
    @BindView(R.id.view_verification_code_line)
    public View view_verification_code_line;
    @BindView(R.id.et_verification_code)
    public EditText et_verification_code;
    @BindView(R.id.iv_pwd_lock)
    public ImageView iv_pwd_lock;
    @BindView(R.id.view_pwd_line)
    public View view_pwd_line;
    @BindView(R.id.et_pwd)
    public EditText et_pwd;
    @BindView(R.id.tv_send_verification_code)
    public TextView tv_send_verification_code;
    @BindView(R.id.iv_pwd_eye)
    public ImageView iv_pwd_eye;
    @BindView(R.id.iv_mobile)
    public ImageView iv_mobile;
    @BindView(R.id.view_mobile_line)
    public View view_mobile_line;
    @BindView(R.id.et_account)
    public EditText et_account;
    @BindView(R.id.et_nickname)
    public EditText et_nickname;
    @BindView(R.id.iv_nickname_new)
    public ImageView iv_nickname;
    @BindView(R.id.view_nickname_line)
    public View view_nickname_line;
    @BindView(R.id.btn_finish)
    public Button btn_finish;
    @BindView(R.id.rl_register_setting)
    public RelativeLayout rl_register_setting;

    /**
     * Set by InputWatcher.afterTextChanged from the raw text length; mode 1 only looks at
     * nicknameFilled, while mode 2 needs all four before the finish button turns on.
     */
    public boolean nicknameFilled, accountFilled, codeFilled, pwdFilled;
    /**
     * Seconds left before the send-code button comes back; tickCountdown lowers it once per second
     * and puts it back to 60 when it reaches zero.
     */
    public int countdownSeconds = 60;
    /**
     * Non-null only while a countdown is running; stopCountdown cancels it and sets it back to
     * null.
     */
    public Timer countdownTimer;
    /**
     * Both start false and both flip on every eye click, so they always hold the same value;
     * pwdTextVisible picks the transformation method, and pwdEyeOpen picks the input type and
     * which eye icon onFocusChange shows.
     */
    public boolean pwdTextVisible, pwdEyeOpen;
    /**
     * Captcha text typed into the image-code dialog; when empty, the next send tap fetches a
     * captcha image instead of requesting the SMS code, and every send result clears it again.
     */
    public String imageCode;
    /**
     * Intent extra keys used to launch this screen; handleNicknameUpdateResult reads the account
     * and password extras again from the Intent because onClick overwrites the matching fields
     * with edit-text contents.
     */
    public static final String KEY_POST_TYPE = "EXTRA_POST_TYPE";
    public static final String KEY_NICKNAME = "EXTRA_NICKNAME";
    public static final String KEY_URL = "EXTRA_URL";
    public static final String KEY_USER_ID = "EXTRA_USER_ID";
    public static final String KEY_ACCOUNT = "EXTRA_ACCOUNT";
    public static final String KEY_ACCOUNT_PWD = "EXTRA_ACCOUNT_PWD";
    public static final String KEY_USER_UUID = "EXTRA_USER_UUID";
    public static final String KEY_THIRD_TYPE = "EXTRA_THIRD_TYPE";
    public static final String KEY_TOKEN = "EXTRA_TOKEN";

    /**
     * postType holds MODE_COMPLETE_INFO or MODE_REGISTER; targetPage decides where
     * handleRegisterResult goes after a successful registration, and values other than 1 to 3 just
     * finish the screen.
     */
    public int postType, userId, thirdType, targetPage;
    /**
     * Filled from extras in initData, but onClick replaces nickname, account, verificationCode and
     * accountPassword with trimmed form text on every click, so from then on they reflect the
     * form.
     */
    public String nickname, avatarUrl, account, accountPassword, verificationCode, userUuid;
    /**
     * Any postType other than these two matches no case in the switches, so no title is set, back
     * presses are swallowed and the finish button does nothing.
     */
    public static final int MODE_COMPLETE_INFO = 1;//完善信息
    public static final int MODE_REGISTER = 2;//注册界面

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_complete;
    }

    @Override
    public void initData() {
        // Without the extra the screen opens in complete-info mode; missing int extras give 0.
        postType = getIntent().getIntExtra(KEY_POST_TYPE, MODE_COMPLETE_INFO);
        nickname = getIntent().getStringExtra(KEY_NICKNAME);
        avatarUrl = getIntent().getStringExtra(KEY_URL);
        userId = getIntent().getIntExtra(KEY_USER_ID, 0);
        thirdType = getIntent().getIntExtra(KEY_THIRD_TYPE, 0);
        account = getIntent().getStringExtra(KEY_ACCOUNT);
        accountPassword = getIntent().getStringExtra(KEY_ACCOUNT_PWD);
        userUuid = getIntent().getStringExtra(KEY_USER_UUID);
        targetPage = getIntent().getIntExtra(AppConstants.KEY_TARGET_PAGE, 0);
    }

    @Override
    public void initView() {
        // Complete-info mode hides the phone, code and password block and shows no back arrow;
        // register mode shows the block and a back arrow that finishes the screen.
        switch (postType) {
            case MODE_COMPLETE_INFO:
                initTitle(0, 0, "完善信息", null, null);
                rl_register_setting.setVisibility(View.GONE);//不显示注册界面
                break;
            case MODE_REGISTER:
                initTitle(R.drawable.src_title_back_selector, 0, "注册", view -> onBackClicked(view), null);
                rl_register_setting.setVisibility(View.VISIBLE);
                break;
        }
        // The same load call runs again after an avatar upload to refresh the circular image.
        ImageLoaderManager.loadImage(hostActivity, avatarUrl, circleImageView, Utils.dip2px(75.0F), 1);
        // Each watcher gets a type from 1 to 4 that names the filled flag it updates.
        et_nickname.addTextChangedListener(new InputWatcher(1));
        et_account.addTextChangedListener(new InputWatcher(2));
        et_verification_code.addTextChangedListener(new InputWatcher(3));
        et_pwd.addTextChangedListener(new InputWatcher(4));
        // The text is set after the watchers are added, so watcher 1 fires and sets nicknameFilled
        // and the button style from the nickname passed in; the cursor then goes to the end.
        et_nickname.setText(this.nickname);
        et_nickname.setSelection(this.nickname.length());
        // Sets the enabled state straight from the incoming nickname, in both modes.
        if (TextUtils.isEmpty(this.nickname))
            btn_finish.setEnabled(false);
        else
            btn_finish.setEnabled(true);
        AndroidUtil.showSoftInput(et_nickname);//显示键盘
    }

    /**
     * Handler for the title back arrow in register mode: it finishes the screen and closes the
     * soft keyboard.
     */
    private void onBackClicked(View view) {
        finish();
        AndroidUtil.closeKeyBox(hostActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1012 is handled; a resultCode of -1 equals RESULT_OK.
        if (requestCode == 1012) {
            if (resultCode == RESULT_CANCELED) {
                Utils.toastShow("取消修改头像");
            } else if (resultCode == -1) {
                List<LocalMedia> localMediaList = PictureSelector.obtainSelectorList(data);
                // Acts only when exactly one item comes back, and uploads its cropped file path.
                if (localMediaList != null && localMediaList.size() == 1) {
                    LocalMedia localMedia = localMediaList.get(0);

                    String path = localMedia.getCutPath();

                    Logs.loge("onActivityResult", "path=" + path);
                    File file = new File(path);
                    // Complete-info mode uploads the file to the current user's record; register
                    // mode only uploads the image and keeps the returned URL in avatarUrl so
                    // registerAccount can send it later.
                    switch (postType) {
                        case MODE_COMPLETE_INFO:
                            HttpApi.uploadUserKeyFile(this, file, getUserInfo().getUser_id(), response -> onAvatarUploadResponse(response), error -> onAvatarUploadError(error));
                            break;
                        case MODE_REGISTER:
                            HttpApi.uploadImageFile(file, response -> onUploadPicResponse(response), progress -> onUploadProgress(progress), error -> showErrorToast(error));
                            break;
                    }
                }
            }
        }
    }

    @Override
    @OnClick({R.id.tv_send_verification_code, R.id.ci_photo, R.id.btn_finish, R.id.iv_pwd_eye})
    public void onClick(View view) {
        // All four fields are read before the dispatch, so every branch sees the current trimmed
        // text, including the requestVerificationCode call.
        nickname = et_nickname.getText().toString().trim();
        account = et_account.getText().toString().trim();
        verificationCode = et_verification_code.getText().toString().trim();
        accountPassword = et_pwd.getText().toString().trim();
        switch (view.getId()) {
            //点击更换头像
            case R.id.ci_photo:
                PicSelectorUtils.showAvatarSelector(hostActivity);
                break;
            case R.id.btn_finish:
                // In complete-info mode an empty nickname gets a toast; if it matches the stored
                // user name, the screen opens the main activity without a request.
                switch (postType) {
                    case MODE_COMPLETE_INFO:
                        if (TextUtils.isEmpty(nickname)) {
                            Utils.toastShow("请输入昵称");
                            return;
                        }
                        //修改昵称
                        if (!nickname.equals(getUserInfo().getUser_name())) {
                            showLoading("", true);
                            HttpApi.postUserKeyValue(this, 1, nickname, userId, response -> onNicknameUpdateResponse(response), error -> onNicknameUpdateError(error));
                        } else {
                            hideLoading();
                            UIHelper.showMainActivity(hostActivity);
                            finish();
                        }
                        break;
                    // Checks run in order and stop at the first failure with a toast: nickname,
                    // empty phone, phone format, code, empty password, password length.
                    case MODE_REGISTER:
                        if (TextUtils.isEmpty(nickname)) {
                            Utils.toastShow("请输入昵称");
                            return;
                        }
                        if (TextUtils.isEmpty(account)) {
                            Utils.toastShow("请输入手机号");
                            return;
                        }
                        if (!StringUtils.isMobile(account)) {
                            Utils.toastShow("请输入正确的手机号");
                            return;
                        }
                        if (TextUtils.isEmpty(verificationCode)) {
                            Utils.toastShow("请输入验证码");
                            return;
                        }
                        if (TextUtils.isEmpty(accountPassword)) {
                            Utils.toastShow("请输入密码");
                            return;
                        }
                        // Accepts lengths from 8 to 16 inclusive; for example, 7 characters fails
                        // the first test, 8 passes, and 17 fails the second.
                        if (accountPassword.length() <= 7 || accountPassword.length() >= 17) {
                            Utils.toastShow("请输入密码为8~16位");
                            return;
                        }
                        showLoading("", true);
                        // avatarUrl is either the URL from the launch Intent or the one stored by
                        // handleUploadPicResult after a picked image.
                        HttpApi.registerAccount(this, nickname, account, accountPassword, verificationCode, avatarUrl, userUuid, thirdType,
                                response -> onRegisterResponse(response), error -> onRegisterError(error));
                        break;
                }
                break;
            case R.id.iv_pwd_eye:
                // First click: the transformation shows plain text, the input type becomes
                // visible-password and the icon becomes the open eye; the second click brings back
                // all three.
                if (!pwdTextVisible) {
                    pwdTextVisible = true;
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏
                    pwdTextVisible = false;
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Which eye icon is used also depends on focus, matching the focus and unfocus
                // drawables that onFocusChange picks for the password field.
                if (pwdEyeOpen) {
                    pwdEyeOpen = false;
                    et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    if (et_pwd.hasFocus())
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.src_pwd_hide_focus_selector));
                    else
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.src_pwd_hide_unfocus_selector));

                } else {
                    pwdEyeOpen = true;

                    et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    if (et_pwd.hasFocus())
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.src_pwd_show_focus_selector));
                    else
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.src_pwd_show_unfocus_selector));
                }
                // Moves the cursor back to the end of the password after the toggle.
                et_pwd.setSelection(et_pwd.getText().length());
                break;
            //发送验证码
            case R.id.tv_send_verification_code:
                requestVerificationCode();
                break;
        }
    }

    @Override
    @OnFocusChange({R.id.et_nickname, R.id.et_account, R.id.et_verification_code, R.id.et_pwd})
    public void onFocusChange(View v, boolean hasFocus) {
        // A focused field gets its selected icon and a dark underline; losing focus brings back
        // the normal icon and a gray line.
        switch (v.getId()) {
            case R.id.et_nickname:
                if (hasFocus) {
                    iv_nickname.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.mipmap.register_user_selected));
                    view_nickname_line.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.text_black_main));
                } else {
                    iv_nickname.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.mipmap.register_user_normal));
                    view_nickname_line.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.line_gray));
                }
                break;
            case R.id.et_account:
                if (hasFocus) {
                    iv_mobile.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.mipmap.register_user_selected));
                    view_mobile_line.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.text_black_main));
                } else {
                    iv_mobile.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.mipmap.register_user_normal));
                    view_mobile_line.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.line_gray));
                }
                break;
            case R.id.et_verification_code:
                if (hasFocus) {
                    iv_verification_code.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.mipmap.register_identifycode_selected));
                    view_verification_code_line.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.text_black_main));
                } else {
                    iv_verification_code.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.mipmap.register_identifycode_normal));
                    view_verification_code_line.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.line_gray));
                }
                break;
            case R.id.et_pwd:
                if (hasFocus) {
                    iv_pwd_lock.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.mipmap.register_password_selected));
                    view_pwd_line.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.text_black_main));
                    // The password eye icon follows both focus and pwdEyeOpen, so the open or
                    // closed look stays the same while only its focus style changes.
                    if (pwdEyeOpen)
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.src_pwd_show_focus_selector));
                    else
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.src_pwd_hide_focus_selector));


                } else {
                    iv_pwd_lock.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.mipmap.register_password_normal));
                    view_pwd_line.setBackgroundColor(ContextCompat.getColor(hostActivity, R.color.line_gray));

                    if (pwdEyeOpen)
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.src_pwd_show_unfocus_selector));
                    else
                        iv_pwd_eye.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.src_pwd_hide_unfocus_selector));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In complete-info mode the system back press is ignored, so the user has to leave through
        // the finish button; register mode behaves as usual.
        switch (postType) {
            case MODE_COMPLETE_INFO:
                //do nothing
                break;
            case MODE_REGISTER:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any running countdown so its timer thread stops posting ticks to the destroyed
        // screen.
        super.onDestroy();
        stopCountdown();
    }

    /**
     * Tracks whether one field is non-empty and restyles the finish button after every edit.
     */
    public class InputWatcher implements TextWatcher {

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
            // Updates only the flag this watcher owns, then works out the button state from all
            // the flags.
            switch (watchType) {
                case 1:
                    nicknameFilled = s.toString().length() > 0;
                    break;
                case 2:
                    accountFilled = s.toString().length() > 0;
                    break;
                case 3:
                    codeFilled = s.toString().length() > 0;
                    break;
                case 4:
                    pwdFilled = s.toString().length() > 0;
                    break;
            }

            // Uses the untrimmed length, so a nickname of spaces enables the button; onClick's
            // trimmed check then shows the toast instead.
            switch (postType) {
                case MODE_COMPLETE_INFO:
                    if (nicknameFilled) {
                        btn_finish.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.bg_selector_stroke_blue));
                        btn_finish.setEnabled(true);
                        btn_finish.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_blue_selector));
                    } else {
                        btn_finish.setEnabled(false);
                        btn_finish.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.bg_selector_stroke_trans));
                        btn_finish.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_black_hint));
                    }
                    break;
                case MODE_REGISTER:
                    if (nicknameFilled && accountFilled && codeFilled && pwdFilled) {
                        btn_finish.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.bg_selector_stroke_blue));
                        btn_finish.setEnabled(true);
                        btn_finish.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_blue_selector));
                    } else {
                        btn_finish.setEnabled(false);
                        btn_finish.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.bg_selector_stroke_trans));
                        btn_finish.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_black_hint));
                    }
                    break;
            }
        }
    }

    /**
     * Lambda targets for HttpApi: success wrappers pass the response to the matching handle*
     * method, and error wrappers hide the loading indicator and toast the exception message.
     */
    private void onNicknameUpdateResponse(ServerBaseBean serverBaseBean) throws Throwable {
        handleNicknameUpdateResult(serverBaseBean);
    }

    private void onNicknameUpdateError(ApiException apiException) throws Exception {
        hideLoading();
        Utils.toastShow(apiException.getMessage());
    }

    private void onRegisterResponse(ServerBaseBean serverBaseBean) throws Throwable {
        handleRegisterResult(serverBaseBean);
    }

    private void onRegisterError(ApiException apiException) throws Exception {
        hideLoading();
        Utils.toastShow(apiException.getMessage());
    }

    private void onUploadPicResponse(ServerBaseBean serverBaseBean) throws Throwable {
        handleUploadPicResult(serverBaseBean);
    }

    /**
     * Upload progress is received but not shown.
     */
    private static void onUploadProgress(Progress progress) throws Throwable {
    }

    private void onAvatarUploadResponse(ServerBaseBean serverBaseBean) throws Throwable {
        handleAvatarUpdateResult(serverBaseBean);
    }

    private void onAvatarUploadError(ApiException apiException) throws Exception {
        hideLoading();
        Utils.toastShow(apiException.getMessage());
    }

    private void onSendCodeResponse(ServerBaseBean serverBaseBean) throws Throwable {
        handleSendCodeResult(serverBaseBean);
    }

    /**
     * Clearing the captcha makes the next send tap fetch a new image instead of reusing the old
     * answer.
     */
    private void onSendCodeError(ApiException apiException) throws Exception {
        hideLoading();
        imageCode = null;
        Utils.toastShow(apiException.getMessage());
    }

    private void onImageCodeLoaded(Bitmap bitmap) throws Throwable {
        showImageCodeDialog(bitmap);
    }

    /**
     * Shows a fixed message instead of the exception text when the captcha image cannot be loaded.
     */
    private void onImageCodeError(ApiException apiException) throws Exception {
        hideLoading();
        Utils.toastShow("验证码获取失败");
    }

    /**
     * Error path for the register-mode image upload, which starts without showLoading, so there is
     * nothing to hide here.
     */
    private static void showErrorToast(ApiException apiException) throws Exception {
        Utils.toastShow(apiException.getMessage());
    }

    /**
     * On retcode 200 the data object is turned back into JSON and parsed as UploadPicBean to read
     * the uploaded URL; any other code toasts the server message.
     */
    private void handleUploadPicResult(ServerBaseBean serverBaseBean) {

        hideLoading();

        if (serverBaseBean.getRetcode() == 200) {
            UploadPicBean uploadPicBean = JSON.parseObject(JSON.toJSONString(serverBaseBean.getData()), UploadPicBean.class);
            avatarUrl = uploadPicBean.getUrl();
            ImageLoaderManager.loadImage(hostActivity, avatarUrl, circleImageView, Utils.dip2px(75.0F), 1);
        } else {
            Utils.toastShow(serverBaseBean.getMessage());
        }
    }

    /**
     * Here the server data itself is the new avatar URL; it is put into the cached user info and
     * saved so the new avatar stays.
     */
    private void handleAvatarUpdateResult(ServerBaseBean serverBaseBean) {
        hideLoading();
        if (serverBaseBean.getRetcode() == 200) {
            avatarUrl = serverBaseBean.getData().toString();
            ImageLoaderManager.loadImage(hostActivity, avatarUrl, circleImageView, Utils.dip2px(75.0F), 1);
            UserBaseBean_V4 userInfoV4 = getUserInfo();
            userInfoV4.setUser_avatar(avatarUrl);
            BaseApplication.getInstance().saveUserInfo(userInfoV4);
        } else {
            Utils.toastShow(serverBaseBean.getMessage());
        }
    }

    /**
     * Ticks start after one second and repeat every second on the timer's own thread, so each tick
     * is posted to the UI thread before touching views.
     */
    private void startCountdown() {
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                postCountdownTick();
            }
        }, 1000, 1000);
    }

    private void postCountdownTick() {
        runOnUiThread(() -> tickCountdown());
    }

    /**
     * Starting at 60, the first tick shows "59s"; the sixtieth reaches 0, stops the timer, enables
     * the button again, restores its label and sets the counter back to 60, so "0s" is overwritten
     * in the same call.
     */
    private void tickCountdown() {
        countdownSeconds--;
        tv_send_verification_code.setText(countdownSeconds + "s");
        if (countdownSeconds == 0) {
            stopCountdown();
            tv_send_verification_code.setEnabled(true);
            tv_send_verification_code.setText("获取验证码");
            countdownSeconds = 60;
        }
    }

    /**
     * Safe to call when nothing is running, as onDestroy does, thanks to the null check.
     */
    private void stopCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * Runs from onClick, so account holds the freshly trimmed phone field; an email address gets
     * its own toast before the general format message.
     */
    private void requestVerificationCode() {
        if (TextUtils.isEmpty(account)) {
            Utils.toastShow("请输入手机号");
            return;
        } else if (!StringUtils.isMobile(account)) {
            if (StringUtils.isEmail(account)) {
                Utils.toastShow("当前只支持手机号注册");
                return;
            }
            Utils.toastShow("请输入正确的手机号");
            return;
        }
        showLoading("", true);
        // First pass fetches the captcha image; once the dialog has stored imageCode, the second
        // pass requests the SMS code for this number.
        if (TextUtils.isEmpty(imageCode)) {
            HttpApi.getQrCode(this, response -> onImageCodeLoaded(response), error -> onImageCodeError(error));
        } else {
            HttpApi.loginByCode(this, account, 1, imageCode, response -> onSendCodeResponse(response), error -> onSendCodeError(error));
        }
    }

    /**
     * Success disables the send button and starts the countdown; in every case the server message
     * is shown and the captcha is cleared, so each SMS request needs a new one.
     */
    private void handleSendCodeResult(ServerBaseBean serverBaseBean) {
        hideLoading();
        if (serverBaseBean.getRetcode() == 200) {
            tv_send_verification_code.setEnabled(false);
            startCountdown();
        }
        imageCode = null;
        Utils.toastShow(serverBaseBean.getMessage());
    }

    private void showImageCodeDialog(Bitmap bitmap) {
        hideLoading();
        // The dialog callback stores the typed code and clicks the send button again, which goes
        // through onClick, reads the fields again and now takes the loginByCode path.
        DialogUtils.showImageCodeDialog(hostActivity, bitmap, code -> {
            imageCode = code;
            tv_send_verification_code.performClick();
            AndroidUtil.showSoftInput(et_verification_code);//显示键盘
        });
    }

    /**
     * Stores the new name in the cached user info, saves the account and password from the Intent
     * extras for the provider with an empty uuid and type 0, then opens the main activity.
     */
    private void handleNicknameUpdateResult(ServerBaseBean response) {
        hideLoading();
        if (response.getRetcode() == 200) {
            UserBaseBean_V4 userInfoV4 = getUserInfo();
            userInfoV4.setUser_name(nickname);
            BaseApplication.getInstance().saveUserInfo(userInfoV4);
            if (postType == MODE_COMPLETE_INFO)
                Utils.SaveDataToProvider(getIntent().getStringExtra(KEY_ACCOUNT), getIntent().getStringExtra(KEY_ACCOUNT_PWD), "", nickname, 0, userInfoV4.getUser_avatar());//普通登录
            else
                Utils.SaveDataToProvider("", "", userUuid, nickname, thirdType, userInfoV4.getUser_avatar());//第三方登录
            UIHelper.showMainActivity(hostActivity);
            finish();
        } else {
            Utils.toastShow(response.getMessage());
        }
    }

    /**
     * Parses the data as UserBaseBean and saves it, then goes to the main tab for targetPage 1,
     * messages for 2, or the badge page with the new user id for 3, before saving the third-party
     * uuid and type for the provider and finishing.
     */
    private void handleRegisterResult(ServerBaseBean response) {
        hideLoading();
        if (response.getRetcode() == 200) {
            UserBaseBean bean = JSON.parseObject(JSON.toJSONString(response.getData()), UserBaseBean.class);
            saveUserInfo(bean);
            switch (targetPage) {
                case 1:
                    UIHelper.showMainActivity(hostActivity, MainActivity.TARGET_TAB);
                    break;
                case 2:
                    UIHelper.showMessageActivity(hostActivity);
                    break;
                case 3:
                    Bundle bundle = new Bundle();
                    bundle.putInt("targetId", bean.getUserId());
                    UIHelper.showSimpleBack(hostActivity, SimpleBackPage.BADGE, bundle);
                    break;
            }
            Utils.SaveDataToProvider("", "", userUuid, bean.getName(), thirdType, bean.getAvatarUrl());//第三方登录
            finish();
        } else {
            Utils.toastShow(response.getMessage());
        }
    }
}
