package buffer;

/**
 * An immutable run of bytes.
 */
public final class Bytes {

    final byte[] data;

    /** Copies data, so later changes to the array do not show. */
    public Bytes(byte[] data) {
        this.data = data.clone();
    }

    public int size() {
        return data.length;
    }
}
