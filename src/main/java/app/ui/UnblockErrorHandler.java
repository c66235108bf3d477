package app.ui;

import callback.ResultCallback;
import api.exception.ApiException;

/**
 * Errors are passed to UserBlockListFragment.onUnblockError, and no instance state is held.
 */
public final class UnblockErrorHandler implements ResultCallback {
    public static final UnblockErrorHandler INSTANCE = new UnblockErrorHandler();

    @Override
    public final void onError(ApiException it) {
        UserBlockListFragment.onUnblockError(it);
    }
}
