/*
 * Carries one BaseCommand call. post sends the command's action URL as a form POST with the
 * query-style parameter string split into fields. A parsable body reaches success, a parse error
 * or a failed connection reaches error, and any other failed status reaches failure with its code
 * and body.
 */
package base;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import cz.msebera.android.httpclient.Header;

/**
 * BaseCommand 的一次请求：命令的接口地址加上参数。post() 在后台发出表单请求，
 * 回调在发起请求的线程（主线程）执行。
 */
public class RequestEntity<T> {

	/**
	 * One client is shared by every RequestEntity.
	 */
	private static final AsyncHttpClient client = new AsyncHttpClient();

	private final BaseCommand<T> command;
	private final String params;

	RequestEntity(BaseCommand<T> command, String params) {
		this.command = command;
		this.params = params;
	}

	/**
	 * 以 POST 表单发出请求，参数放在请求体中
	 */
	public void post() {
		client.post(command.getAction(), toRequestParams(params), new TextHttpResponseHandler("UTF-8") {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				T result;
				try {
					result = command.parse(responseString);
				} catch (RuntimeException e) {
					command.error(e);
					return;
				}
				command.success(result);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				// 状态码为 0 表示没有连上服务器
				if (statusCode != 0) {
					command.failure(statusCode, responseString);
				} else {
					command.error(throwable);
				}
			}
		});
	}

	private static RequestParams toRequestParams(String params) {
		RequestParams requestParams = new RequestParams();
		if (params == null) {
			return requestParams;
		}
		// Pairs are split at the first '=': "a=1&&k=x=y&flag" gives a=1, k="x=y" and flag with an
		// empty value, and the empty pair is skipped.
		for (String pair : params.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq >= 0 ? pair.substring(0, eq) : pair;
			String value = eq >= 0 ? pair.substring(eq + 1) : "";
			requestParams.put(decode(key), decode(value));
		}
		return requestParams;
	}

	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException | IllegalArgumentException e) {
			// A malformed escape such as "%zz" keeps the text as it was rather than failing the
			// request.
			return text;
		}
	}
}
