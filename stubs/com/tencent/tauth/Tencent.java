/*
 * Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (the QQ SDK is not served). Sharing
 * to QQ is not rebuilt: the QQ app is not installed here, so every share ends in onError.
 * Only the members the project calls are declared.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The app's entry to QQ, created for one QQ app id.
 */
public class Tencent {

    /** Error code given to onError when the QQ app is missing. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * Would open QQ with the share described by params (targetUrl, title, imageUrl, summary,
     * appName); QQ is not installed, so listener gets onError.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "未安装QQ", null));
        }
    }
}
