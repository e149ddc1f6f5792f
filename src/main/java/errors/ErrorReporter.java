package errors;

/**
 * The CyreLio session's error reporter: the session holds one (CyreLioSession.errorReporter), and
 * the CyreLio setup reads it before the SDK starts. Nothing in this build reports through it yet.
 */
public final class ErrorReporter {
}
