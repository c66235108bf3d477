package com.renleria.vgtime.util;

import callback.ResultCallback;

import api.exception.ApiException;

/**
 * Shared single instance that passes every ApiException to DialogUtils$5.handleError.
 */
public final class DialogErrorHandler implements ResultCallback {

    public static final DialogErrorHandler INSTANCE = new DialogErrorHandler();

    @Override
    public final void onError(ApiException throwable) {
        DialogUtils$5.handleError(throwable);
    }
}
