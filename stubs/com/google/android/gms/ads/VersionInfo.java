// Stand-in for Google Mobile Ads' VersionInfo: a version as major, minor and micro numbers.
package com.google.android.gms.ads;

public final class VersionInfo {

    private final int majorVersion;
    private final int minorVersion;
    private final int microVersion;

    public VersionInfo(int majorVersion, int minorVersion, int microVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public int getMicroVersion() {
        return microVersion;
    }
}
