/*
 * Error consumer that MilkRequestHandler.request passes to HttpApi.getSimplePage. accept,
 * handleThrowable and onError all end in MilkRequestHandler.handleRequestError for the held
 * handler, which toasts the error message.
 */
package app.ui;

import api.exception.ApiException;
import callback.CallbackHelper;
import callback.ResultCallback;

public final class MilkRequestErrorConsumer implements ResultCallback {

    public final MilkRequestHandler handler;

    @Override
    public void accept(Object obj) throws Throwable {
        // The value is cast to Throwable, so only Throwables may arrive here.
        CallbackHelper.accept(this, obj);
    }

    public MilkRequestErrorConsumer(MilkRequestHandler milkRequestHandler) {
        this.handler = milkRequestHandler;
    }

    @Override
    public final void onError(ApiException apiException) {
        MilkRequestHandler.handleRequestError(this.handler, apiException);
    }

    @Override
    public void handleThrowable(Throwable th) throws Exception {
        CallbackHelper.handleThrowable(this, th);
    }
}
