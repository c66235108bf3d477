package api.http;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.IConverter;

/**
 * Converter of the host-list request (HttpApi.loadHostConfig, through setHostConverter()). The
 * host list is plain text, one host per line, so a String is the body text with surrounding
 * blank space removed; any other type is parsed from that text with fastjson.
 */
public class HostConverter implements IConverter {

    @Override
    @SuppressWarnings("unchecked")
    public <T> T convert(ResponseBody body, Type type) throws IOException {
        String text = body.string().trim();
        if (type == String.class) {
            return (T) text;
        }
        return JSON.parseObject(text, type);
    }
}
