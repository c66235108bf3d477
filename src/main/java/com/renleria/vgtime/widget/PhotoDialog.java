/*
 * An AlertDialog showing layout_photo with three buttons that share a single click listener, which
 * tells them apart by view id. setListener must be called before the dialog is first shown;
 * onCreate attaches the listener held at that moment, and a later call never reaches the buttons.
 */
package com.renleria.vgtime.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.renleria.vgtime.R;

public class PhotoDialog extends AlertDialog {
    private Button photo_pic;
    private Button photo_album;
    private Button photo_cancel;
    private View.OnClickListener listener;

    public PhotoDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PhotoDialog(Context context, int theme) {
        super(context, theme);
    }

    public PhotoDialog(Context context) {
        super(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_photo);
		initUI();

	}

	private void initUI() {
		photo_pic= (Button) findViewById(R.id.photo_pic);
		photo_album= (Button) findViewById(R.id.photo_album);
		photo_cancel= (Button) findViewById(R.id.photo_cancel);
        // If no listener was set, all three buttons are left without a click handler.
        photo_pic.setOnClickListener(listener);
        photo_album.setOnClickListener(listener);
        photo_cancel.setOnClickListener(listener);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener=listener;
    }

    @Override
	public void dismiss() {

		super.dismiss();
	}
}
