/*
 * A ResultCallback bound to one CommentListFragment. onError passes the ApiException and that
 * fragment to the static CommentListFragment.handleShareArticleError. accept and handleThrowable
 * delegate to CallbackHelper with this callback as the first argument.
 */
package app.ui;

import api.exception.ApiException;
import callback.CallbackHelper;
import callback.ResultCallback;

public final class DelegatingErrorConsumerB implements ResultCallback {

    public final CommentListFragment fragment;

    @Override
    public void accept(Object obj) throws Throwable {
        CallbackHelper.accept(this, obj);
    }

    public DelegatingErrorConsumerB(CommentListFragment commentListFragment) {
        this.fragment = commentListFragment;
    }

    @Override
    public final void onError(ApiException apiException) {
        CommentListFragment.handleShareArticleError(this.fragment, apiException);
    }

    @Override
    public void handleThrowable(Throwable th) throws Exception {
        CallbackHelper.handleThrowable(this, th);
    }
}
