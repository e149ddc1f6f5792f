package app.core2;

import java.util.concurrent.Executor;

import app.transition.SerialExecutor;

/**
 * The crash reporter's background worker: its executor runs the work handed to it one task at a
 * time, in the order given, on the delegate executor.
 */
public final class ReportWorker {

    public final Executor executor;

    public ReportWorker(Executor delegate) {
        this.executor = new SerialExecutor(delegate, 0);
    }
}
