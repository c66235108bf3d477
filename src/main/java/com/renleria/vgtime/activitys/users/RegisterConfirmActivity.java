/*
 * Collects an account (phone number or email) and a password, plus a verification code and a
 * repeated password in register mode, then sends them to the server in a flow chosen by the
 * intent's type extra. In register mode the finish button binds the phone or email to the current
 * user. In bind mode it first logs in with the entered credentials and, on success, binds the
 * third-party identity from the intent to that user. Every server reply arrives on requestHandler,
 * keyed by a request code, and a successful last step opens the main screen and closes this one.
 * Text watchers enable the finish button only when the fields the mode needs are filled, and a
 * timer-driven countdown locks the code button for sixty seconds.
 */
package com.renleria.vgtime.activitys.users;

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
import com.renleria.vgtime.bean.users.UserBaseBean;
import com.renleria.vgtime.api.GameApi;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.NetUtil;
import com.renleria.vgtime.util.StringUtils;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

/*
 *绑定第三方账号和手机号的界面
 */
public class RegisterConfirmActivity extends BaseActivity implements android.view.View.OnFocusChangeListener {
    /**
     * Screen mode read from the intent in initData; it decides which rows initView shows, which
     * fields the watchers require and which request the finish button sends.
     */
    private int type;
    /**
     * Third-party kind from the intent, 0 when the extra is missing; it is only forwarded to
     * bindThirdParty after a successful login.
     */
    private int thirdType;
    /**
     * openId and uuid come from the intent and are passed unchanged to bindThirdParty in bind
     * mode.
     */
    private String openId;
    private String uuid;
    /**
     * Timer that drives the code-request countdown; it is null when no countdown runs, because
     * cancelCountdown resets it to null.
     */
    private Timer countdownTimer;

    /**
     * Seconds left before another verification code can be requested; it drops by one per tick and
     * is restored to 60 when it reaches zero.
     */
    private int countdownSeconds = 60;

    /**
     * Trimmed copies of the four inputs, refreshed at the start of every onClick call before any
     * branch reads them.
     */
    private String account;
    private String password;
    private String confirmPassword;
    private String verificationCode;

    /**
     * Whether each input holds at least one character, kept by InputWatcher; the untrimmed text is
     * counted, so a field holding only spaces counts as filled here while onClick trims it to
     * empty.
     */
    private boolean accountFilled;
    private boolean codeFilled;
    private boolean pwdFilled;
    private boolean confirmPwdFilled;

    /**
     * Whether the password and confirm fields show plain text; both the eye-icon clicks and
     * onFocusChange read these, so the eye icon reflects focus and visibility together.
     */
    private boolean pwdVisible;
    private boolean confirmPwdVisible;

    /**
     * Intent extra keys through which the caller passes the mode, the third-party id, the uuid and
     * the third-party kind.
     */
    public static final String extraType = "EXTRA_TYPE";
    public static final String extraOpenId = "EXTRA_OPEN_ID";
    public static final String extraUuid = "EXTRA_UUID";
    public static final String extraThirdType = "EXTRA_THIRD_TYPE";

    /**
     * A type holding neither value skips the visibility branches in initView, the button logic in
     * InputWatcher and the request in the finish branch.
     */
    public final static int TYPE_REGISTER = 1;//注册
    public final static int TYPE_BIND = 2;//绑定第三方账号

