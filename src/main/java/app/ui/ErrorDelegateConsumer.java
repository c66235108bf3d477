package app.ui;

import api.exception.ApiException;
import callback.CallbackHelper;
import callback.ResultCallback;

/**
 * Holds one UserBlockListFragment. API errors go to onBlockListError with it; failure and
 * accept delegate to CallbackHelper.
 */
public final class ErrorDelegateConsumer implements ResultCallback {
    public final UserBlockListFragment owner;

    public ErrorDelegateConsumer(UserBlockListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Throwable th) throws Exception {
        CallbackHelper.onFailure(this, th);
    }

    @Override
    public void accept(Object obj) throws Throwable {
        CallbackHelper.accept(this, obj);
    }

    @Override
    public final void onError(ApiException error) {
        UserBlockListFragment.onBlockListError(owner, error);
    }
}
