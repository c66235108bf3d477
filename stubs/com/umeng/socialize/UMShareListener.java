/*
 * Stand-in for Umeng share's com.umeng.socialize.UMShareListener (Umeng share is not served).
 * Only the members the project implements are declared.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Outcome of a {@link ShareAction#share()}: onStart first, then one of onResult, onError or
 * onCancel.
 */
public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
