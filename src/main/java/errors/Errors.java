package errors;

import exception.RequestException;

/**
 * Turns failures into the request errors that request listeners are told.
 */
public final class Errors {

    private Errors() {
    }

    /** The throwable itself when it is a RequestException, else one that has it as its cause. */
    public static RequestException wrap(Throwable throwable) {
        if (throwable instanceof RequestException) {
            return (RequestException) throwable;
        }
        return new RequestException(String.valueOf(throwable), throwable);
    }
}
