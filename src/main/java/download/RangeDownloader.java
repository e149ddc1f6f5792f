package download;

import java.io.File;
import java.io.RandomAccessFile;

import transfer.TransferTracker;

/**
 * Downloads a media file from startOffset on into its cache file while readers already read it.
 * A reader that needs bytes not written yet sets waitingForData and waitPosition and waits on
 * lock; the download wakes it once the written data reaches that position, and when the download
 * completes or fails.
 */
public class RangeDownloader {

    /** Guards the cache file and the wait fields; readers waiting for data wait on it. */
    public final Object lock = new Object();

    /** The cache file the download fills. */
    public File cacheFile;

    /** The cache file, open for writing at any position. */
    public RandomAccessFile randomAccessFile;

    /** The file position the download starts at. */
    public long startOffset;

    /** The full length of the file: startOffset plus the length of the response body. */
    public long totalLength;

    /** Whether the server answered with a success status. */
    public boolean isSuccessful;

    /** Set by a reader that waits on lock for data. */
    public boolean waitingForData;

    /** The file position the waiting reader needs, or -1. */
    public long waitPosition = -1;

    /** Times the transfer and counts its writes. */
    public final TransferTracker tracker = new TransferTracker();

    /** Whether the download ended, completed or failed. */
    public boolean finished;

    /** The error code of a failed download (an HTTP status, or 30000 to 30003), 0 otherwise. */
    public int errorCode;

    /** The message of a failed download, or null. */
    public String errorMessage;

    /** Ends the download as failed with the given code and message, and wakes waiting readers. */
    public static void notifyFailure(RangeDownloader downloader, int code, String message) {
        synchronized (downloader.lock) {
            downloader.finished = true;
            downloader.errorCode = code;
            downloader.errorMessage = message;
            downloader.lock.notifyAll();
        }
    }

    /** Ends the download as complete, the whole file being cached, and wakes waiting readers. */
    public static void notifyComplete(RangeDownloader downloader) {
        synchronized (downloader.lock) {
            downloader.finished = true;
            downloader.lock.notifyAll();
        }
    }
}
