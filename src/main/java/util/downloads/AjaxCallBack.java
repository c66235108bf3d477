package util.downloads;

/**
 * Callbacks of a FinalHttp transfer, all on the thread that started it (the main thread for the
 * screens): onLoading as bytes arrive, then onSuccess or onFailure once. A caller overrides the
 * ones it needs; the others do nothing.
 */
public abstract class AjaxCallBack<T> {

    /** count is the total size in bytes (-1 when the server does not say), current the bytes so far. */
    public void onLoading(long count, long current) {
        // nothing to do unless overridden
    }

    public void onSuccess(T t) {
        // nothing to do unless overridden
    }

    /** errorNo is the HTTP status, or 0 when no answer came; strMsg the error text. */
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        // nothing to do unless overridden
    }
}
