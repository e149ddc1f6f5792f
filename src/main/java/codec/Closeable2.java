package codec;

/**
 * Something that is released when it is no longer used.
 */
public interface Closeable2 {

    void release();
}
