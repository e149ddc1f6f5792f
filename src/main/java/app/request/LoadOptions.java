package app.request;

/**
 * The options an image request hands on to the decoder that reads its source, with the source.
 */
public final class LoadOptions {
}
