package app.ui;

import callback.ResultCallback;
import api.exception.ApiException;

/**
 * A shared, stateless instance that sends every error to PushSettingFragment.handleSwitchError.
 */
public final class PushSwitchErrorHandler implements ResultCallback {
    public static final PushSwitchErrorHandler INSTANCE = new PushSwitchErrorHandler();

    @Override public final void onError(ApiException e) {
        PushSettingFragment.handleSwitchError(e);
    }
}
