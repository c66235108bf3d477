/*
 * Stand-in for the old Weibo share SDK's com.sina.weibo.sdk.api.WeiboMessage (the Weibo SDK is
 * not served). Only the member the project uses is declared.
 */
package com.sina.weibo.sdk.api;

/**
 * A message to post on Weibo.
 */
public class WeiboMessage {

    public WebpageObject mediaObject;
}
