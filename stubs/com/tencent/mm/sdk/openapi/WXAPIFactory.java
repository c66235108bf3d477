/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (the old
 * com.tencent.mm.sdk package is not served). Sharing through WeChat is not rebuilt: the API
 * made here reports WeChat as not installed and hands nothing over. Only the member the project
 * calls is declared.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Makes the app's {@link IWXAPI}.
 */
public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NoWeChatApi();
    }

    /** The line to a WeChat that is not there: not installed, and nothing is sent. */
    private static final class NoWeChatApi implements IWXAPI {

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }
    }
}
