/*
 * Stand-in for the QQ open SDK's com.tencent.tauth.IUiListener (the QQ SDK is not served).
 * Only the members the project implements are declared.
 */
package com.tencent.tauth;

/**
 * Outcome of a call into QQ, such as a share: one of onComplete, onError or onCancel.
 */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
