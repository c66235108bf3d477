/*
 * Stand-in for Umeng share's com.umeng.socialize.UMShareConfig (Umeng share is not served).
 * Only the members the project calls are declared.
 */
package com.umeng.socialize;

/**
 * Options of {@link UMShareAPI}.
 */
public class UMShareConfig {

    /** Whether fetching a user's data asks the user to authorise each time. */
    private boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        this.needAuthOnGetUserInfo = needAuth;
        return this;
    }
}
