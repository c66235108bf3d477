package app.ui;

import com.renleria.vgtime.util.Logs;

import api.exception.ApiException;

/**
 * Where the API errors that concern no screen go: they are logged, and the user is not told.
 */
public final class ErrorLogger {

    public static void handleError(ApiException error) {
        Logs.loge("ErrorLogger", error.getErrorMessage());
    }
}
