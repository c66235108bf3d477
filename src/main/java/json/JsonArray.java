package json;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

/**
 * A JSON array (fastjson's JSONArray), the array counterpart of JsonObject.
 */
public class JsonArray extends JSONArray {

    /** Wraps the given list; changes go through to it. */
    public JsonArray(List<Object> list) {
        super(list);
    }

    public String toJsonString() {
        return toJSONString();
    }
}
