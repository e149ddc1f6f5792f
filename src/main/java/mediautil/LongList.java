package mediautil;

import java.util.Arrays;

/**
 * A growable list of long values kept in a plain array, without boxing.
 */
public final class LongList {

    private long[] values;
    private int size;

    /** An empty list with room for initialCapacity values before it grows (0 is allowed). */
    public LongList(int initialCapacity) {
        this.values = new long[initialCapacity];
    }

    /** Appends a value; a full array is replaced by one twice as long (at least one slot). */
    public void add(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, Math.max(1, size * 2));
        }
        values[size++] = value;
    }

    /** How many values were added. */
    public int size() {
        return size;
    }

    /** The value at index, which must be below size(). */
    public long get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return values[index];
    }
}
