package callback;

import api.exception.ApiException;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error consumer of the request subscriptions (the second argument of subscribe). Whatever
 * Throwable a request ends with, refused connection, timeout, HTTP error status or unreadable
 * answer, reaches {@link #onError} as an ApiException with a code and a message to show.
 * <p>
 * It extends the raw rxjava3 Consumer so that implementations may declare accept(Object) as
 * well as accept(Throwable); every entry point below ends in CallbackHelper, which wraps the
 * Throwable and calls onError. Only onError is abstract, so a lambda is an onError.
 */
@SuppressWarnings("rawtypes")
public interface ResultCallback extends Consumer {

    void onError(ApiException apiException) throws Exception;

    @Override
    default void accept(Object obj) throws Throwable {
        CallbackHelper.accept(this, obj);
    }

    default void accept(Throwable throwable) throws Exception {
        CallbackHelper.handleThrowable(this, throwable);
    }

    default void handleThrowable(Throwable throwable) throws Exception {
        CallbackHelper.handleThrowable(this, throwable);
    }

    default void onFailure(Throwable throwable) throws Exception {
        CallbackHelper.handleThrowable(this, throwable);
    }
}
