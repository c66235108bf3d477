/*
 * Stand-in for Umeng share's com.umeng.socialize.ShareAction (Umeng share is not served).
 * Sharing to QQ, Qzone, WeChat, Weibo or the system sheet is not rebuilt: no platform client is
 * installed here, so every share ends in onError with "not installed". Only the members the
 * project calls are declared.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * One share: the platform, what is shared (an image, a web link, text) and the listener told
 * how it ended.
 */
public class ShareAction {

    /** The error message of a share or sign-in whose platform app is missing. */
    static final String NOT_INSTALLED = "没有安装应用";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage image;
    private UMWeb web;
    private String text;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Would hand the content to the platform's app; that app is not installed, so the callback
     * gets onStart and then onError.
     */
    public void share() {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        callback.onError(platform, new Throwable(NOT_INSTALLED));
    }
}
