package api.exception;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * The one error type the request callbacks receive (ResultCallback.onError). It carries a code
 * and the text to show. A Throwable from a request is turned into one here: an HTTP error status
 * keeps that status as the code and the server's display_message or message from the error body
 * as the text; a refused or unknown host, a timeout and an unreadable answer get a negative code
 * and a fixed text.
 */
public class ApiException extends Exception {

    private static final int CODE_CONNECT = -1;
    private static final int CODE_TIMEOUT = -2;
    private static final int CODE_PARSE = -3;
    private static final int CODE_OTHER = -4;

    private final int code;
    private final String errorMsg;

    public ApiException(Throwable cause) {
        this(codeOf(cause), messageOf(cause), cause);
    }

    private ApiException(int code, String errorMsg, Throwable cause) {
        super(errorMsg, cause);
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorMessage() {
        return errorMsg;
    }

    public String getDisplayMessage() {
        return errorMsg;
    }

    private static int codeOf(Throwable t) {
        if (t instanceof HttpStatusCodeException) {
            return ((HttpStatusCodeException) t).getStatusCode();
        }
        if (t instanceof ConnectException || t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
            return CODE_CONNECT;
        }
        if (t instanceof SocketTimeoutException) {
            return CODE_TIMEOUT;
        }
        if (t instanceof JSONException) {
            return CODE_PARSE;
        }
        return CODE_OTHER;
    }

    private static String messageOf(Throwable t) {
        if (t instanceof HttpStatusCodeException) {
            HttpStatusCodeException e = (HttpStatusCodeException) t;
            String serverMessage = serverMessage(e.getResult());
            return TextUtils.isEmpty(serverMessage) ? "服务器错误(" + e.getStatusCode() + ")" : serverMessage;
        }
        switch (codeOf(t)) {
            case CODE_CONNECT:
                return "服务器连接失败";
            case CODE_TIMEOUT:
                return "连接超时";
            case CODE_PARSE:
                return "数据解析失败";
            default:
                return t.getMessage() != null ? t.getMessage() : t.toString();
        }
    }

    /** display_message, else message, of a JSON error body; null when the body is not JSON. */
    private static String serverMessage(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            Object parsed = JSON.parse(body);
            if (parsed instanceof JSONObject) {
                JSONObject json = (JSONObject) parsed;
                String message = json.getString("display_message");
                return TextUtils.isEmpty(message) ? json.getString("message") : message;
            }
        } catch (JSONException e) {
            // not a JSON body: the status text is used
        }
        return null;
    }
}
