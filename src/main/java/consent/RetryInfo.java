package consent;

import java.util.Date;

/**
 * When the next consent retry may run, and how many retries in a row have failed.
 */
public final class RetryInfo {

    public final Date retryAfter;
    public final int failures;

    public RetryInfo(Date retryAfter, int failures) {
        this.retryAfter = retryAfter;
        this.failures = failures;
    }
}
