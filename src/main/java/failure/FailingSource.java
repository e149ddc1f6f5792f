package failure;

/**
 * A source whose only answer is a failure: fail() always throws.
 */
public interface FailingSource {

    /** Throws the source's failure; declared to return a value so it can stand where one is expected. */
    Object fail();
}
