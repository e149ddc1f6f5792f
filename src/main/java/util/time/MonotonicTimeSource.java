/*
 * Singleton TimeSource whose marks hold nanoseconds elapsed since MonotonicClock was loaded,
 * measured with System.nanoTime.
 */
package util.time;

public final class MonotonicTimeSource implements TimeSource {
    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource();

    @Override
    public final TimePoint markNow() {
        return new TimePoint(MonotonicClock.elapsedNanos());
    }

    @Override
    public final String toString() {
        int kind = MonotonicClock.KIND;
        return "TimeSource(System.nanoTime())";
    }
}
