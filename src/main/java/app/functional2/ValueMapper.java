/*
 * Function mapping one untyped value to another.
 */
package app.functional2;

public interface ValueMapper {
    Object apply(Object value);
}
