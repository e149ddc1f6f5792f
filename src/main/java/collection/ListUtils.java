package collection;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /** A new ArrayList with the elements of the list, in order. */
    public static <T> ArrayList<T> toArrayList(List<T> list) {
        return new ArrayList<>(list);
    }
}
