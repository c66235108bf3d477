/*
 * A dialog with the dialogStyleBottom theme offering three choices; tapping one passes that view's
 * label text to the callback. Picking a choice does not dismiss the dialog, but a touch that no
 * view consumes does. The one-argument constructor leaves the callback unset, so choices then do
 * nothing.
 */
package com.renleria.vgtime.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renleria.vgtime.R;
import com.renleria.vgtime.base.CallBack;

public class SexDialog extends Dialog {
    private TextView tv_man;
    private TextView tv_woman;
    private TextView tv_secrecy;
    private Context context;
    private String content;
    private CallBack.ReturnCallback<String> returnCallback;
    private String intsex;

    public SexDialog(Context context){
        super(context);

    }
    public SexDialog(Context context,CallBack.ReturnCallback<String> returnCallback){
        // Themed with dialogStyleBottom; only this constructor stores the callback.
        super(context,R.style.dialogStyleBottom);
        this.context=context;
        this.returnCallback=returnCallback;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sex_view);
        tv_man= (TextView) findViewById(R.id.tv_man);
        tv_woman= (TextView) findViewById(R.id.tv_woman);
        tv_secrecy= (TextView) findViewById(R.id.tv_secrecy);

        // Each choice reports its own label text, so the value the caller receives depends on the
        // layout's strings.
        tv_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content=tv_man.getText().toString();
                if(returnCallback!=null){
                    returnCallback.back(content);
                }
            }
        });
        tv_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this choice trims its label; the other two pass the text as it is.
                content=tv_woman.getText().toString().trim();
                if(returnCallback!=null){
                    returnCallback.back(content);
                }
            }
        });
        tv_secrecy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                content=tv_secrecy.getText().toString();
                if(returnCallback!=null){
                    returnCallback.back(content);
                }
            }
        });
    }

    /**
     * Touches outside the three choices close the dialog without calling the callback.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dismiss();
        return super.onTouchEvent(event);
    }

}
