package com.renleria.vgtime.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import callback.StringCallback;

/**
 * Watches the input of the image code dialog. As soon as a whole code is typed it hides the
 * keyboard, closes the dialog and passes the code to the callback.
 */
public class ImageCodeWatcher implements TextWatcher {
    /** Number of characters of the server's image codes. */
    private static final int CODE_LENGTH = 4;

    private final Activity activity;
    private final EditText editText;
    private final Dialog dialog;
    private final StringCallback callback;

    public ImageCodeWatcher(Activity activity, EditText editText, Dialog dialog, StringCallback callback) {
        this.activity = activity;
        this.editText = editText;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String code = s.toString().trim();
        if (code.length() < CODE_LENGTH) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dialog.dismiss();
        callback.onResult(code);
    }
}
