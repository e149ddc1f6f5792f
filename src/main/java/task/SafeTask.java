package task;

import ok.ErrorReporter;

/**
 * A task that runs safely: whatever execute throws is reported, not passed on.
 */
public interface SafeTask extends Runnable {

    void execute();

    @Override
    default void run() {
        try {
            execute();
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
