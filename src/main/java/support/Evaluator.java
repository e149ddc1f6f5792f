package support;

/**
 * Works on each object it is handed, one at a time.
 */
public interface Evaluator {

    void invoke(Object target);
}
