/*
 * A ResultCallback bound to one ArticleRequestHandler. onError passes the ApiException and that
 * handler to the static ArticleRequestHandler.handleRequestError. accept and handleThrowable
 * delegate to CallbackHelper with this callback as the first argument.
 */
package app.ui;

import api.exception.ApiException;
import callback.CallbackHelper;
import callback.ResultCallback;

public final class DelegatingErrorConsumer implements ResultCallback {

    public final ArticleRequestHandler handler;

    @Override
    public void accept(Object obj) throws Throwable {
        CallbackHelper.accept(this, obj);
    }

    public DelegatingErrorConsumer(ArticleRequestHandler articleRequestHandler) {
        this.handler = articleRequestHandler;
    }

    @Override
    public final void onError(ApiException apiException) {
        ArticleRequestHandler.handleRequestError(this.handler, apiException);
    }

    @Override
    public void handleThrowable(Throwable th) throws Exception {
        CallbackHelper.handleThrowable(this, th);
    }
}
