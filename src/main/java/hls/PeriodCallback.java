package hls;

/**
 * Told about an HLS period: when it has prepared, and when it wants to load more.
 */
public interface PeriodCallback {

    /** Every stream of period has prepared; its track groups are set. */
    void onPrepared(HlsPeriod period);

    /** period wants to go on loading. */
    void onContinueLoadingRequested(HlsPeriod period);
}
