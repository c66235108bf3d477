/*
 * Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (Umeng share is not served).
 * Sign-in through QQ, WeChat or Weibo is not rebuilt: no platform client is installed here, so
 * every sign-in ends in onError with "not installed". Only the members the project calls are
 * declared.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Signs in through another platform's app and hands back that platform's user data.
 */
public class UMShareAPI {

    /** The action reported to UMAuthListener for fetching a user's data. */
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    /**
     * Would open the platform's app to sign in and fetch the user's data; the platform's app is
     * not installed, so the listener gets onStart and then onError.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new Throwable(ShareAction.NOT_INSTALLED));
    }
}
