package com.renleria.vgtime.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.renleria.vgtime.R;
import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.ServerBaseBean;
import com.renleria.vgtime.util.Utils;

import api.ClubApi;
import callback.StringCallback;

/**
 * Shown after a PSN ID was accepted for binding: the PSN ID and the server's answer (what the user
 * has to do on the PSN side to prove the account is theirs). Verify asks the server to read the
 * PSN account again and hands the reply's retcode, as text, to the callback; 200 means the account
 * is verified and the dialog closes, any other code keeps it open for another try. Cancel just
 * closes it.
 */
public class ResultDialog extends Dialog {
    private String psnId;
    private String content;
    private StringCallback callback;
    private Button btn_result_verify;

    public ResultDialog(Context context, String psnId, String content, StringCallback callback) {
        super(context, R.style.MyDialogStyle);
        this.psnId = psnId;
        this.content = content;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_dialog);
        TextView tv_result_psn_id = (TextView) findViewById(R.id.tv_result_psn_id);
        TextView tv_result_content = (TextView) findViewById(R.id.tv_result_content);
        Button btn_result_cancel = (Button) findViewById(R.id.btn_result_cancel);
        btn_result_verify = (Button) findViewById(R.id.btn_result_verify);

        tv_result_psn_id.setText("PSN ID：" + psnId);
        tv_result_content.setText(content);
        btn_result_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_result_verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One request at a time; the button comes back with the reply.
                btn_result_verify.setEnabled(false);
                ClubApi.syncPsn(BaseApplication.getInstance().getUserInfo().getUser_id(), verifyHandler, 1);
            }
        });
        setCanceledOnTouchOutside(false);
    }

    private final Handler verifyHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            btn_result_verify.setEnabled(true);
            switch (msg.what) {
                case 1:
                    ServerBaseBean bean = JSON.parseObject(msg.obj.toString(), ServerBaseBean.class);
                    if (!TextUtils.isEmpty(bean.getMessage())) {
                        Utils.toastShow(getContext(), bean.getMessage());
                    }
                    if (bean.getRetcode() == 200) {
                        dismiss();
                    }
                    callback.onResult(String.valueOf(bean.getRetcode()));
                    break;
                case 10001:
                case 10002:
                case 10003:
                    Utils.toastShow(getContext(), getContext().getString(R.string.server_error));
                    break;
            }
        }
    };
}
