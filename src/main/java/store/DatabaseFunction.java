package store;

/**
 * A step on the event store's data: given a database (or a cursor), gives its result.
 */
public interface DatabaseFunction {

    Object apply(Object input);
}
