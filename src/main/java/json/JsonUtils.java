package json;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The app's JSON helpers over fastjson: text to beans, lists and JsonObjects, beans to text, and
 * between beans and fastjson's JSON model (JSONObject/JSONArray). Several names do the same job,
 * as the pages call them (parseObject/parseBean/fromJson, parseArray/parseList,
 * toJSONString/toJsonString/toJsonElement).
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    // ---- text to objects ----

    public static JsonObject parseObject(String text) {
        return new JsonObject(JSON.parseObject(text));
    }

    public static JsonObject parseJsonObject(String text) {
        return parseObject(text);
    }

    public static JsonObject toJsonObject(String text) {
        return parseObject(text);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static <T> T parseBean(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static <T> T fromJson(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }

    public static <T> List<T> parseList(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }

    // ---- objects to text ----

    public static String toJSONString(Object value) {
        return JSON.toJSONString(value);
    }

    public static String toJsonString(Object value) {
        return JSON.toJSONString(value);
    }

    public static String toJsonElement(Object value) {
        return JSON.toJSONString(value);
    }

    // ---- Java objects and fastjson's JSON model ----

    /** The JSON model of a Java object: a JSONArray for a list or array, a JSONObject for a bean or map. */
    public static Object toJsonObject(Object value) {
        return JSON.toJSON(value);
    }

    /** Like toJsonObject(Object), typed as the JSON model class the caller expects. */
    @SuppressWarnings("unchecked")
    public static <T extends JSON> T toJson(Object value) {
        return (T) JSON.toJSON(value);
    }

    public static <T> T fromJson(JSON json, Class<T> clazz) {
        return JSON.toJavaObject(json, clazz);
    }

    /** Converts a JSON model value (or any bean) into the given class. */
    public static <T> T toJavaObject(Object value, Class<T> clazz) {
        return JSON.toJavaObject((JSON) JSON.toJSON(value), clazz);
    }
}
