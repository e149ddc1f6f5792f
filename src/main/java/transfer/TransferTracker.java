package transfer;

import android.os.SystemClock;

/**
 * Keeps track of a download's transfer: when the body started to arrive and how many writes to
 * the cache file it took.
 */
public final class TransferTracker {

    /** When the transfer started, in SystemClock.elapsedRealtime() milliseconds; 0 before. */
    public volatile long startTimeMs;

    /** How many writes to the cache file the transfer made. */
    public volatile int writeCount;

    /** Marks the start of the transfer. */
    public void dzi() {
        startTimeMs = SystemClock.elapsedRealtime();
    }

    /** Counts one write to the cache file. */
    public void xg() {
        writeCount++;
    }
}
