/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.modelbase.BaseReq (the old
 * com.tencent.mm.sdk package is not served; the served WeChat opensdk uses other package names).
 * Only the members the project uses are declared.
 */
package com.tencent.mm.sdk.modelbase;

/**
 * A request between the app and WeChat.
 */
public abstract class BaseReq {

    /** Identifies the request; WeChat's answer carries it back. */
    public String transaction;

    /** What kind of request this is. */
    public abstract int getType();
}
