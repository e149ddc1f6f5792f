package function;

/**
 * Something called with one value.
 */
public interface Invokable {

    void invoke(Object value);
}
