package app.data.db;

import java.util.concurrent.Callable;

/**
 * Holds the app's database as state and runs queries against it.
 */
public class DispatchHolder {

    public final Object state;

    public DispatchHolder(Object state) {
        this.state = state;
    }

    /**
     * Runs the query on the calling thread and returns its result; a failure is rethrown
     * unchecked.
     */
    public Object query(Callable<?> task) {
        try {
            return task.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
