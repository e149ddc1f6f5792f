package lists;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Joining lists (Kotlin's Collection.plus(Iterable)).
 */
public final class ListConcat {

    private ListConcat() {
    }

    /**
     * A new list with the elements of first and then those of second, in their order; neither
     * argument is changed.
     */
    public static <T> List<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }
}