    @BindView(R.id.iv_mobile)
    ImageView iv_mobile;//手机图标
    @BindView(R.id.et_account)
    EditText et_account;//账号
    @BindView(R.id.view_mobile_line)
    View view_mobile_line;//手机下划线
    @BindView(R.id.iv_verification_code)
    ImageView iv_verification_code; //验证码图标
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;//验证码编辑框
    @BindView(R.id.view_verification_code_line)
    View view_verification_code_line; //验证码下划线
    @BindView(R.id.tv_send_verification_code)
    TextView tv_send_verification_code;//获取验证码按钮
    @BindView(R.id.iv_nickname)
    ImageView iv_nickname;
    @BindView(R.id.view_nickname_line)
    View view_nickname_line;
    @BindView(R.id.iv_pwd_lock)
    ImageView iv_pwd_lock;//密码锁图标
    @BindView(R.id.et_pwd)
    EditText et_pwd; //密码编辑框
    @BindView(R.id.view_pwd_line)
    View view_pwd_line; //密码下划线
    @BindView(R.id.iv_pwd_eye)
    ImageView iv_pwd_eye;//密码可见
    @BindView(R.id.iv_confirm_pwd_lock)
    ImageView iv_confirm_pwd_lock;//再次输入密码图标
    @BindView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;//再次输入密码编辑框
    @BindView(R.id.view_confirm_pwd_line)
    View view_confirm_line;//再次输密码下划线
    @BindView(R.id.iv_confirm_pwd_eye)
    ImageView iv_confirm_pwd_eye;//再次输密码图标
    @BindView(R.id.btn_register)
    Button btn_finish; //完成按钮
    @BindView(R.id.to_login)
    LinearLayout to_login;//返回
    @BindView(R.id.third_party)
    RelativeLayout third_party;//第三方登录入口
    @BindView(R.id.ll_nickname)
    LinearLayout ll_nickname;//昵称布局
    @BindView(R.id.rl_confirm_pwd)
    RelativeLayout rl_confirm_pwd;//重复密码
    @BindView(R.id.rl_verification_code)
    RelativeLayout rl_verification_code;//验证码
    @BindView(R.id.rl_jump_over)
    RelativeLayout rl_jump_over;//跳过



    /**
     * Reuses the register layout; initView hides the rows this screen does not need.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    /**
     * Ignores the requested resid and picks the day or night transparent style from the stored
     * day-mode flag, which counts as day when unset.
     */
    @Override
    public void setTheme(int resid) {
        boolean isDay = BaseApplication.get("KEY_IS_DAYMODE", true);
        if (isDay) {
            super.setTheme(R.style.TransparentActivityStyle_Day);
        } else {
            super.setTheme(R.style.TransparentActivityStyle_Night);
        }
    }


