/*
 * Stand-in for the old Weibo share SDK's com.sina.weibo.sdk.api.share.IWeiboShareAPI (the Weibo
 * SDK is not served). Only the members the project calls are declared.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

/**
 * The app's line to the Weibo app.
 */
public interface IWeiboShareAPI {

    /** Registers the app with the Weibo app; false when that could not be done. */
    boolean registerApp();

    /** Whether an official Weibo app that takes shares is installed. */
    boolean isWeiboAppSupportAPI();

    /** Opens Weibo with request; false when it could not be sent. */
    boolean sendRequest(Activity activity, SendMessageToWeiboRequest request);
}
