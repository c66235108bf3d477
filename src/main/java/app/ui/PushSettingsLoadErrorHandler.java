/*
 * Binds one PushSettingFragment to ResultCallback for loading its settings. onFailure and accept
 * run through CallbackHelper, which turns the Throwable into an ApiException, keeping it unchanged
 * when it already is one, and calls onError.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

/**
 * Sends failures and values through the CallbackHelper defaults and routes API errors to
 * PushSettingFragment.handleLoadError.
 */
public final class PushSettingsLoadErrorHandler implements ResultCallback {
    public final PushSettingFragment fragment;

    public PushSettingsLoadErrorHandler(PushSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable e) throws Exception {
        CallbackHelper.defaultOnFailure(this, e);
    }

    @Override
    public void accept(Object obj) throws Throwable {
        // CallbackHelper casts this value to Throwable, so a non-Throwable value cannot be handled
        // here.
        CallbackHelper.defaultAccept(this, obj);
    }

    @Override
    public final void onError(ApiException apiException) {
        PushSettingFragment.handleLoadError(this.fragment, apiException);
    }
}
