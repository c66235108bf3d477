/*
 * Passes each API error, together with the ArticleHistoryFragment given at construction, to
 * ArticleHistoryFragment.handleHistoryFailure.
 */
package app.ui;

import callback.ResultCallback;
import api.exception.ApiException;

public final class OwnerErrorHandler implements ResultCallback {
    public final ArticleHistoryFragment owner;

    public OwnerErrorHandler(ArticleHistoryFragment owner) {
        this.owner = owner;
    }

    @Override public final void onError(ApiException e) {
        ArticleHistoryFragment.handleHistoryFailure(this.owner, e);
    }
}
