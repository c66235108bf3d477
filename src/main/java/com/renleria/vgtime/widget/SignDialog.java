/*
 * The caller picks the theme and passes the sign-in result. onCreate, which runs when the dialog
 * is first shown, copies the bean's counts into the layout's two texts and its bar, so the bean
 * must be ready before show().
 */
package com.renleria.vgtime.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.bean.users.SignBean;

/**
 * Shown after a successful daily sign-in: the days signed in so far and this week's days out of
 * 7, as text and as a bar. The button closes it.
 */
public class SignDialog extends Dialog {
    private SignBean signBean;

    public SignDialog(Context context, int themeResId, SignBean signBean) {
        super(context, themeResId);
        this.signBean = signBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_dialog);
        TextView tv_day = (TextView) findViewById(R.id.tv_day);
        TextView tv_week = (TextView) findViewById(R.id.tv_dialog_sign_week);
        ProgressBar pb_week = (ProgressBar) findViewById(R.id.pb_dialog_sign_week);
        Button btn_confirm = (Button) findViewById(R.id.btn_confirm);

        // The texts read "signed in N days" and "this week N/7".
        tv_day.setText("已签到 " + signBean.getTotalCount() + " 天");
        tv_week.setText("本周 " + signBean.getSignCount() + "/7");
        // The maximum of 7 makes the bar full on the seventh day. ProgressBar clamps the count
        // into 0 to 7, so a larger count still shows a full bar.
        pb_week.setMax(7);
        pb_week.setProgress(signBean.getSignCount());
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A tap outside the dialog also closes it, as the button does.
        setCanceledOnTouchOutside(true);
    }
}
