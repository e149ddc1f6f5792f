package mediasource;

/**
 * Takes the result of a media load that was waited for.
 */
public final class PendingResultHandler {
}
