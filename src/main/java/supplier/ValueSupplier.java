package supplier;

/**
 * Gives a value each time it is asked, such as a message built when it is needed.
 */
public interface ValueSupplier {

    Object get();
}
