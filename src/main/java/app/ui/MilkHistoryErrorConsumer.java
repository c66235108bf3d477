/*
 * A ResultCallback bound to one MilkHistoryFragment. onError passes the ApiException and that
 * fragment to MilkHistoryFragment.handleMilkFailure, which shows the message and sets the load
 * state. accept and handleThrowable delegate to CallbackHelper.
 */
package app.ui;

import api.exception.ApiException;
import callback.CallbackHelper;
import callback.ResultCallback;

public final class MilkHistoryErrorConsumer implements ResultCallback {

    public final MilkHistoryFragment fragment;

    @Override
    public void accept(Object obj) throws Throwable {
        CallbackHelper.accept(this, obj);
    }

    public MilkHistoryErrorConsumer(MilkHistoryFragment milkHistoryFragment) {
        this.fragment = milkHistoryFragment;
    }

    @Override
    public final void onError(ApiException apiException) {
        MilkHistoryFragment.handleMilkFailure(this.fragment, apiException);
    }

    @Override
    public void handleThrowable(Throwable th) throws Exception {
        CallbackHelper.handleThrowable(this, th);
    }
}
