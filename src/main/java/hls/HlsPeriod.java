package hls;

import mediasource.TrackGroupList;

/**
 * A period of an HLS stream, made of several streams. It is prepared once all of them are;
 * pendingPrepareCount counts those still to prepare, and trackGroups then holds the track groups
 * of all of them, in stream order.
 */
public final class HlsPeriod {

    public final PeriodCallback callback;
    public final SampleStreamWrapper[] wrappers;
    public int pendingPrepareCount;
    public TrackGroupList trackGroups;

    public HlsPeriod(PeriodCallback callback, SampleStreamWrapper[] wrappers) {
        this.callback = callback;
        this.wrappers = wrappers;
        this.pendingPrepareCount = wrappers.length;
    }
}
