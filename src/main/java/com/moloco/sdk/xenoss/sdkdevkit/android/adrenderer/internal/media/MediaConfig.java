/*
 * Immutable media settings: a chunk size, a streaming switch and a minimum playable streaming
 * duration in seconds for timeouts. Equality compares these three fields, and a fixed clean-up
 * limit value also enters the hash and the string form.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public final class MediaConfig {
    public final int chunkSize;
    public final boolean streamingEnabled;
    public final double minStreamingPlayableDurationOnTimeoutSecs;

    /**
     * The parameters come in a different order from the fields: the duration is second and the
     * streaming flag is last, so callers must pass them in that order.
     */
    public MediaConfig(int chunkSize, double minStreamingPlayableDurationOnTimeoutSecs, boolean streamingEnabled) {
        this.chunkSize = chunkSize;
        this.streamingEnabled = streamingEnabled;
        this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
    }

    @Override
    public final int hashCode() {
        // The disk clean-up limit is a constant part of the config and is hashed as such.
        return Integer.hashCode(209715200) + (Double.hashCode(minStreamingPlayableDurationOnTimeoutSecs) + nl.f_2.g(streamingEnabled, Integer.hashCode(chunkSize) * 31, 31)) * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaConfig)) {
            return false;
        }
        MediaConfig mediaConfig = (MediaConfig) obj;
        if (chunkSize != mediaConfig.chunkSize) {
            return false;
        }
        if (streamingEnabled != mediaConfig.streamingEnabled) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This agrees
        // with Double.hashCode, so equal configs get equal hashes.
        return Double.compare(minStreamingPlayableDurationOnTimeoutSecs, mediaConfig.minStreamingPlayableDurationOnTimeoutSecs) == 0;
    }

    @Override
    public final String toString() {
        return "MediaConfig(chunkSize=" + chunkSize + ", isStreamingEnabled=" + streamingEnabled + ", minStreamingPlayableDurationOnTimeoutSecs=" + minStreamingPlayableDurationOnTimeoutSecs + ", mediaCacheDiskCleanUpLimit=" + 209715200 + ")";
    }
}
