/*
 * Stand-in for the QQ open SDK's com.tencent.open.utils.Util (the QQ SDK is not served).
 * Only the member the project calls is declared.
 */
package com.tencent.open.utils;

/**
 * String helpers of the QQ SDK.
 */
public class Util {

    private Util() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
