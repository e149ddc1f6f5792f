package identity;

import java.util.Arrays;
import java.util.Iterator;

/** Compose's IdentityArraySet: a set of objects told apart by identity, in the order added. */
public final class IdentitySet implements Iterable<Object> {
    Object[] values = new Object[16];
    int size;

    /** Adds value unless this very object is in the set; whether it was added. */
    public boolean add(Object value) {
        for (int i = 0; i < size; i++) {
            if (values[i] == value) {
                return false;
            }
        }
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
        return true;
    }

    @Override
    public Iterator<Object> iterator() {
        return new IdentitySetIterator(this);
    }
}
