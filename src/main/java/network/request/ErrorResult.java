/*
 * Wraps a failure's Throwable; its text form is the Throwable's own toString.
 */
package network.request;

public final class ErrorResult {
    public final Throwable cause;

    public ErrorResult(Throwable throwable) {
        this.cause = throwable;
    }

    @Override
    public final String toString() {
        return this.cause.toString();
    }
}
