/*
 * Asks the logged-in user to re-enter their password and checks it with the server before letting
 * the caller continue. initData picks the account to check, and initView shows it and wires the
 * button. onClick sends the account and password to HttpApi.loginByAccountAes with a loading
 * indicator. Exactly one of onPasswordChecked or showError then hides the indicator and either
 * finishes with RESULT_OK or shows a toast.
 */
package com.renleria.vgtime.activitys.users;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.users.UserBaseBean_V4;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.Utils;

import api.exception.ApiException;
import api.http.HttpApi;
import app.config.AppConstants;

/**
 * 确认密码: the logged-in user types the current password, which the server checks against the
 * account (the bound mobile number, else the email). A right password closes the screen with
 * RESULT_OK; a wrong one shows the server's message.
 */
public class ConfirmPasswordActivity extends BaseSwipeBackActivity {

    /**
     * Set in initData and read by initView, so initData has to run first.
     */
    private String account;
    private EditText et_confirm_password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_password;
    }

    @Override
    public void initData() {
        UserBaseBean_V4 user = getUserInfo();
        // An empty mobile field, whether null or "", falls back to the email.
        account = TextUtils.isEmpty(user.getMobile()) ? user.getEmail() : user.getMobile();
    }

    @Override
    public void initView() {
        initTitle(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.drawable.btn_title_back_selector
                : R.drawable.btn_title_back_selector_night, 0, "确认密码", null, null);
        ((TextView) findViewById(R.id.tv_confirm_password_account)).setText("当前账号：" + account);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        findViewById(R.id.btn_confirm_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm_password) {
            // Spaces at either end are removed before the check, so a password of only spaces
            // counts as empty.
            String password = et_confirm_password.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                Utils.toastShow(this, "请输入密码");
                return;
            }
            // The loading indicator stays up until one of the two callbacks hides it.
            showLoading("", false);
            HttpApi.loginByAccountAes(this, account, password, bean -> onPasswordChecked(bean), error -> showError(error));
        }
    }

    private void onPasswordChecked(ServerBaseBean bean) {
        hideLoading();
        // Only retcode 200 counts as a correct password; any other code leaves the screen open so
        // the user can retry.
        if (bean.getRetcode() == 200) {
            AndroidUtil.closeKeyBox(this);
            setResult(RESULT_OK);
            finish();
        } else {
            Utils.toastShow(this, bean.getMessage());
        }
    }

    /**
     * A network or API failure hides the loading indicator like a normal answer, so the screen is
     * never left blocked.
     */
    private void showError(ApiException error) {
        hideLoading();
        Utils.toastShow(error.getErrorMessage());
    }
}
