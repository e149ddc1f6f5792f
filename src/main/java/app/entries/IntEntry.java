package app.entries;

/**
 * An int held as a list entry.
 */
public final class IntEntry {
    public final int value;

    public IntEntry(int value) {
        this.value = value;
    }
}
