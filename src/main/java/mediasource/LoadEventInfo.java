package mediasource;

/**
 * Stands for one load of a media source in its load events. The events here only hand it on, so
 * it carries nothing yet.
 */
public final class LoadEventInfo {
}
