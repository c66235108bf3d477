package com.renleria.vgtime.base;

import android.os.Handler;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import cz.msebera.android.httpclient.Header;

/**
 * The old screens' requests (URLs from http.Global). Each call runs off the main thread and
 * posts its answer to the given Handler: on success msg.what is the caller's what and msg.obj
 * the response text; when the connection fails or the server answers with an error status,
 * msg.what is 0 and msg.obj the error text.
 */
public class NetDao {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    /** GET of the whole URL, query included. */
    public static void getData(String url, Handler handler, int what) {
        client.get(url, new HandlerResponse(handler, what));
    }

    /** POST of params (multipart when they hold a file) to url. */
    public static void getData(String url, RequestParams params, Handler handler, int what) {
        client.post(url, params, new HandlerResponse(handler, what));
    }

    /** POST of a GET-style URL: its query string goes in the form body instead. */
    public static void getDatapost(String url, Handler handler, int what) {
        int question = url.indexOf('?');
        RequestParams params = new RequestParams();
        if (question >= 0) {
            for (String pair : url.substring(question + 1).split("&")) {
                if (pair.length() == 0) {
                    continue;
                }
                int eq = pair.indexOf('=');
                params.put(decode(eq >= 0 ? pair.substring(0, eq) : pair), eq >= 0 ? decode(pair.substring(eq + 1)) : "");
            }
            url = url.substring(0, question);
        }
        client.post(url, params, new HandlerResponse(handler, what));
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static final class HandlerResponse extends TextHttpResponseHandler {
        private final Handler handler;
        private final int what;

        HandlerResponse(Handler handler, int what) {
            super("UTF-8");
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            handler.obtainMessage(what, responseString).sendToTarget();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            String error = statusCode != 0 ? "HTTP " + statusCode + (responseString != null ? " " + responseString : "")
                    : String.valueOf(throwable);
            handler.obtainMessage(0, error).sendToTarget();
        }
    }
}
