/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.IWXAPI (the old
 * com.tencent.mm.sdk package is not served). Only the members the project calls are declared.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The app's line to WeChat.
 */
public interface IWXAPI {

    boolean isWXAppInstalled();

    /** Hands req to WeChat; false when it could not be handed over. */
    boolean sendReq(BaseReq req);
}
