/*
 * Callback taking one untyped value and returning nothing.
 */
package app.functional2;

public interface ValueConsumer {
    void accept(Object value);
}
