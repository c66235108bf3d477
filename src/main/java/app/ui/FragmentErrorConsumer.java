/*
 * Adapts a ResultCallback to an ArticlePaymentListFragment. API errors go with the held owner to
 * the static dispatchPaymentListError, and onFailure and accept go to CallbackHelper with this
 * instance.
 */
package app.ui;

import api.exception.ApiException;
import callback.CallbackHelper;
import callback.ResultCallback;

public final class FragmentErrorConsumer implements ResultCallback {
    /**
     * Fixed at construction and read only by onError.
     */
    public final ArticlePaymentListFragment owner;

    public FragmentErrorConsumer(ArticlePaymentListFragment owner) {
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
        ArticlePaymentListFragment.dispatchPaymentListError(owner, error);
    }
}
