/*
 * Stand-in for Umeng push's com.umeng.message.PushAgent (Umeng push is not served; umeng common
 * 9.5.6 has no com.umeng.message classes). Push is not rebuilt: nothing is ever registered with a
 * push service, so push stays off. Only the members the project calls are declared.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushSettingCallback;

/**
 * Switches this device's push on or off. There is no push service here: turning push on fails
 * through the callback, and turning it off succeeds, since push is off and stays off.
 */
public class PushAgent {

    /** Code passed to onFailure when push can't be turned on. */
    public static final String ERROR_NO_PUSH_SERVICE = "-1";

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /** Push can't be turned on: there is no push service to register with. */
    public void enable(UPushSettingCallback callback) {
        if (callback != null) {
            callback.onFailure(ERROR_NO_PUSH_SERVICE, "push service not available");
        }
    }

    /** Push is off (nothing was ever registered), so turning it off is done. */
    public void disable(UPushSettingCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
