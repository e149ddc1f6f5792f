// Stand-in for Coil's coil.request.NullRequestDataException: the error a request fails with when
// its data is null.
package coil.request;

/** Thrown (as the result's error) when an image request has null data to load. */
public final class NullRequestDataException extends RuntimeException {

    public NullRequestDataException() {
        super("The request's data is null.");
    }
}
