/*
 * Forwards API errors from a request callback to CommentListFragment.handleListError, together
 * with the fragment instance captured at construction.
 */
package app.ui;

import callback.ResultCallback;
import api.exception.ApiException;

public final class DelegatingErrorHandler implements ResultCallback {
    public final CommentListFragment delegate;

    public DelegatingErrorHandler(CommentListFragment delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onError(ApiException throwable) {
        CommentListFragment.handleListError(this.delegate, throwable);
    }
}
