package lists;

import java.util.List;
import java.util.NoSuchElementException;

/** First and last elements of a list; an empty list throws, as Kotlin's first() and last() do. */
public final class Lists {

    private Lists() {
    }

    public static <T> T first(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static <T> T last(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
