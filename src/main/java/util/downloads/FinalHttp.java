package util.downloads;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.RangeFileAsyncHttpResponseHandler;

import java.io.File;

import cz.msebera.android.httpclient.Header;

/**
 * File downloads with progress (the update APK). The transfer runs off the main thread and the
 * AjaxCallBack is called on the thread that started it.
 */
public class FinalHttp {

    private final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Downloads url into the file target. With isResume an existing partial file is continued
     * (a Range request) instead of started again.
     */
    public void download(String url, String target, boolean isResume, final AjaxCallBack<File> callBack) {
        File file = new File(target);
        if (isResume) {
            client.get(url, new RangeFileAsyncHttpResponseHandler(file) {
                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    callBack.onLoading(totalSize, bytesWritten);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, File response) {
                    callBack.onSuccess(response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, File response) {
                    callBack.onFailure(throwable, statusCode, String.valueOf(throwable));
                }
            });
        } else {
            client.get(url, new FileAsyncHttpResponseHandler(file) {
                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    callBack.onLoading(totalSize, bytesWritten);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, File response) {
                    callBack.onSuccess(response);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, File response) {
                    callBack.onFailure(throwable, statusCode, String.valueOf(throwable));
                }
            });
        }
    }
}
