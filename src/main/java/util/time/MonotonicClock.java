package util.time;

public abstract class MonotonicClock implements TimeSource {

    public static final int KIND;

    // nanoTime taken at class load; readings are relative to it
    public static final long START_NANOS;

    static {
        KIND = 0;
        START_NANOS = System.nanoTime();
    }

    /**
     * Nanoseconds since class load. Meaningful only as differences, never as wall-clock time.
     */
    public static long elapsedNanos() {
        return System.nanoTime() - START_NANOS;
    }
}
