package core;

/**
 * Takes a value it is handed and acts on it.
 */
public interface ValueHolder {

    void accept(Object value);
}
