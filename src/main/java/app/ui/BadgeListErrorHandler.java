/*
 * Routes a failed request back to the badge list fragment it was built with. onError hands that
 * fragment and the ApiException to BadgeListFragment.onRequestError, while onFailure and accept
 * pass this handler to CallbackHelper's shared defaults.
 */
package app.ui;

import com.renleria.vgtime.fragments.BadgeListFragment;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

public final class BadgeListErrorHandler implements ResultCallback {
    public final BadgeListFragment fragment;

    public BadgeListErrorHandler(BadgeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Throwable e) throws Exception {
        CallbackHelper.defaultOnFailure(this, e);
    }

    @Override
    public void accept(Object obj) throws Throwable {
        CallbackHelper.defaultAccept(this, obj);
    }

    @Override
    public final void onError(ApiException apiException) {
        BadgeListFragment.onRequestError(this.fragment, apiException);
    }
}
