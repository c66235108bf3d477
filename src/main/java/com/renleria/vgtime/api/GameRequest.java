package com.renleria.vgtime.api;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Sends the requests of GameApi and CommentApi (form posts) and answers on the caller's Handler.
 * An answer goes out under the caller's what with the response text in msg.obj. When no answer
 * comes (no network, refused, timed out), the server answers with an error status or with an
 * empty body, msg.what is 0 and msg.obj the failed request's what as an Integer, so one handler
 * serving several requests can tell which one failed.
 */
final class GameRequest {

    private static final AsyncHttpClient client = new AsyncHttpClient();

    private GameRequest() {
    }

    static void post(String url, RequestParams params, Handler handler, int what) {
        client.post(url, params, new Reply(handler, what));
    }

    static void post(String url, RequestParams params, Reply reply) {
        client.post(url, params, reply);
    }

    /**
     * Turns the outcome of one request into the caller's message. answer builds the message of a
     * received answer; a request that needs more than the text in it overrides it.
     */
    static class Reply extends TextHttpResponseHandler {
        final Handler handler;
        final int what;

        Reply(Handler handler, int what) {
            super("UTF-8");
            this.handler = handler;
            this.what = what;
        }

        Message answer(String text) {
            return handler.obtainMessage(what, text);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            if (TextUtils.isEmpty(responseString)) {
                fail();
            } else {
                answer(responseString).sendToTarget();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            fail();
        }

        private void fail() {
            handler.obtainMessage(0, Integer.valueOf(what)).sendToTarget();
        }
    }
}
