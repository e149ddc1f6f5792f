package pending;

/**
 * One of the values a handler is made with when given none; the kind says which.
 */
public final class PendingValue {

    public final int kind;

    public PendingValue(int kind) {
        this.kind = kind;
    }
}
