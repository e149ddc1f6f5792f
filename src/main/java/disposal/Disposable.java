package disposal;

/**
 * Something that holds on to resources until it is released.
 */
public interface Disposable {

    void release();
}
