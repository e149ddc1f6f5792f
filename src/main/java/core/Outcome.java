package core;

/**
 * How an operation ended: with a value, or with the error that stopped it (then value is null).
 */
public final class Outcome {

    public final Object value;
    public final Throwable error;

    public Outcome(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
