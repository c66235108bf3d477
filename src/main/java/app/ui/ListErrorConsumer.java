/*
 * Binds one UserFollowListFragment, fixed at construction, to a request's error callback; onError
 * passes every ApiException to the static dispatcher together with that fragment.
 */
package app.ui;

import callback.CallbackHelper;
import callback.ResultCallback;

import api.exception.ApiException;

/**
 * Sends API errors to UserFollowListFragment.dispatchListError for the held target. Throwables and
 * results pass through CallbackHelper.
 */
public final class ListErrorConsumer implements ResultCallback {
    /**
     * The consumer holds a strong reference, so the fragment stays reachable for as long as the
     * pending request keeps this consumer.
     */
    public final UserFollowListFragment target;

    public ListErrorConsumer(UserFollowListFragment target) {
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
        UserFollowListFragment.dispatchListError(target, ex);
    }

}
