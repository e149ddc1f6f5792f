/*
 * Lazily yields the elements of a FilterSpec's source whose predicate result equals the spec's
 * expected flag, so expected false keeps the non-matching ones. hasNext and next share one
 * look-ahead element and a three-valued state. advance fills both, so the source is scanned only
 * when no element is already pending.
 */
package sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterIterator<T> implements Iterator<T>, KMappedMarker {
    public final Iterator<T> iterator;
    public Object current;
    public int state; // -1 for unknown, 0 for done, 1 for continue
    public final FilterSpec<T> filter;

    public FilterIterator(FilterSpec<T> filter) {
        this.filter = filter;
        this.iterator = this.filter.source.iterator();
        this.state = -1;
    }

    public void advance() {
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // The predicate must return a Boolean; a null result or another type throws.
            if (((Boolean) filter.predicate.invoke(element)).booleanValue() == filter.expected) {
                current = element;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    @Override public boolean hasNext() {
        if (state == -1) advance();
        return state == 1;
    }

    @Override public T next() {
        if (state == -1) advance();
        if (state == 0) throw new NoSuchElementException();
        Object result = current;
        current = null;
        // Resetting to -1 makes the next hasNext or next look ahead again; clearing current drops
        // the reference to the element just returned.
        state = -1;
        return (T) result;
    }

    @Override public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
