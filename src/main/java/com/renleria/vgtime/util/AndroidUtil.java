package com.renleria.vgtime.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.renleria.vgtime.base.BaseApplication;

/**
 * Device facts (screen size, status bar, system and app version), grid cell sizes for picture
 * lists, the soft keyboard, and closing the app's screens.
 */
public class AndroidUtil {

    private static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static int getScreenWidth() {
        return getScreenWidth(getContext());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height in px of the system status bar, 0 if the system names none.
     */
    public static int getStatusBarHeight() {
        Context context = getContext();
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getAndroidSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * The app's version name, e.g. "2.1.0"; empty if the package can't be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Side in px of one square cell of a row of two across the screen: padding dp on both sides
     * of the row and gap dp between the cells.
     */
    public static int getTwoGridSize(int padding, int gap) {
        return (getScreenWidth() - Utils.dip2px(padding) * 2 - Utils.dip2px(gap)) / 2;
    }

    /**
     * Side in px of one square cell of a grid of the given columns across the screen, with
     * spacing dp around and between the cells.
     */
    public static int getOneGridSize(int columns, int spacing) {
        return (getScreenWidth() - Utils.dip2px(spacing) * (columns + 1)) / columns;
    }

    /**
     * Hides the soft keyboard of the screen (context is the screen's Activity).
     */
    public static void closeKeyBox(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus == null) {
            focus = ((Activity) context).getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * Hides the soft keyboard that types into this field.
     */
    public static void hideSoftKeyboard(EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Focuses the field and shows the soft keyboard for it, once the field is on screen (so it
     * can be called while the screen is being built).
     */
    public static void showSoftInput(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    /**
     * Brings the keyboard up at once for the field, the cursor at the end of its text.
     */
    public static void upKeyBox(EditText editText) {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Closes every screen of the app below and including this one (context is an Activity); a
     * screen started just before stays.
     */
    public static void exitApp(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}
