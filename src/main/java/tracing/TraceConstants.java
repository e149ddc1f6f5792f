package tracing;

/**
 * The trace tag of the app's own trace sections (android.os.Trace's TRACE_TAG_APP).
 */
public final class TraceConstants {

    public static final int traceTag = 1 << 12;

    private TraceConstants() {
    }
}
