/*
 * Tells whether the device's Android API level is at least apiNo.
 */
package com.renleria.vgtime.widget.zpullistview;

import android.os.Build;

public class APIUtil {
    public static boolean isSupport(int apiNo) {
        return Build.VERSION.SDK_INT >= apiNo;
    }
}
