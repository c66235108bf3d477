package com.renleria.vgtime.util;

import callback.ResultCallback;

import api.exception.ApiException;

/**
 * Shared single instance of the questionnaire's submit error handler (DialogUtils.showQuesDialog):
 * toasts the server's display message of every ApiException.
 */
public final class DialogErrorHandler implements ResultCallback {

    public static final DialogErrorHandler INSTANCE = new DialogErrorHandler();

    @Override
    public final void onError(ApiException throwable) {
        Utils.toastShow(throwable.getDisplayMessage());
    }
}
