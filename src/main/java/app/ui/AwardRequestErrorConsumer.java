/*
 * A ResultCallback bound to one AwardRequestHandler. onError passes the ApiException and that
 * handler to the static AwardRequestHandler.handleRequestError. accept and handleThrowable
 * delegate to CallbackHelper, passing this callback along.
 */
package app.ui;

import api.exception.ApiException;
import callback.CallbackHelper;
import callback.ResultCallback;

public final class AwardRequestErrorConsumer implements ResultCallback {

    public final AwardRequestHandler handler;

    @Override
    public void accept(Object obj) throws Throwable {
        CallbackHelper.accept(this, obj);
    }

    public AwardRequestErrorConsumer(AwardRequestHandler awardRequestHandler) {
        this.handler = awardRequestHandler;
    }

    @Override
    public final void onError(ApiException apiException) {
        AwardRequestHandler.handleRequestError(this.handler, apiException);
    }

    @Override
    public void handleThrowable(Throwable th) throws Exception {
        CallbackHelper.handleThrowable(this, th);
    }
}
