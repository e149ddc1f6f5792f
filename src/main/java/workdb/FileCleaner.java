package workdb;

import java.io.File;

/**
 * File checks and removal for the media file cache and its downloads.
 */
public final class FileCleaner {

    private FileCleaner() {
    }

    /** Whether file can be served from the cache: an existing regular file that is not empty. */
    public static boolean isValid(File file) {
        return file.isFile() && file.length() > 0;
    }

    /** Deletes file (a directory with all it holds); true when it is gone. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /** Whether file (or directory) exists. */
    public static boolean exists(File file) {
        return file.exists();
    }
}
