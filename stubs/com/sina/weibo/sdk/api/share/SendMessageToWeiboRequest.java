/*
 * Stand-in for the old Weibo share SDK's com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest
 * (the Weibo SDK is not served). Only the members the project uses are declared.
 */
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

/**
 * A request to post a message on Weibo.
 */
public class SendMessageToWeiboRequest {

    /** Identifies the request; Weibo's answer carries it back. */
    public String transaction;
    public WeiboMessage message;
}
