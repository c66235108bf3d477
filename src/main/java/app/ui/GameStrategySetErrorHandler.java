/*
 * Binds one GameStrategySetFragment to ResultCallback. onFailure and accept pass through
 * CallbackHelper, which reuses an ApiException or wraps any other Throwable in a new one and then
 * calls onError.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

/**
 * Sends failures and values through the CallbackHelper defaults and routes API errors to
 * GameStrategySetFragment.handleDetailError.
 */
public final class GameStrategySetErrorHandler implements ResultCallback {
    public final GameStrategySetFragment fragment;

    public GameStrategySetErrorHandler(GameStrategySetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable e) throws Exception {
        CallbackHelper.defaultOnFailure(this, e);
    }

    @Override
    public void accept(Object obj) throws Throwable {
        // The value is cast to Throwable before wrapping, so only Throwables are expected from the
        // caller.
        CallbackHelper.defaultAccept(this, obj);
    }

    @Override
    public final void onError(ApiException apiException) {
        GameStrategySetFragment.handleDetailError(this.fragment, apiException);
    }
}
