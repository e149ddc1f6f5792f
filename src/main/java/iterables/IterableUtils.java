package iterables;

import java.util.Iterator;
import java.util.List;

/**
 * The first or last element of a collection.
 */
public final class IterableUtils {

    private IterableUtils() {
    }

    /** The first element, or defaultValue when there is none. */
    public static Object getFirst(Iterable<?> iterable, Object defaultValue) {
        Iterator<?> iterator = iterable.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }

    /** The last element of a list that is not empty. */
    public static Object getLast(List<?> list) {
        return list.get(list.size() - 1);
    }
}
