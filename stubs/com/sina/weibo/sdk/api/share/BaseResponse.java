/*
 * Stand-in for the old Weibo share SDK's com.sina.weibo.sdk.api.share.BaseResponse (the Weibo
 * SDK is not served). Only the members the project uses are declared.
 */
package com.sina.weibo.sdk.api.share;

/**
 * Weibo's answer to a share: errCode 0 done, 1 cancelled, 2 failed (errMsg says why).
 */
public class BaseResponse {

    public int errCode;
    public String errMsg;
}
