package outcome;

/**
 * Reads Kotlin's Result in its unboxed form, as a coroutine or runCatching gives it to Java: the
 * value itself, or kotlin.Result.Failure holding the exception (Kotlin's own accessors are
 * mangled and cannot be called from Java).
 */
public final class Result {

    private Result() {
    }

    /** The exception of a failed result, or null when value is a success. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
