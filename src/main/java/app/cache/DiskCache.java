package app.cache;

import android.os.StatFs;

import java.io.File;

/**
 * Reads how full the file system holding a directory is.
 */
public final class DiskCache {

    private final File directory;

    public DiskCache(File directory) {
        this.directory = directory;
    }

    /** The file system's space now, or null when it cannot be read (e.g. the directory is missing). */
    public DiskStats readStats() {
        try {
            StatFs statFs = new StatFs(directory.getPath());
            long total = statFs.getTotalBytes();
            return total > 0 ? new DiskStats(statFs.getAvailableBytes(), total) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The same reading, under the name the media cache's eviction reads its usage by. */
    public DiskStats current() {
        return readStats();
    }
}
