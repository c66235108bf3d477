package rxhttp.wrapper.exception;

import java.io.IOException;

/**
 * Stand-in for RxHttp's {@code rxhttp.wrapper.exception.HttpStatusCodeException} (RxHttp is not
 * served): the server answered with a status outside 200-299. Carries the status code, the
 * request URL and the response body text.
 */
public class HttpStatusCodeException extends IOException {
    private final int statusCode;
    private final String requestUrl;
    private final String result;

    public HttpStatusCodeException(int statusCode, String statusMessage, String requestUrl, String result) {
        super(statusCode + " " + statusMessage + " " + requestUrl);
        this.statusCode = statusCode;
        this.requestUrl = requestUrl;
        this.result = result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    /** The response body as text. */
    public String getResult() {
        return result;
    }
}
