package app.ui;

import callback.ResultCallback;
import api.exception.ApiException;

/**
 * A shared, stateless instance that sends every error to PushSettingFragment.handleSwitchError.
 */
public final class DefaultErrorHandler implements ResultCallback {
    public static final DefaultErrorHandler INSTANCE = new DefaultErrorHandler();

    @Override public final void onError(ApiException e) {
        PushSettingFragment.handleSwitchError(e);
    }
}
