// Stand-in for BidMachine's install info provider (an ad SDK that cannot be had here): turns the
// Play Store's referrer details into an InstallInfo and keeps the last one read.
package io.bidmachine;

import ads.bidmachine.InstallInfo;

import com.android.installreferrer.api.ReferrerDetails;

public class InstallInfoProvider {

    /** The install info last read; null until one is. */
    public volatile InstallInfo installInfo;

    /**
     * The details as an InstallInfo. Play gives an unset value as null, 0 or false; each becomes
     * null, a value not known.
     */
    public InstallInfo toInstallInfo(ReferrerDetails details) {
        return new InstallInfo(
                emptyToNull(details.getInstallReferrer()),
                emptyToNull(details.getInstallVersion()),
                zeroToNull(details.getReferrerClickTimestampSeconds()),
                zeroToNull(details.getInstallBeginTimestampSeconds()),
                zeroToNull(details.getReferrerClickTimestampServerSeconds()),
                zeroToNull(details.getInstallBeginTimestampServerSeconds()),
                details.getGooglePlayInstantParam() ? Boolean.TRUE : null);
    }

    private static String emptyToNull(String value) {
        return value == null || value.isEmpty() ? null : value;
    }

    private static Long zeroToNull(long value) {
        return value == 0L ? null : value;
    }
}
