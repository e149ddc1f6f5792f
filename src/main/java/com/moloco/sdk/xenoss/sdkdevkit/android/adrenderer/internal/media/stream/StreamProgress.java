/*
 * Immutable download progress pair, bytes downloaded and total bytes, with field-by-field
 * equality, a matching hash and a readable string form.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import com.moloco.sdk.internal.ortb.CommonUtils;

public final class StreamProgress {
    public final long bytesDownloaded;
    public final long totalBytes;

    public StreamProgress(long bytesDownloaded, long totalBytes) {
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendAndClose(new StringBuilder("Progress(bytesDownloaded=").append(bytesDownloaded).append(", totalBytes="), totalBytes, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamProgress)) {
            return false;
        }
        StreamProgress streamProgress = (StreamProgress) obj;
        // The two are equal only when both counts match, so 5 of 20 bytes and 5 of 21 bytes are
        // different values.
        if (bytesDownloaded != streamProgress.bytesDownloaded) {
            return false;
        }
        return totalBytes == streamProgress.totalBytes;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of the downloaded count plus the hash of the total. For
        // example, 5 of 20 bytes gives 5*31+20 = 175, because Long.hashCode of a small
        // non-negative value is that value.
        return (Long.hashCode(bytesDownloaded) * 31) + Long.hashCode(totalBytes);
    }
}
