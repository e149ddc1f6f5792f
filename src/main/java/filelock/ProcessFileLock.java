package filelock;

/**
 * The lock on a named file that keeps other processes off it, taken through a lock file beside
 * it: the name with ".lck" added.
 */
public final class ProcessFileLock {
    /** The lock file's path. */
    public final String lockFilename;

    public ProcessFileLock(String filename) {
        this.lockFilename = filename + ".lck";
    }
}
