package g7;

import java.lang.reflect.Array;
import java.util.List;

/**
 * Turns a list of beans into a typed array of them, as the tag-selection callback takes them.
 */
public final class ListJsonUtils {

    private ListJsonUtils() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] toJson(List<T> list, Class<T> clazz) {
        return list.toArray((T[]) Array.newInstance(clazz, list.size()));
    }
}
