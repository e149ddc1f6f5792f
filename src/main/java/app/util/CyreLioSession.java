package app.util;

import errors.ErrorReporter;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The CyreLio analytics session, one per process, made on first use.
 */
public final class CyreLioSession {

    public static final Lazy<CyreLioSession> instance = LazyKt.lazy(CyreLioSession::new);

    /** The session's error reporter. */
    public static final ErrorReporter errorReporter = new ErrorReporter();
}
