package json;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * A JSON object (fastjson's JSONObject) with the short accessors the app's pages and the web
 * bridge use: getInt, getJsonArray and toJsonString.
 */
public class JsonObject extends JSONObject {

    public JsonObject() {
        super();
    }

    /** Wraps the given map; changes go through to it. */
    public JsonObject(Map<String, Object> map) {
        super(map);
    }

    /** The value as an int; 0 when the key is missing. */
    public int getInt(String key) {
        return getIntValue(key);
    }

    /** The array under key, or null when the key is missing. */
    public JsonArray getJsonArray(String key) {
        JSONArray array = getJSONArray(key);
        return array == null ? null : new JsonArray(array);
    }

    public String toJsonString() {
        return toJSONString();
    }
}
