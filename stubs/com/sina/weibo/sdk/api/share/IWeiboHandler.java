/*
 * Stand-in for the old Weibo share SDK's com.sina.weibo.sdk.api.share.IWeiboHandler (the Weibo
 * SDK is not served). Only the member the project implements is declared.
 */
package com.sina.weibo.sdk.api.share;

/**
 * Receivers of Weibo's messages to the app.
 */
public interface IWeiboHandler {

    /** Receives Weibo's answer to a share. */
    interface Response {
        void onResponse(BaseResponse response);
    }
}
