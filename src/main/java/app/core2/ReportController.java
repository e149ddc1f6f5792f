package app.core2;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.util.function.LongConsumer;

import crashlog.CrashLog;

/**
 * The crash reporter's controller, as far as the reports of earlier runs go. Once the app
 * settings are known, {@link #prepare} logs the app exceptions earlier runs marked, the saved
 * reports go to reportSender on the worker's executor, and reportsSent is completed.
 */
public final class ReportController {

    /** A marker file is named this prefix and then the exception's time, in ms since the epoch. */
    static final String APP_EXCEPTION_MARKER_PREFIX = "app_exception_";

    /** Where a marker file is left for each app exception until it has been logged. */
    public final File markerDirectory;

    /** Logs the analytics event of one app exception, given its time. */
    public final LongConsumer appExceptionLogger;

    public final CachedReportSender reportSender;
    public final ReportWorker worker;

    /** Completed once the reports of earlier runs have been handed on. */
    public final TaskCompletionSource<Void> reportsSent = new TaskCompletionSource<>();

    public ReportController(File markerDirectory, LongConsumer appExceptionLogger, CachedReportSender reportSender,
            ReportWorker worker) {
        this.markerDirectory = markerDirectory;
        this.appExceptionLogger = appExceptionLogger;
        this.reportSender = reportSender;
        this.worker = worker;
    }

    /**
     * Logs an analytics event for each app-exception marker in the marker directory and deletes
     * the marker. A marker whose name holds no time is only deleted.
     */
    public static void prepare(ReportController controller) {
        File[] markers = controller.markerDirectory.listFiles(
                (dir, name) -> name.startsWith(APP_EXCEPTION_MARKER_PREFIX));
        if (markers == null) {
            return;
        }
        for (File marker : markers) {
            try {
                long timestamp = Long.parseLong(marker.getName().substring(APP_EXCEPTION_MARKER_PREFIX.length()));
                controller.appExceptionLogger.accept(timestamp);
            } catch (NumberFormatException e) {
                CrashLog.instance.d("Could not read the app exception time from " + marker.getName(), e);
            }
            marker.delete();
        }
    }
}
