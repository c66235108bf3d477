/*
 * Stand-in for the old Weibo share SDK's com.sina.weibo.sdk.api.share.WeiboShareSDK (the Weibo
 * SDK is not served). Sharing to Weibo is not rebuilt: the API made here finds no Weibo app, so
 * it registers nothing and sends nothing. Only the member the project calls is declared.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

/**
 * Makes the app's {@link IWeiboShareAPI} for a Weibo app key.
 */
public class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new NoWeiboApi();
    }

    /** The line to a Weibo app that is not there. */
    private static final class NoWeiboApi implements IWeiboShareAPI {

        @Override
        public boolean registerApp() {
            return false;
        }

        @Override
        public boolean isWeiboAppSupportAPI() {
            return false;
        }

        @Override
        public boolean sendRequest(Activity activity, SendMessageToWeiboRequest request) {
            return false;
        }
    }
}
