package rxhttp.wrapper.param;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for the RxHttp param class that RxHttp's annotation processor generates for the app's
 * {@code postMyJson} request (RxHttp is not served): a POST whose body is one JSON object built
 * from the added keys, each value serialized by fastjson as it is (a JSONArray stays an array).
 */
public class RxHttpJsonParam extends RxHttp {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final JSONObject body = new JSONObject(true);

    RxHttpJsonParam(String url) {
        super(url);
    }

    public RxHttpJsonParam add(String key, Object value) {
        body.put(key, value);
        return this;
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(url).post(RequestBody.create(JSON.toJSONString(body), JSON_TYPE)).build();
    }
}
