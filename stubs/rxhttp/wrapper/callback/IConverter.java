package rxhttp.wrapper.callback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Stand-in for RxHttp's {@code rxhttp.wrapper.callback.IConverter} (RxHttp is not served):
 * turns a response body into an object of the requested type.
 */
public interface IConverter {
    <T> T convert(ResponseBody body, Type type) throws IOException;
}
