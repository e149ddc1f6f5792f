package app.cache;

/**
 * How full a file system is: the shares of its space that are free and in use, each 0..1.
 */
public final class DiskStats {

    public final double freeSpaceRatio;
    public final double usageRatio;

    /** From the bytes available to the app and the file system's total bytes (above 0). */
    public DiskStats(long availableBytes, long totalBytes) {
        this.freeSpaceRatio = Math.min(Math.max((double) availableBytes / totalBytes, 0.0), 1.0);
        this.usageRatio = 1.0 - freeSpaceRatio;
    }

    @Override
    public String toString() {
        return "DiskStats(usageRatio=" + usageRatio + ", freeSpaceRatio=" + freeSpaceRatio + ")";
    }
}
