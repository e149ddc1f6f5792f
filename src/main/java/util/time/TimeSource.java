/*
 * Declares a source that captures the current moment as a TimePoint.
 */
package util.time;

public interface TimeSource {
    TimePoint markNow();
}
