package loading;

/**
 * Told the result something completed with.
 */
public interface CompletionListener {

    void onComplete(Object result);
}
