package consent;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the consent retry's RetryInfo. Each failure pushes the next retry back by one minute plus
 * 2^n seconds for the n-th failure in a row, as UpdateListener waits; a success clears it.
 */
public final class RetryStore {

    private RetryInfo info = new RetryInfo(new Date(0L), 0);

    public synchronized RetryInfo getRetryInfo() {
        return info;
    }

    /**
     * Counts a failed retry at nowMillis; true while another may follow (up to
     * ConsentManager.RELOAD_LIMIT failures in a row).
     */
    public synchronized boolean recordFailure(long nowMillis) {
        int failures = info.failures + 1;
        info = new RetryInfo(new Date(nowMillis + delayAfter(failures)), failures);
        return failures <= ConsentManager.RELOAD_LIMIT;
    }

    /** The wait after the n-th failure in a row: one minute plus 2^n seconds (UpdateListener's too). */
    static long delayAfter(int failures) {
        return ConsentManager.ONE_MINUTE + TimeUnit.SECONDS.toMillis(1L << failures);
    }

    /** A retry succeeded: the next one may run at once. */
    public synchronized void reset() {
        info = new RetryInfo(new Date(0L), 0);
    }
}
