/*
 * Lets the user enter a PSN ID, submit it to bind to their account, and see the result. initData
 * reads a prefilled ID and a request code from the intent. initView ties the clear button's
 * visibility to the text. onClick sends the trimmed ID through ClubApi with a weak-reference
 * handler. The handler closes the progress dialog and passes the parsed JSON to
 * handleServerResponse, whose result dialog uses the stored request code to either open the PSN
 * info screen or return result 3004 to the caller.
 */
package com.renleria.vgtime.activitys.users;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import api.ClubApi;

import com.alibaba.fastjson.JSON;
import app.config.AppConstants;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.base.activities.BaseSwipeBackActivity;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.util.DialogUtils;
import com.renleria.vgtime.util.Logs;
import com.renleria.vgtime.util.UIHelper;
import com.renleria.vgtime.util.Utils;
import com.renleria.vgtime.widget.ResultDialog;

import callback.StringCallback;

import java.lang.ref.WeakReference;

public class BindPsnActivity extends BaseSwipeBackActivity {

    /**
     * Intent extra keys: callers put the request code and an optional starting PSN ID under these
     * names.
     */
    public static String EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE";
    public static String EXTRA_PSN_ID = "EXTRA_PSNID";

    @BindView(R.id.btn_clear)
    ImageButton btn_clear;
    @BindView(R.id.et_bind_psn)
    EditText et_bind_psn;
    @BindView(R.id.btn_bind_psn_confirm)
    Button btn_bind_psn_confirm;
    BindPsnHandler handler;
    String psnId;
    int requestCode;

    @Override
    public void setTheme(int resid) {
        // The resid argument is ignored; the style comes from the stored day-theme flag, which
        // defaults to day when unset.
        if (BaseApplication.get(AppConstants.DAY_THEME, true)) {
            super.setTheme(R.style.TransparentActivityStyle_Day);
        } else {
            super.setTheme(R.style.TransparentActivityStyle_Night);
        }
    }

    @Override
    public void initData() {
        handler = new BindPsnHandler(this);
        psnId = getIntent().getStringExtra(EXTRA_PSN_ID);
        // Without the extra, requestCode is 1016, one of the codes that later opens the PSN info
        // screen.
        requestCode = getIntent().getIntExtra(EXTRA_REQUEST_CODE, 1016);
        if (!TextUtils.isEmpty(psnId)) {
            et_bind_psn.setText(psnId);
            // Moves the cursor past the prefilled text so editing starts at its end.
            et_bind_psn.setSelection(psnId.length());
            btn_clear.setVisibility(View.VISIBLE);
        } else btn_clear.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initView() {
        initTitle(BaseApplication.get(AppConstants.DAY_THEME, true) ? R.drawable.btn_title_back_selector :
                R.drawable.btn_title_back_selector_night
                , 0, "PSN ID", null, null);
        et_bind_psn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear button only while there is text, so clearing through btn_clear
                // also hides it via this watcher.
                if (editable.length() == 0)
                    btn_clear.setVisibility(View.INVISIBLE);
                else
                    btn_clear.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.btn_clear, R.id.btn_bind_psn_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bind_psn_confirm:
                // Trimmed, so input made only of spaces counts as empty and is rejected below.
                psnId = et_bind_psn.getText().toString().trim();
                if (TextUtils.isEmpty(psnId)) {
                    Utils.toastShow(mContext, "PSN ID为空");
                } else {
                    DialogUtils.showProgressDialog(mContext, "", "");
                    // The 1 passed here is the same what value that BindPsnHandler treats as a
                    // JSON response; the progress dialog stays up until the handler dismisses it.
                    ClubApi.bindPsn(getUserInfo().getUser_id(), psnId, handler, 1);
                }
                break;
            case R.id.btn_clear:
                et_bind_psn.setText("");
                break;
        }
    }

    private void handleServerResponse(ServerBaseBean bean) {
        // Only retcode 200 shows the result dialog; any other code shows the server's message as a
        // toast instead.
        if (bean.getRetcode() == 200) {
            ResultDialog resultDialog = new ResultDialog(this, psnId, bean.getData().toString(), new StringCallback() {
                @Override
                public void onResult(String retCode) {
                    Logs.loge("onChooseTagDismiss", "retCode=" + retCode + " requestCode=" + requestCode);
                    // retCode is parsed as an integer, so it must be numeric text. For example,
                    // 200 with requestCode 2001 opens the PSN info screen for the current user,
                    // while 200 with requestCode 5000 returns 3004 and finishes. Any retCode other
                    // than 200 leaves this screen open.
                    if (Integer.valueOf(retCode) == 200) {
                        if (requestCode == 1016 || requestCode == 2001 || requestCode == 2007) {
                            UIHelper.showPsnInfoActivity(BindPsnActivity.this, getUserInfo().getUser_id(),
                                    getUserInfo().getUser_name());
                            finish();
                        } else {
                            setResult(3004);
                            finish();
                        }
                    }
                }
            });
            resultDialog.show();
        } else Utils.toastShow(mContext, bean.getMessage());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_psn_bind;
    }

    // Holds the activity weakly so pending network results don't leak it
    static class BindPsnHandler extends Handler {
        private WeakReference<BindPsnActivity> activityRef;

        public BindPsnHandler(BindPsnActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BindPsnActivity activity = activityRef.get();
            if (activity != null) {
                // Dismissed before the switch, so the progress dialog from onClick closes for
                // every message, including what values that are not handled.
                DialogUtils.dismissDialog();
                switch (msg.what) {
                    case 1:
                        activity.handleServerResponse(JSON.parseObject(msg.obj.toString(), ServerBaseBean.class));
                        break;
                    case 10002:
                    case 10003:
                        Utils.toastShow(activity, activity.getString(R.string.server_error));
                        break;
                }
            }
        }
    }
}
