package seeking;

/**
 * Turns a time into the value a binary search over a stream looks for, such as a sample index.
 */
public interface TimestampConverter {

    long toTargetTime(long timeUs);
}
