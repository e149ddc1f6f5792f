/*
 * Immutable value holding two byte counts, available and total, with field-by-field equality, a
 * matching hash and a readable string form.
 */
package com.moloco.sdk.internal.utils;

import com.moloco.sdk.internal.ortb.CommonUtils;

public final class StorageInfo {
    public final long availableBytes;
    public final long totalBytes;

    public StorageInfo(long availableBytes, long totalBytes) {
        this.availableBytes = availableBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendAndClose(new StringBuilder("StorageInfo(availableBytes=").append(this.availableBytes).append(", totalBytes="), this.totalBytes, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageInfo)) {
            return false;
        }
        StorageInfo storageInfo = (StorageInfo) obj;
        if (this.availableBytes != storageInfo.availableBytes) {
            return false;
        }
        return this.totalBytes == storageInfo.totalBytes;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the hash of the available count plus the hash of the total. For
        // example, 3 available of 10 total gives 3*31+10 = 103, because Long.hashCode of a small
        // non-negative value is that value.
        return (Long.hashCode(this.availableBytes) * 31) + Long.hashCode(this.totalBytes);
    }
}
