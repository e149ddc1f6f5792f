package collect;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * An unmodifiable snapshot of a collection: later changes to the source do not show, and every
 * change method throws UnsupportedOperationException.
 */
public final class FrozenList<E> extends AbstractList<E> implements RandomAccess {

    private final Object[] elements;

    private FrozenList(Object[] elements) {
        this.elements = elements;
    }

    /** Copies the elements in the collection's iteration order. */
    public static <E> FrozenList<E> copyOf(Collection<? extends E> source) {
        return new FrozenList<>(source.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
