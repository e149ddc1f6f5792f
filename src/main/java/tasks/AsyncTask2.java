package tasks;

/**
 * A task that runs off the main thread on an executor.
 */
public abstract class AsyncTask2 implements Runnable {
}
