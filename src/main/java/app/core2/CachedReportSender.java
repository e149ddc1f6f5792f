package app.core2;

import java.util.concurrent.Executor;

/**
 * Sends the crash reports that were saved on disk and not sent yet.
 */
public interface CachedReportSender {

    /**
     * Sends the saved reports of the session sessionId, or all of them when it is null; the work
     * runs on executor.
     */
    void send(String sessionId, Executor executor);
}
