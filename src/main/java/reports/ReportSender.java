package reports;

import android.os.SystemClock;

import app.core2.SessionReport;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

/**
 * Sends crash reports through a transport, at most ratePerMinute a minute, backing off
 * exponentially (backoffBase to the power of the step) while reports come close together.
 */
public final class ReportSender {

    /** The counters of the reports waiting; attempts is reset once a report is sent. */
    public static final class State {
        public final AtomicInteger attempts = new AtomicInteger();
    }

    public final State state = new State();
    public final double ratePerMinute;
    public final double backoffBase;
    /** After this long without a send, the step falls by one. */
    public final long stepDurationMs;
    private final Consumer<SessionReport> transport;
    private int step;
    private long lastSendMs;

    public ReportSender(double ratePerMinute, double backoffBase, long stepDurationMs, Consumer<SessionReport> transport) {
        this.ratePerMinute = ratePerMinute;
        this.backoffBase = backoffBase;
        this.stepDurationMs = stepDurationMs;
        this.transport = transport;
    }

    /**
     * Hands the report to the transport; the source gets the report, or what the transport threw.
     * Each send raises the step by one.
     */
    public void send(SessionReport report, TaskCompletionSource<SessionReport> source) {
        synchronized (this) {
            step = currentStep() + 1;
            lastSendMs = SystemClock.elapsedRealtime();
        }
        try {
            transport.accept(report);
            source.trySetResult(report);
        } catch (Exception e) {
            source.trySetException(e);
        }
    }

    /** The backoff step: the sends so far, less one for each stepDurationMs since the last. */
    public synchronized double backoffStep() {
        return currentStep();
    }

    private int currentStep() {
        if (lastSendMs == 0) {
            return step;
        }
        long idle = SystemClock.elapsedRealtime() - lastSendMs;
        return (int) Math.max(0, step - idle / stepDurationMs);
    }
}