    /**
     * Resolves every theme-dependent colour, selector and icon into TypedValue fields first,
     * because the watchers and focus handler read their resourceId later. It then sets up the
     * title bar, attaches one watcher per field and shows or hides rows by mode. type must already
     * hold the intent value from initData; if it matches neither mode, both branches are skipped
     * and the layout's own visibility stays.
     */
    @Override
    public void initView() {
        //获取主题中定义的背景对应的资源
        hintColor = new TypedValue();
        getTheme().resolveAttribute(R.attr.hint_black, hintColor, true);

        blueTextSelector = new TypedValue();
        getTheme().resolveAttribute(R.attr.blue_text_selector, blueTextSelector, true);
        blueStrokeSelector = new TypedValue();
        getTheme().resolveAttribute(R.attr.blue_stroke_selector, blueStrokeSelector, true);
        transStrokeSelector = new TypedValue();
        getTheme().resolveAttribute(R.attr.trans_stroke_selector, transStrokeSelector, true);
        textMainColor = new TypedValue();
        getTheme().resolveAttribute(R.attr.text_main_black, textMainColor, true);
        lineGray = new TypedValue();
        getTheme().resolveAttribute(R.attr.line_gray, lineGray, true);


        accountIconFocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_account_focus, accountIconFocus, true);
        accountIconUnfocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_account_unfocus, accountIconUnfocus, true);
        pwdIconFocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_password_focus, pwdIconFocus, true);
        pwdIconUnfocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_password_unfocus, pwdIconUnfocus, true);
        confirmPwdIconFocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_password_confirm_focus, confirmPwdIconFocus, true);
        confirmPwdIconUnfocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_password_confirm_unfocus, confirmPwdIconUnfocus, true);
        codeIconFocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_code_focus, codeIconFocus, true);
        codeIconUnfocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_user_code_unfocus, codeIconUnfocus, true);

        pwdHideIconUnfocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_pwd_hide_unfocus_selector, pwdHideIconUnfocus, true);
        pwdHideIconFocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_pwd_hide_focus_selector, pwdHideIconFocus, true);
        pwdShowIconUnfocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_pwd_show_unfocus_selector, pwdShowIconUnfocus, true);
        pwdShowIconFocus = new TypedValue();
        getTheme().resolveAttribute(R.attr.login_ic_pwd_show_focus_selector, pwdShowIconFocus, true);

        // The back arrow drawable follows the same day-mode flag as setTheme; tapping it opens the
        // main screen and closes this one, like the system back key.
        initTitle(BaseApplication.get("KEY_IS_DAYMODE", true) ? R.drawable.btn_title_back_selector
                : R.drawable.btn_title_back_selector_night, 0, "完善用户信息", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIHelper.showMainActivity(context);
                finish();
            }
        }, null);
        view_nickname_line.setVisibility(View.GONE);

        // Each field gets its own watcher, so an edit updates only that field's flag, while all
        // watchers share the button-state logic.
        et_account.addTextChangedListener(new InputWatcher(1));
        et_verification_code.addTextChangedListener(new InputWatcher(2));
        et_pwd.addTextChangedListener(new InputWatcher(3));
        et_confirm_pwd.addTextChangedListener(new InputWatcher(4));

        ll_nickname.setVisibility(View.GONE);
        to_login.setVisibility(View.GONE);

        // Register mode shows the code row and the skip entry; bind mode hides code, confirm
        // password and skip, so it collects only account and password.
        if (type == TYPE_REGISTER) {
            rl_verification_code.setVisibility(View.VISIBLE);
            view_verification_code_line.setVisibility(View.VISIBLE);
            rl_jump_over.setVisibility(View.VISIBLE);
        } else if (type == TYPE_BIND) {
            rl_verification_code.setVisibility(View.GONE);
            rl_confirm_pwd.setVisibility(View.GONE);
            view_verification_code_line.setVisibility(View.GONE);
            view_confirm_line.setVisibility(View.GONE);
            rl_jump_over.setVisibility(View.GONE);

        }

        third_party.setVisibility(View.GONE);

        btn_finish.setText("完成");

    }

    @Override
    public void initData() {
        // The mode falls back to TYPE_REGISTER when the extra is absent; the string extras stay
        // null if they are missing.
        type = getIntent().getIntExtra(extraType, TYPE_REGISTER);
        openId = getIntent().getStringExtra(extraOpenId);
        uuid = getIntent().getStringExtra(extraUuid);
        thirdType = getIntent().getIntExtra(extraThirdType, 0);
    }

    //登录
    private void login(String userName, String password) {
        // The progress dialog is closed by requestHandler on any reply; the login reply comes back
        // as code 1.
        DialogUtils.showProgressDialog(context, "", "");
        GameApi.login(userName, password, requestHandler, 1);
    }

    //绑定第三方账号
    private void bindThirdParty(String openId, int thirdType, String token, int userId, String uuid) {
        // Called only from the code-1 branch of requestHandler, with the token and user id that
        // login just returned; its reply comes back as code 2.
        GameApi.bindThirdParty(openId, thirdType, token, userId, uuid, requestHandler, 2);
    }

    //绑定手机号
    private void bindMobile(String mobile, String captcha, String password, String token, int userId) {
        // Called from onClick in register mode with the current user's token and id; its reply
        // comes back as code 3, and no progress dialog is shown before it.
        GameApi.bindMobile(mobile, captcha, password, token, userId, requestHandler, 3);
    }

    @Override
    public void onBackPressed() {
        // The back key goes to the main screen instead of the previous screen, the same as the
        // title bar's back arrow.
        UIHelper.showMainActivity(context);
        finish();
    }

    @Override
    @OnClick({R.id.tv_title_left, R.id.tv_send_verification_code, R.id.iv_pwd_eye, R.id.iv_confirm_pwd_eye, R.id.btn_register, R.id.rl_jump_over, R.id.tv_register_tologin})
    public void onClick(View v) {

        // All four fields are read and trimmed on every click, whichever view was tapped, so the
        // checks below see the current text.
        account = et_account.getText().toString().trim();
        verificationCode = et_verification_code.getText().toString().trim();
        password = et_pwd.getText().toString().trim();
        // Length of the trimmed password, used by the 8 to 16 check below.
        int passwordleagth = password.length();
        confirmPassword = et_confirm_pwd.getText().toString().trim();


        switch (v.getId()) {
            case R.id.tv_title_left:
                // Finishes the screen and then hides the soft keyboard.
                finish();
                AndroidUtil.closeKeyBox(context);
                break;


            case R.id.tv_send_verification_code:
                // Checks run in order: empty account, then network, then phone or email format.
                // Only when all pass does it show a progress dialog and request a code, whose
                // reply comes back as code 5.
                if (TextUtils.isEmpty(account)) {
                    Utils.toastShow(context, "请输入手机号/邮箱");
                    break;
                }
                if (NetUtil.isNetConnected(context)) {
                    if (StringUtils.isEmail(account) || StringUtils.isMobile(account)) {
                        DialogUtils.showProgressDialog(context, "", "");
                        GameApi.getVerificationCode(account, 1, requestHandler, 5);
                    } else {
                        Utils.toastShow(context, "请输入正确的手机号/邮箱");
                    }

                } else {
                    Utils.toastShow(context, getResources().getString(R.string.noNetWork));
                }
                break;

            case R.id.iv_pwd_eye:
                // Flips pwdVisible and switches the transformation: PasswordTransformationMethod
                // masks the text and HideReturnsTransformationMethod shows it plain. The icon is
                // then picked from the new flag and the field's focus, giving four variants; going
                // from masked to visible while focused sets pwdShowIconFocus.
                if (pwdVisible) {
                    pwdVisible = !pwdVisible;
                    et_pwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    if (pwdVisible) {
                        iv_pwd_eye.setImageResource(et_pwd.hasFocus() ? pwdShowIconFocus.resourceId : pwdShowIconUnfocus.resourceId);
                    } else {
                        iv_pwd_eye.setImageResource(et_pwd.hasFocus() ? pwdHideIconFocus.resourceId : pwdHideIconUnfocus.resourceId);
                    }
                } else {
                    pwdVisible = !pwdVisible;
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    if (pwdVisible) {
                        iv_pwd_eye.setImageResource(et_pwd.hasFocus() ? pwdShowIconFocus.resourceId : pwdShowIconUnfocus.resourceId);
                    } else {
                        iv_pwd_eye.setImageResource(et_pwd.hasFocus() ? pwdHideIconFocus.resourceId : pwdHideIconUnfocus.resourceId);
                    }
                }
                break;
            case R.id.iv_confirm_pwd_eye:
                // The same toggle for the confirm field, driven by confirmPwdVisible and using the
                // same show and hide icons.
                if (confirmPwdVisible) {
                    confirmPwdVisible = !confirmPwdVisible;
                    et_confirm_pwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    if (confirmPwdVisible) {
                        iv_confirm_pwd_eye.setImageResource(et_confirm_pwd.hasFocus() ? pwdShowIconFocus.resourceId : pwdShowIconUnfocus.resourceId);
                    } else {
                        iv_confirm_pwd_eye.setImageResource(et_confirm_pwd.hasFocus() ? pwdHideIconFocus.resourceId : pwdHideIconUnfocus.resourceId);
                    }
                } else {
                    confirmPwdVisible = !confirmPwdVisible;
                    et_confirm_pwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    if (confirmPwdVisible) {
                        iv_confirm_pwd_eye.setImageResource(et_confirm_pwd.hasFocus() ? pwdShowIconFocus.resourceId : pwdShowIconUnfocus.resourceId);
                    } else {
                        iv_confirm_pwd_eye.setImageResource(et_confirm_pwd.hasFocus() ? pwdHideIconFocus.resourceId : pwdHideIconUnfocus.resourceId);
                    }
                }
                break;


            case R.id.btn_register:

                // Validation stops at the first failed rule with a toast. Code presence,
                // confirm-password presence and matching are checked only in register mode,
                // because bind mode hides those rows.
                if (!StringUtils.isMobile(account) && !StringUtils.isEmail(account)) {
                    Utils.toastShow(context, "请输入正确的手机号/邮箱");
                    break;
                }

                if (TextUtils.isEmpty(verificationCode) && type == TYPE_REGISTER) {
                    Utils.toastShow(context, "请输入验证码");
                    break;
                }

                if (TextUtils.isEmpty(password)) {
                    Utils.toastShow(context, "请输入密码");
                    break;
                }


                if (TextUtils.isEmpty(confirmPassword) && type == TYPE_REGISTER) {
                    Utils.toastShow(context, "请输入确认密码");
                    break;
                }

                if (!password.equals(confirmPassword) && type == TYPE_REGISTER) {
                    Utils.toastShow(context, "密码和确认密码不一致");
                    break;
                }

                // Accepts only lengths 8 through 16: 7 fails on 7 <= 7, 8 passes both tests, and
                // 17 fails on 17 >= 17.
                if (passwordleagth <= 7 || passwordleagth >= 17) {
                    Utils.toastShow(context, "请输入密码为8~16位");
                    break;
                }

                // Register mode binds the entered phone or email, code and password to the current
                // user. Bind mode only logs in here; the code-1 reply then performs the
                // third-party bind.
                if (NetUtil.isNetConnected(context)) {
                    if (type == TYPE_REGISTER) {
                        bindMobile(account, verificationCode, password, getUserInfo().getToken(), getUserInfo().getUser_id());
                    } else if (type == TYPE_BIND) {
                        login(account, password);
                    }
                } else {
                    Utils.toastShow(context, getResources().getString(R.string.noNetWork));
                }
                break;
            case R.id.rl_jump_over:
                // Skipping opens the main screen without sending anything.
                UIHelper.showMainActivity(context);
                finish();
                break;
            case R.id.tv_register_tologin:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Sets one fill flag per field and, after every edit, works out from the flags the current
     * mode needs whether the finish button is enabled with blue styling or disabled with
     * hint-coloured text.
     */
    private class InputWatcher implements TextWatcher {

        /**
         * Which field this watcher reports on: 1 account, 2 code, 3 password, 4 confirm password.
         */
        int inputKind;

        InputWatcher(int et_type) {
            this.inputKind = et_type;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (inputKind == 1) {
                accountFilled = s.toString().length() > 0 ? true : false;
            } else if (inputKind == 2) {
                codeFilled = s.toString().length() > 0 ? true : false;
            } else if (inputKind == 3) {
                pwdFilled = s.toString().length() > 0 ? true : false;
            } else if (inputKind == 4) {
                confirmPwdFilled = s.toString().length() > 0 ? true : false;
            }
            // Register mode needs all four flags, while bind mode needs only account and password,
            // matching the rows left visible. For any other type the button is left as it was.
            if (type == TYPE_REGISTER) {
                if (accountFilled && codeFilled && pwdFilled && confirmPwdFilled) {
                    btn_finish.setBackgroundResource(blueStrokeSelector.resourceId);
                    btn_finish.setEnabled(true);
                    btn_finish.setTextColor(getResources().getColorStateList(blueTextSelector.resourceId));
                } else {
                    btn_finish.setEnabled(false);
                    btn_finish.setBackgroundResource(transStrokeSelector.resourceId);
                    btn_finish.setTextColor(getResources().getColorStateList(hintColor.resourceId));
                }
            } else if (type == TYPE_BIND) {
                if (accountFilled && pwdFilled) {
                    btn_finish.setBackgroundResource(blueStrokeSelector.resourceId);
                    btn_finish.setEnabled(true);
                    btn_finish.setTextColor(getResources().getColorStateList(blueTextSelector.resourceId));
                } else {
                    btn_finish.setEnabled(false);
                    btn_finish.setBackgroundResource(transStrokeSelector.resourceId);
                    btn_finish.setTextColor(getResources().getColorStateList(hintColor.resourceId));
                }
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

    }

    /**
     * Gets every server reply, keyed by the request code passed to GameApi: 1 login, 2 third-party
     * bind, 3 mobile bind, 5 verification code, and 0 shows the server-error toast. The progress
     * dialog is dismissed first for every message, so it closes whatever the outcome. msg.obj is
     * JSON text parsed into ServerBaseBean, and a retcode of 200 counts as success.
     */
    private Handler requestHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            DialogUtils.dismissDialog();

            switch (msg.what) {
                case 0:
                    Utils.toastShow(context, getString(R.string.server_error));
                    break;
                case 1:
                    ServerBaseBean loginBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    // The returned user is saved through Utils.saveUser and saveUserInfo and its
                    // id is set on the application. The new token and id then start the
                    // third-party bind, so a failed login never reaches that step.
                    if (loginBean.getRetcode() == 200) {
                        UserBaseBean bean = JSON.parseObject(loginBean.getData().toString(), UserBaseBean.class);
                        Utils.saveUser(context, bean);
                        saveUserInfo(bean);
                        BaseApplication.setUserId(bean.getUserId());
                        bindThirdParty(openId, thirdType, bean.getToken(), bean.getUserId(), uuid);
                    } else {
                        Utils.toastShow(context, loginBean.getMessage());
                    }
                    break;
                case 2:
                    ServerBaseBean thirdBindBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    // Last step of bind mode; any other retcode keeps the screen open and shows
                    // the server's message.
                    if (thirdBindBean.getRetcode() == 200) {
                        UIHelper.showMainActivity(context);
                        RegisterConfirmActivity.this.finish();
                    } else {
                        Utils.toastShow(context, thirdBindBean.getMessage());
                    }
                    break;
                case 3:
                    ServerBaseBean bindMobileBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    // Last step of register mode, handled the same way as the third-party bind
                    // reply.
                    if (bindMobileBean.getRetcode() == 200) {
                        UIHelper.showMainActivity(context);
                        RegisterConfirmActivity.this.finish();
                    } else {
                        Utils.toastShow(context, bindMobileBean.getMessage());
                    }
                    break;
                case 5:
                    ServerBaseBean getCodeBaseBean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    // The code button is disabled and the countdown started only on success, while
                    // the server's message is shown in both cases. While disabled the button takes
                    // no clicks, so no second timer starts during a countdown.
                    if (getCodeBaseBean.getRetcode() == 200) {
                        tv_send_verification_code.setEnabled(false);
                        startCountdown();
                    }
                    Utils.toastShow(context, getCodeBaseBean.getMessage());
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Restyles each field's icon and underline: focused uses the focus icon and the main text
     * colour, unfocused uses the plain icon and the grey line. The password fields also refresh
     * their eye icon from focus and the matching visibility flag.
     */
    @Override
    @OnFocusChange({R.id.et_account, R.id.et_verification_code, R.id.et_pwd,
            R.id.et_confirm_pwd})
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.et_account:
                if (hasFocus) {
                    iv_mobile.setImageResource(accountIconFocus.resourceId);
                    view_mobile_line.setBackgroundResource(textMainColor.resourceId);
                } else {
                    iv_mobile.setImageResource(accountIconUnfocus.resourceId);
                    view_mobile_line.setBackgroundResource(lineGray.resourceId);
                }
                break;
            case R.id.et_verification_code:
                if (hasFocus) {
                    iv_verification_code.setImageResource(codeIconFocus.resourceId);
                    view_verification_code_line.setBackgroundResource(textMainColor.resourceId);
                } else {
                    iv_verification_code.setImageResource(codeIconUnfocus.resourceId);
                    view_verification_code_line.setBackgroundResource(lineGray.resourceId);
                }
                break;
            case R.id.et_nickname:
                if (hasFocus) {
                    iv_nickname.setImageResource(accountIconFocus.resourceId);
                    view_nickname_line.setBackgroundResource(textMainColor.resourceId);
                } else {
                    iv_nickname.setImageResource(R.mipmap.register_btn_user_normal);
                    view_nickname_line.setBackgroundResource(lineGray.resourceId);
                }
                break;
            case R.id.et_pwd:
                if (hasFocus) {
                    iv_pwd_lock.setImageResource(pwdIconFocus.resourceId);
                    view_pwd_line.setBackgroundResource(textMainColor.resourceId);
                    if (pwdVisible) {
                        iv_pwd_eye.setImageResource(pwdShowIconFocus.resourceId);
                    } else {
                        iv_pwd_eye.setImageResource(pwdHideIconFocus.resourceId);
                    }
                } else {
                    iv_pwd_lock.setImageResource(pwdIconUnfocus.resourceId);
                    view_pwd_line.setBackgroundResource(lineGray.resourceId);
                    if (pwdVisible) {
                        iv_pwd_eye.setImageResource(pwdShowIconUnfocus.resourceId);
                    } else {
                        iv_pwd_eye.setImageResource(pwdHideIconUnfocus.resourceId);
                    }
                }
                break;
            case R.id.et_confirm_pwd:
                if (hasFocus) {
                    iv_confirm_pwd_lock.setImageResource(confirmPwdIconFocus.resourceId);
                    view_confirm_line.setBackgroundResource(textMainColor.resourceId);
                    if (confirmPwdVisible) {
                        iv_confirm_pwd_eye.setImageResource(pwdShowIconFocus.resourceId);
                    } else {
                        iv_confirm_pwd_eye.setImageResource(pwdHideIconFocus.resourceId);
                    }
                } else {
                    iv_confirm_pwd_lock.setImageResource(confirmPwdIconUnfocus.resourceId);
                    view_confirm_line.setBackgroundResource(lineGray.resourceId);
                    if (confirmPwdVisible) {
                        iv_confirm_pwd_eye.setImageResource(pwdShowIconUnfocus.resourceId);
                    } else {
                        iv_confirm_pwd_eye.setImageResource(pwdHideIconUnfocus.resourceId);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Cancels and drops the timer; thanks to the null check, later calls such as the one from
     * onDestroy after a countdown has ended do nothing.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }


    /**
     * Ticks one second after the call and then every second. The TimerTask runs on the Timer's own
     * thread, so it only posts code 11 to countdownHandler, which updates the views on the main
     * thread where the activity's fields were created.
     */
    private void startCountdown() {
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 11;
                countdownHandler.sendMessage(message);
            }
        }, 1000, 1000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer when the screen is destroyed, so no more ticks are posted after that.
        cancelCountdown();
    }

    /**
     * Each tick lowers the count and shows it: the first tick shows 59s and the sixtieth reaches
     * 0. At 0 the timer is cancelled, the button is enabled again, its label restored and the
     * count reset to 60 for the next request.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int msgId = msg.what;
            switch (msgId) {
                case 11:
                    countdownSeconds--;
                    tv_send_verification_code.setText(countdownSeconds + "s");
                    if (countdownSeconds == 0) {
                        cancelCountdown();
                        tv_send_verification_code.setEnabled(true);
                        tv_send_verification_code.setText("获取验证码");
                        countdownSeconds = 60;
                    }
                    break;
            }
        }
    };
    /**
     * Theme attributes resolved once in initView; only their resourceId is read, by the watchers,
     * the focus handler and the eye toggles, so none of those may run before initView.
     */
    TypedValue blueStrokeSelector;
    TypedValue transStrokeSelector;
    TypedValue textMainColor;
    TypedValue accountIconFocus;
    TypedValue accountIconUnfocus;
    TypedValue pwdIconFocus;
    TypedValue pwdIconUnfocus;
    TypedValue confirmPwdIconFocus;
    TypedValue confirmPwdIconUnfocus;
    TypedValue codeIconFocus;
    TypedValue codeIconUnfocus;
    TypedValue pwdHideIconUnfocus;
    TypedValue pwdHideIconFocus;
    TypedValue pwdShowIconUnfocus;
    TypedValue pwdShowIconFocus;
    TypedValue blueTextSelector;
    TypedValue hintColor;
    TypedValue lineGray;
}
