/*
 * Routes a failed request back to the unsale list fragment it holds. onError passes that fragment
 * and the ApiException to GameUnSaleListFragment.onRequestError, and onFailure and accept fall
 * through to CallbackHelper's shared defaults with this handler.
 */
package app.ui;

import com.renleria.vgtime.fragments.GameUnSaleListFragment;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

public final class UnSaleListErrorHandler implements ResultCallback {
    public final GameUnSaleListFragment fragment;

    public UnSaleListErrorHandler(GameUnSaleListFragment fragment) {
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
        GameUnSaleListFragment.onRequestError(this.fragment, apiException);
    }
}
