/*
 * Routes a failed request back to the on-sale list fragment it holds. onError passes that fragment
 * and the ApiException to GameOnSaleListFragment.onRequestError, and onFailure and accept fall
 * through to CallbackHelper's shared defaults with this handler.
 */
package app.ui;

import com.renleria.vgtime.fragments.GameOnSaleListFragment;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

public final class OnSaleListErrorHandler implements ResultCallback {
    public final GameOnSaleListFragment fragment;

    public OnSaleListErrorHandler(GameOnSaleListFragment fragment) {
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
        GameOnSaleListFragment.onRequestError(this.fragment, apiException);
    }
}
