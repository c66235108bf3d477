/*
 * Holds the VendorGameListFragment that started a request and forwards any API error to its static
 * dispatchGameListError, which reaches the private error handler.
 */
package app.ui;

import callback.ResultCallback;
import api.exception.ApiException;

public final class VendorGameErrorHandler implements ResultCallback {
    public final VendorGameListFragment fragment;

    public VendorGameErrorHandler(VendorGameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ApiException it) {
        VendorGameListFragment.dispatchGameListError(this.fragment, it);
    }
}
