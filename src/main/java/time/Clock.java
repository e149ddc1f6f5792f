package time;

/**
 * A source of the current time, in ms.
 */
public interface Clock {

    long getTime();
}
