/*
 * Stand-in for Umeng push's com.umeng.message.api.UPushSettingCallback (Umeng push is not
 * served; umeng common 9.5.6 has no com.umeng.message classes). Only the members the project
 * implements are declared.
 */
package com.umeng.message.api;

/**
 * Result of switching push on or off through {@link com.umeng.message.PushAgent}.
 */
public interface UPushSettingCallback {

    void onSuccess();

    /**
     * @param code the push service's error code
     * @param message what went wrong
     */
    void onFailure(String code, String message);
}
