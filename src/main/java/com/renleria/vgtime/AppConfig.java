package com.renleria.vgtime;

import app.config.AppConstants;

/**
 * The constants the time line and sign-in screens read under their older names; each is the same
 * key, action or extra as in AppConstants.
 */
public final class AppConfig {

    private AppConfig() {
    }

    /** Day mode preference (true = day). */
    public static final String KEY_DAY_MODE = AppConstants.KEY_DAY_MODE;

    public static final String ACTION_REFRESH = AppConstants.ACTION_REFRESH;
    /** Publish result broadcast and its extras. */
    public static final String ACTION_PUBLISH_RESULT = AppConstants.ACTION_PUBLISH;
    public static final String EXTRA_PUBLISH_SUCCESS = AppConstants.EXTRA_PUBLISH_SUCCESS;
    public static final String EXTRA_PUBLISH_ERROR = AppConstants.EXTRA_PUBLISH_MESSAGE;

    /** Page with the sign-in rules, opened from the sign screen. */
    public static final String SIGN_DETAIL_URL = "https://www." + AppConstants.HOST + "/app/sign_rule.html";
}
