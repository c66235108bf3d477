/*
 * Minimal ParameterizedType with one type argument and no owner, letting JsonUtil.invokeList be
 * given a List of a chosen element class.
 */
package util.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class JsonParameterType implements ParameterizedType {
    Class<?> raw;
    Class<?> arguments;

    /**
     * Takes the element type first and the raw type second.
     */
    public JsonParameterType(Class<?> type, Class<?> raw) {
        this.raw = raw;
        this.arguments = type;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{arguments};
    }

    @Override
    public Type getOwnerType() {
        return null;
    }

    @Override
    public Type getRawType() {
        return raw;
    }
}
