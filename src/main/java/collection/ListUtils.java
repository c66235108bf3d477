package collection;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conversions between the arrays the publish models keep and the lists the screens work with.
 */
public class ListUtils {

    /**
     * A new modifiable list of the array's elements, or null for a null array.
     */
    public static <T> ArrayList<T> toList(T[] array) {
        if (array == null) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * A new array of the list's elements, or null for a null list.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(List<T> list, Class<T> clazz) {
        if (list == null) {
            return null;
        }
        return list.toArray((T[]) Array.newInstance(clazz, list.size()));
    }
}
