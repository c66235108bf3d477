package callback;

import api.exception.ApiException;

/**
 * The shared bodies of ResultCallback's default methods, callable from implementations that
 * override them. The accept variants take what the Observable hands the error consumer; the
 * throwable variants wrap it into an ApiException (kept as is when it already is one) and pass it
 * to the callback's onError.
 */
public final class CallbackHelper {

    private CallbackHelper() {
    }

    public static void accept(ResultCallback callback, Object obj) throws Exception {
        handleThrowable(callback, (Throwable) obj);
    }

    public static void acceptObject(ResultCallback callback, Object obj) throws Exception {
        accept(callback, obj);
    }

    public static void defaultAccept(ResultCallback callback, Object obj) throws Exception {
        accept(callback, obj);
    }

    public static void handleThrowable(ResultCallback callback, Throwable throwable) throws Exception {
        callback.onError(throwable instanceof ApiException ? (ApiException) throwable : new ApiException(throwable));
    }

    public static void acceptThrowable(ResultCallback callback, Throwable throwable) throws Exception {
        handleThrowable(callback, throwable);
    }

    public static void defaultOnFailure(ResultCallback callback, Throwable throwable) throws Exception {
        handleThrowable(callback, throwable);
    }

    public static void onFailure(ResultCallback callback, Throwable throwable) throws Exception {
        handleThrowable(callback, throwable);
    }
}
