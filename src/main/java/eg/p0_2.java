package eg;

import java.util.AbstractList;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * An immutable list: a copy that later changes to its source do not reach, and whose change
 * methods throw UnsupportedOperationException.
 */
public final class p0_2 extends AbstractList<Object> implements RandomAccess {

    private final Object[] elements;

    private p0_2(Object[] elements) {
        this.elements = elements;
    }

    /**
     * The elements of the collection, in its iteration order, as an immutable list; an immutable
     * list is returned as it is.
     */
    public static p0_2 v(Collection<?> source) {
        if (source instanceof p0_2) {
            return (p0_2) source;
        }
        return new p0_2(source.toArray());
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
