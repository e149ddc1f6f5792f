package collections;

import java.util.List;

/** List helpers in the manner of Kotlin's collections. */
public final class CollectionsKt {

    private CollectionsKt() {
    }

    /** The index of the last element: size - 1, so -1 for an empty list. */
    public static int lastIndex(List<?> list) {
        return list.size() - 1;
    }
}
