/*
 * Stand-in for the old Weibo share SDK's com.sina.weibo.sdk.utils.Utility (the Weibo SDK is not
 * served). Only the member the project calls is declared.
 */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

/**
 * Helpers of the Weibo SDK.
 */
public class Utility {

    private Utility() {
    }

    /** A new globally unique id, as 32 hex digits. */
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
