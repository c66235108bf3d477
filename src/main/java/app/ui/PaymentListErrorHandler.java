/*
 * Holds a PaymentListFragment and, on an API error, passes both the fragment and the exception to
 * PaymentListFragment.invokeLoadError, so that fragment can react to failed loads.
 */
package app.ui;

import com.renleria.vgtime.fragments.PaymentListFragment;

import callback.ResultCallback;
import api.exception.ApiException;

public final class PaymentListErrorHandler implements ResultCallback {
    public final PaymentListFragment fragment;

    public PaymentListErrorHandler(PaymentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(ApiException it) {
        PaymentListFragment.invokeLoadError(this.fragment, it);
    }
}
