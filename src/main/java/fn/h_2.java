package fn;

/**
 * Where the crash reporter reads the current time, so that settings can be given an expiry.
 */
public interface h_2 {
}
