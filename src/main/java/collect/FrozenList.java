package collect;

import java.util.AbstractList;
import java.util.ArrayList;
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

    /** A builder that collects elements in order and freezes them with build(). */
    public static <E> Builder<E> builder() {
        return new Builder<>();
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

    /** Collects the elements of a FrozenList. */
    public static final class Builder<E> {

        private final ArrayList<E> elements = new ArrayList<>();

        public Builder<E> add(E element) {
            elements.add(element);
            return this;
        }

        /** A FrozenList of the elements added so far; later adds do not change it. */
        public FrozenList<E> build() {
            return copyOf(elements);
        }
    }
}
