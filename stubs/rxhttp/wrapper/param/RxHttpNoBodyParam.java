package rxhttp.wrapper.param;

import okhttp3.Request;

/**
 * Stand-in for RxHttp's {@code rxhttp.wrapper.param.RxHttpNoBodyParam} (RxHttp is not served):
 * a GET request to the given URL.
 */
public class RxHttpNoBodyParam extends RxHttp {

    RxHttpNoBodyParam(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(url).get().build();
    }
}
