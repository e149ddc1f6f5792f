package eh;

/**
 * The crash reporter's settings, as fetched from its server or made as defaults: until when they
 * hold, the session limits, which data to collect and how fast on-demand reports may be sent.
 */
public final class b {

    /** Time in ms since the epoch after which the settings must be fetched again. */
    public final long expiresAtMillis;
    /** Limits on the events and sessions kept for reports. */
    public final s3.y_2 sessionData;
    /** Which kinds of crash data are collected. */
    public final a5.l_2 featureFlagData;
    /** How many on-demand reports may be sent per minute. */
    public final double onDemandUploadRatePerMinute;
    /** Base of the exponential backoff between on-demand reports. */
    public final double onDemandBackoffBase;
    /** Length in seconds of one step of that backoff. */
    public final int onDemandBackoffStepDurationSeconds;

    public b(long expiresAtMillis, s3.y_2 sessionData, a5.l_2 featureFlagData, double onDemandUploadRatePerMinute,
            double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlagData = featureFlagData;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
