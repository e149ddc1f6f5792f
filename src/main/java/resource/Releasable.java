package resource;

/**
 * Something that holds a resource until released.
 */
public interface Releasable {

    /** Gives the resource back; the object is not used afterwards. */
    void release();
}
