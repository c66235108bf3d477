package com.renleria.vgtime.activitys.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.Utils;

import api.exception.ApiException;
import api.http.HttpApi;
import app.config.AppConstants;

/**
 * 注销账号: the settings open it for the logged-in user. It names the account and what cancelling
 * it means; once the user confirms, the server cancels the account, and the app forgets the user
 * the way logging out does (the settings below then show the logged-out rows).
 */
public class LogoutActivity extends BaseSwipeBackActivity {

    private TextView tv_logout_account;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        initTitle(BaseApplication.get(AppConstants.KEY_DAY_MODE, true) ? R.drawable.btn_title_back_selector
                : R.drawable.btn_title_back_selector_night, 0, "注销账号", null, null);
        tv_logout_account = (TextView) findViewById(R.id.tv_logout_account);
        tv_logout_account.setText("当前账号：" + getUserInfo().getUser_name());
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_logout) {
            DialogUtils.showConfirmDialog(context, "注销后账号将无法恢复，确定注销？", (dialog, which) -> cancelAccount());
        }
    }

    private void cancelAccount() {
        showLoading("", false);
        HttpApi.cancelAccount(this, bean -> onAccountCancelled(bean), error -> showError(error));
    }

    private void onAccountCancelled(ServerBaseBean bean) {
        hideLoading();
        if (bean.getCode() == 200) {
            BaseApplication.getInstance().setUserBean(null);
            Utils.clearUserInfo();
            Utils.toastShow(TextUtils.isEmpty(bean.getDisplay_message()) ? "账号已注销" : bean.getDisplay_message());
            finish();
        } else {
            Utils.toastShow(TextUtils.isEmpty(bean.getDisplay_message()) ? bean.getMessage() : bean.getDisplay_message());
        }
    }

    private void showError(ApiException error) {
        hideLoading();
        Utils.toastShow(error.getErrorMessage());
    }
}
