/*
 * An error callback that holds an ArticleRequestHandler together with a ServerBaseBean captured
 * when the callback is built. onError passes both, along with the ApiException, to
 * ArticleRequestHandler.handleRequestErrorWithBean. accept and handleThrowable delegate to
 * CallbackHelper with this callback as the first argument.
 */
package app.ui;

import api.exception.ApiException;
import callback.CallbackHelper;
import callback.ResultCallback;
import com.renleria.vgtime.bean.ServerBaseBean;

public final class ServerBeanErrorConsumer implements ResultCallback {

    public final ArticleRequestHandler handler;
    /**
     * Kept from construction so the error handler gets the response that was current when this
     * callback was made.
     */
    public final ServerBaseBean serverBaseBean;

    @Override
    public void accept(Object obj) throws Throwable {
        CallbackHelper.accept(this, obj);
    }

    public ServerBeanErrorConsumer(ArticleRequestHandler articleRequestHandler, ServerBaseBean serverBaseBean) {
        this.handler = articleRequestHandler;
        this.serverBaseBean = serverBaseBean;
    }

    @Override
    public final void onError(ApiException apiException) {
        ArticleRequestHandler.handleRequestErrorWithBean(this.handler, this.serverBaseBean, apiException);
    }

    @Override
    public void handleThrowable(Throwable th) throws Exception {
        CallbackHelper.handleThrowable(this, th);
    }
}
