package api;

import android.os.Handler;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Sends the requests of ClubApi and TimeLineRequests and answers on the caller's Handler. An
 * answer goes out under the caller's what with the response text in msg.obj. A failure goes out
 * with the caller's what in msg.arg1 and msg.what NET_ERROR when no answer came (no network,
 * refused, timed out), SERVER_ERROR when the server answered with an error status, or
 * EMPTY_ANSWER when it answered without a body.
 */
final class ClubRequest {

    static final int NET_ERROR = 10001;
    static final int SERVER_ERROR = 10002;
    static final int EMPTY_ANSWER = 10003;

    private static final AsyncHttpClient client = new AsyncHttpClient();

    private ClubRequest() {
    }

    /** POST of params as a form. */
    static void post(String url, RequestParams params, Handler handler, int what) {
        client.post(url, params, new Reply(handler, what));
    }

    /** GET of url with params as its query. */
    static void get(String url, RequestParams params, Handler handler, int what) {
        client.get(url, params, new Reply(handler, what));
    }

    private static final class Reply extends TextHttpResponseHandler {
        private final Handler handler;
        private final int what;

        Reply(Handler handler, int what) {
            super("UTF-8");
            this.handler = handler;
            this.what = what;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            if (TextUtils.isEmpty(responseString)) {
                handler.obtainMessage(EMPTY_ANSWER, what, 0).sendToTarget();
            } else {
                handler.obtainMessage(what, responseString).sendToTarget();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            handler.obtainMessage(statusCode == 0 ? NET_ERROR : SERVER_ERROR, what, 0).sendToTarget();
        }
    }
}
