package bandwidth;

/**
 * Told each bandwidth sample of a meter.
 */
public interface BandwidthListener {

    /** elapsedMs of transfer moved bytesTransferred bytes; bitrateEstimate is the new estimate in bits/s. */
    void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate);
}
