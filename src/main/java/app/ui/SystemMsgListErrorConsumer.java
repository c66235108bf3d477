/*
 * Binds one SystemMsgListFragment to ResultCallback. Whether a failure comes in through
 * handleThrowable or accept, CallbackHelper turns it into an ApiException and onError hands it to
 * forwardError.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;

import api.exception.ApiException;

/**
 * Sends API errors to SystemMsgListFragment.forwardError for the held target. Throwables and results
 * pass through CallbackHelper.
 */
public final class SystemMsgListErrorConsumer implements ResultCallback {
    public final SystemMsgListFragment target;

    public SystemMsgListErrorConsumer(SystemMsgListFragment target) {
        this.target = target;
    }

    @Override
    public void handleThrowable(Throwable throwable) throws Exception {
        CallbackHelper.handleThrowable(this, throwable);
    }

    @Override
    public void accept(Object o) throws Throwable {
        // CallbackHelper casts the value to Throwable, so the source must deliver a Throwable.
        CallbackHelper.accept(this, o);
    }

    @Override
    public final void onError(ApiException ex) {
        SystemMsgListFragment.forwardError(target, ex);
    }

}
