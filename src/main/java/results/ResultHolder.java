package results;

import ads.dispatch.ActionRunnable;

import core.Outcome;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Keeps the outcome of an operation once it is set, and tells each listener of it on the listener's
 * executor (ActionRunnable 6): at once for a listener added later.
 */
public final class ResultHolder {

    private Outcome outcome;
    private final List<Object[]> listeners = new ArrayList<>();

    public void addListener(ResultListener listener, Executor executor) {
        synchronized (this) {
            if (outcome == null) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        executor.execute(new ActionRunnable(this, listener, outcome, 6));
    }

    /** Sets the outcome; only the first one counts. */
    public void set(Outcome result) {
        List<Object[]> waiting;
        synchronized (this) {
            if (outcome != null) {
                return;
            }
            outcome = result;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : waiting) {
            ((Executor) entry[1]).execute(new ActionRunnable(this, entry[0], result, 6));
        }
    }
}
