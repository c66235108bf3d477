package com.renleria.vgtime.util;

import android.content.Context;

import com.renleria.vgtime.base.BaseApplication;
import com.renleria.vgtime.bean.login.UserBeanDateUser;

/**
 * The stored login of the older screens: the user kept in the preference file "userinf".
 */
public class SharedPrefUtil {

    /** Name of the preference file holding the logged-in user of the older screens. */
    public static final String USERINF = "userinf";

    /**
     * Logs the user out: forgets the user of this run and removes the stored one.
     */
    public static void clearUserinf(Context context) {
        BaseApplication.getInstance().setUser((UserBeanDateUser) null);
        context.getSharedPreferences(USERINF, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
