package app.ui;

import api.exception.ApiException;
import com.renleria.vgtime.bean.ServerBaseBean;

/**
 * A screen that requests an article and handles the failures of those requests. The error
 * callbacks bound to it (DelegatingErrorConsumer, ServerBeanErrorConsumer) reach it through the
 * static entries below.
 */
public interface ArticleRequestHandler {

    /**
     * A request of the article failed.
     */
    void onRequestError(ApiException apiException);

    /**
     * A request that followed an earlier answer failed; serverBaseBean is that earlier answer, so
     * the screen can still show what it holds.
     */
    void onRequestError(ServerBaseBean serverBaseBean, ApiException apiException);

    static void handleRequestError(ArticleRequestHandler handler, ApiException apiException) {
        handler.onRequestError(apiException);
    }

    static void handleRequestErrorWithBean(ArticleRequestHandler handler, ServerBaseBean serverBaseBean, ApiException apiException) {
        handler.onRequestError(serverBaseBean, apiException);
    }
}
