package hls;

import mediasource.TrackGroupList;

/**
 * One stream of an HLS period. Once prepared, trackGroups holds the track groups it offers.
 */
public final class SampleStreamWrapper {

    public boolean prepared;
    public TrackGroupList trackGroups;

    /** Throws IllegalStateException unless the stream has prepared and has its track groups. */
    public void assertPrepared() {
        if (!prepared || trackGroups == null) {
            throw new IllegalStateException("The stream has not prepared");
        }
    }
}
