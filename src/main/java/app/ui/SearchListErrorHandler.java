/*
 * Routes a failed request back to the search list fragment it holds. onError passes that fragment
 * and the ApiException to SearchListFragment.onRequestError, while onFailure and accept use
 * CallbackHelper's shared defaults with this handler.
 */
package app.ui;

import com.renleria.vgtime.fragments.SearchListFragment;

import callback.CallbackHelper;
import callback.ResultCallback;
import api.exception.ApiException;

public final class SearchListErrorHandler implements ResultCallback {
    public final SearchListFragment fragment;

    public SearchListErrorHandler(SearchListFragment fragment) {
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
        SearchListFragment.onRequestError(this.fragment, apiException);
    }
}
