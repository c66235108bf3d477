package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;

import api.exception.ApiException;

/**
 * Routes API errors to ClubBlockFragment2.forwardError for the held target. Throwables and
 * results go through CallbackHelper with this consumer.
 */
public final class ProxyErrorConsumer implements ResultCallback {
    public final ClubBlockFragment2 target;

    public ProxyErrorConsumer(ClubBlockFragment2 target) {
        this.target = target;
    }

    @Override
    public void handleThrowable(Throwable throwable) throws Exception {
        CallbackHelper.handleThrowable(this, throwable);
    }

    @Override
    public void accept(Object o) throws Throwable {
        CallbackHelper.accept(this, o);
    }

    @Override
    public final void onError(ApiException ex) {
        ClubBlockFragment2.forwardError(target, ex);
    }

}
