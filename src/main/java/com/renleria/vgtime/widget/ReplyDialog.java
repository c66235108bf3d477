/*
 * A reply dialog that reuses layout_post. Send passes the untrimmed text to the callback without
 * dismissing; closing is left to the caller or to cancel. A touch on the dialog that no view
 * consumes dismisses it. show raises the keyboard first, and dismiss closes it.
 */
package com.renleria.vgtime.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.CallBack;
import com.renleria.vgtime.util.AndroidUtil;
import com.renleria.vgtime.util.Utils;

/**
 * 回复 评论的 dialog
 */
public class ReplyDialog extends Dialog {
    private TextView tv_cancel;
    private TextView tv_send;
    private EditText et;
    private Context context;
    private String content;
    private CallBack.ReturnCallback<String> returnCallback;
    private TextView post_title;

    /**
     * Leaves context and returnCallback unset, so send does nothing here.
     */
    public ReplyDialog(Context context){
        super(context);

    }
    public ReplyDialog(Context context,CallBack.ReturnCallback<String> returnCallback){
        super(context,R.style.dialog);
        this.context=context;
        this.returnCallback=returnCallback;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_post);
        tv_cancel= (TextView) findViewById(R.id.tv_cancel);
        tv_send= (TextView) findViewById(R.id.tv_send);
        et= (EditText) findViewById(R.id.et);
        post_title= (TextView) findViewById(R.id.post_title);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content=et.getText().toString();
                if(returnCallback!=null){
                    returnCallback.back(content);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Dialog receives only touches no view consumed, such as taps on empty dialog space; any of
     * them closes it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return super.onTouchEvent(event);
    }

    @Override
    public void show() {
        Utils.keyBoardUP( context);
        super.show();
    }

    @Override
    public void dismiss() {
        AndroidUtil.closeKeyBox(context);
        super.dismiss();
    }
}
