package http;

/**
 * Told of the events of an HTTP call.
 */
public interface HttpEventListener {
}
