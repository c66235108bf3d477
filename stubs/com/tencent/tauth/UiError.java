/*
 * Stand-in for the QQ open SDK's com.tencent.tauth.UiError (the QQ SDK is not served).
 * Only the members the project uses are declared.
 */
package com.tencent.tauth;

/**
 * Why a call into QQ failed.
 */
public class UiError {

    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}
