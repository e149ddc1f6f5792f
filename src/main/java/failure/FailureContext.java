package failure;

/**
 * Where a failure happened, passed with it to a result listener's writeFailure; its text names
 * the place.
 */
public interface FailureContext {
}
