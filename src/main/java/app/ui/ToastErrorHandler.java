package app.ui;

import callback.ResultCallback;
import api.exception.ApiException;

/**
 * Errors are passed to UserBlockListFragment.onUnblockError, and no instance state is held.
 */
public final class ToastErrorHandler implements ResultCallback {
    public static final ToastErrorHandler INSTANCE = new ToastErrorHandler();

    @Override
    public final void onError(ApiException it) {
        UserBlockListFragment.onUnblockError(it);
    }
}
