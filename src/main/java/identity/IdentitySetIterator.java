/*
 * Steps through an IdentitySet's values array from index 0. It stops at the set's size field,
 * which hasNext rereads on every call.
 */
package identity;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks an IdentitySet in the order its values were added. */
public final class IdentitySetIterator implements Iterator<Object> {
    private final IdentitySet set;
    private int index;

    public IdentitySetIterator(IdentitySet set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return index < set.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Post-increment returns the current slot and moves index past it.
        return set.values[index++];
    }
}
