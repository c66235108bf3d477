/*
 * Binds one GameReleaseVersionFragment to ResultCallback. handleThrowable and accept go through
 * CallbackHelper, which passes an ApiException unchanged or wraps any other Throwable, and then
 * calls onError, which reaches forwardError.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;

import api.exception.ApiException;

/**
 * Sends API errors to GameReleaseVersionFragment.forwardError for the held target. Throwables and results pass
 * through CallbackHelper.
 */
public final class ReleaseVersionErrorConsumer implements ResultCallback {
    public final GameReleaseVersionFragment target;

    public ReleaseVersionErrorConsumer(GameReleaseVersionFragment target) {
        this.target = target;
    }

    @Override
    public void handleThrowable(Throwable throwable) throws Exception {
        CallbackHelper.handleThrowable(this, throwable);
    }

    @Override
    public void accept(Object o) throws Throwable {
        // The value is cast to Throwable inside CallbackHelper, so only Throwables are expected.
        CallbackHelper.accept(this, o);
    }

    @Override
    public final void onError(ApiException ex) {
        GameReleaseVersionFragment.forwardError(target, ex);
    }

}
