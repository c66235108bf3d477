/*
 * Runs the daily sign-in and the currency-notice request for a logged-in user. The stored context
 * shows the sign dialog and serves as the lifecycle owner of the currency request.
 */
package com.renleria.vgtime.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import api.http.HttpApi;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.bean.users.SignBean;
import com.renleria.vgtime.widget.SignDialog;

import app.config.AppConstants;

import json.JsonUtils;

import io.reactivex.rxjava3.functions.Consumer;

public class SignUtils {

    public Context context;

    public SignUtils(Context context) {
        this.context = context;
    }

    /**
     * Signs in at most once a day per user. The request goes out only with the network up and a
     * user logged in, and only when the stored sign time for this user id is not today or the
     * stored sign status is false.
     */
    public void sign() {
        if (NetUtil.isNetConnected()) {
            if (BaseApplication.getInstance().isLogin()) {
                if (!StringUtils.isToday(BaseApplication.getSignTime(String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id()))) || !BaseApplication.getSignStatus(String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id()))) {
                    HttpApi.postUserSign(BaseApplication.getInstance().getUserInfo().getUser_id(), new Consumer<ServerBaseBean>() {
                        @Override
                        public void accept(ServerBaseBean serverBaseBean) throws Throwable {
                            // On retcode 200 the data is converted to a SignBean through a JSON
                            // round trip. It is shown in a SignDialog when SIGN_REMINDER is on
                            // (default true); otherwise the server message is toasted if there is
                            // one.
                            if (serverBaseBean.getRetcode() == 200) {
                                SignBean signBean = JsonUtils.parseObject(JsonUtils.toJsonString(serverBaseBean.getData()), SignBean.class);
                                if (BaseApplication.get(AppConstants.SIGN_REMINDER, true)) {
                                    Dialog dialog = new SignDialog(context, R.style.MyDialogStyle, signBean);
                                    dialog.getWindow().setWindowAnimations(R.style.DialogCenterAnimStyle); // 添加动画
                                    dialog.show();
                                } else if (!TextUtils.isEmpty(serverBaseBean.getMessage())) {
                                    Utils.toastShow(serverBaseBean.getMessage());
                                }
                                // Status and time are saved only on success, so after a failed
                                // request the next call tries again the same day.
                                BaseApplication.setSignStatus(String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id()), true);
                                BaseApplication.setSignTime(String.valueOf(BaseApplication.getInstance().getUserInfo().getUser_id()), System.currentTimeMillis());
                            } else if (!TextUtils.isEmpty(serverBaseBean.getMessage())) {
                                Utils.toastShow(serverBaseBean.getMessage());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Asks the server for the VG currency the user earned with the action just done (a like, a
     * collect, a comment, a marked game ...) and toasts the server's message about it. Like sign,
     * only with the network up and a logged-in user; context must be the screen (an activity), the
     * request ends with it. Type "1" is the user's VG currency.
     */
    public void getVgCurrency() {
        if (NetUtil.isNetConnected()) {
            if (BaseApplication.getInstance().isLogin()) {
                // The cast throws ClassCastException if context is not a LifecycleOwner.
                HttpApi.getUserCoins((LifecycleOwner) context, "1", new Consumer<ServerBaseBean>() {
                    @Override
                    public void accept(ServerBaseBean serverBaseBean) throws Throwable {
                        if (serverBaseBean.getRetcode() == 200 && !TextUtils.isEmpty(serverBaseBean.getMessage())) {
                            Utils.toastShow(serverBaseBean.getMessage());
                        }
                    }
                });
            }
        }
    }
}
