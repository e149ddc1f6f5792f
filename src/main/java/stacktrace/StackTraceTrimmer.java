package stacktrace;

/**
 * Shortens a stack trace that is too long to be reported in full.
 */
public interface StackTraceTrimmer {

    /** The trace shortened, or the trace itself when this trimmer leaves it as it is. */
    StackTraceElement[] trim(StackTraceElement[] elements);
}
