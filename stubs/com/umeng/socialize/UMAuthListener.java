/*
 * Stand-in for Umeng share's com.umeng.socialize.UMAuthListener (Umeng share is not served).
 * Only the members the project implements are declared.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Outcome of a sign-in through {@link UMShareAPI#getPlatformInfo}: onStart first, then one of
 * onComplete (with the platform's user data), onError or onCancel. action says which step ran.
 */
public interface UMAuthListener {

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
