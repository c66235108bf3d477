/*
 * A text-entry dialog on layout_post with send and cancel buttons. Send uses the caller's
 * listener, read in onCreate, so setListener must come before the first show. Cancel clears the
 * text and dismisses. show opens the soft keyboard 100 ms later and dismiss hides it again.
 * setSign relabels the title and send button to use the dialog for a signature.
 */
package com.renleria.vgtime.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.renleria.vgtime.R;

import java.util.Timer;
import java.util.TimerTask;

public class PostDialog extends Dialog {
	private Context context;
	private EditText et;
	private TextView tv_cancel;
	private TextView tv_send;
	private View.OnClickListener listener;
    private TextView post_title;
    private String TAG="PostDialog";
    /**
     * The second argument is passed to Dialog as the theme.
     */
    public PostDialog(Context context,int dialog){
        super(context,dialog);
        this.context=context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_post);
        initUI();

    }

    private void initUI() {

        tv_cancel= (TextView) findViewById(R.id.tv_cancel);
        tv_send= (TextView) findViewById(R.id.tv_send);
        et= (EditText) findViewById(R.id.et);
        post_title= (TextView) findViewById(R.id.post_title);

        tv_send.setOnClickListener(listener);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means the next show starts empty; sending leaves the text for the
                // caller to read.
                et.setText("");
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Open the soft keyboard shortly after the dialog appears
        final Timer timer=new Timer();
        // The delay gives the dialog window time to appear before the keyboard is requested;
        // cancelling inside run makes the Timer one-shot and ends its thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et,InputMethodManager.SHOW_FORCED);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                timer.cancel();
            }
        },100);

        super.show();
    }

    @Override
    public void dismiss() {
        // Uses the edit text's window token, so it only works after onCreate has looked the views
        // up.
        InputMethodManager imm=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(),0);
        super.dismiss();
    }

    public void setListener(View.OnClickListener listener){
	    this.listener=listener;
	}
	public EditText getEditText(){
		return et;
	}

    public String getText(){
        // Leading and trailing spaces are trimmed, so a text of only spaces comes back as "".
        return et.getText().toString().trim();
    }
    public void setText(String txt){
        et.setText(txt);
    }

    /**
     * Needs the views from initUI, so call it only after the dialog has been created.
     */
    public void setSign() {
        post_title.setText("签名");
        tv_send.setText("确定");

    }
}
