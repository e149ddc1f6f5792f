package logging;

/**
 * Where IgniteLog writes.
 */
public interface IgniteLogger {

    void e(String message, Throwable error);
}
