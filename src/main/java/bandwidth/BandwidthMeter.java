package bandwidth;

import android.content.Context;

import java.util.Map;

/**
 * Estimates the bandwidth of the network from the transfers made on it. When the network type
 * changes, the estimate starts again from the initial estimate for the new type. Fields are read
 * and written under the meter's lock.
 */
public final class BandwidthMeter {

    /** Used when no initial estimate is given for a type, in bits/s. */
    public static final long DEFAULT_INITIAL_BITRATE = 1_000_000L;

    /** For the country of the network; may be null. */
    public final Context context;
    /** Initial estimates by network type, in bits/s; type 0 holds the default. */
    public final Map<Integer, Long> initialBitrates;
    /** Whether the estimate starts again on each network change, or only at the first. */
    public final boolean resetOnNetworkChange;
    public final BandwidthEvents eventDispatcher = new BandwidthEvents();
    public final SlidingPercentile percentile = new SlidingPercentile();

    /** The last network type seen; 0 before any. */
    public int networkType;
    /** The country of the network, upper case; null until known. */
    public String countryCode;
    /** The current estimate, in bits/s. */
    public long bitrateEstimate;
    /** The estimate last told to the listeners. */
    public long lastReportedBitrate;
    /** Transfers in progress. */
    public int transferCount;
    /** When the current sample started, SystemClock.elapsedRealtime(). */
    public long sampleStartMs;
    /** Bytes moved in the current sample. */
    public long sampleBytes;
    /** Time and bytes of all transfers since the last reset. */
    public long accumulatedTimeMs;
    public long accumulatedBytes;

    public BandwidthMeter(Context context, Map<Integer, Long> initialBitrates, boolean resetOnNetworkChange) {
        this.context = context;
        this.initialBitrates = initialBitrates;
        this.resetOnNetworkChange = resetOnNetworkChange;
        this.bitrateEstimate = initialBitrateFor(0);
    }

    /** The initial estimate for the network type, else the default one, in bits/s. */
    public long initialBitrateFor(int networkType) {
        Long bitrate = initialBitrates.get(networkType);
        if (bitrate == null) {
            bitrate = initialBitrates.get(0);
        }
        return bitrate != null ? bitrate : DEFAULT_INITIAL_BITRATE;
    }
}
