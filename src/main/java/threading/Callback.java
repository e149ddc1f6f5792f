package threading;

/**
 * Gets the result of work done off the main thread, on the main thread.
 */
public interface Callback {

    void onResult(Object result);
}
