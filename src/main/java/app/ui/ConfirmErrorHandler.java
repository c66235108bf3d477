package app.ui;

import callback.ResultCallback;
import api.exception.ApiException;

/**
 * A shared, stateless instance for the request PushConfirmCallback sends when a push switch is
 * turned off; every error goes to PushConfirmCallback.handleError.
 */
public final class ConfirmErrorHandler implements ResultCallback {
    public static final ConfirmErrorHandler INSTANCE = new ConfirmErrorHandler();

    @Override public final void onError(ApiException e) {
        PushConfirmCallback.handleError(e);
    }
}
