package mediasource;

/**
 * Stands for the media a load or a format change concerns, in media source events. The events
 * here only hand it on, so it carries nothing yet.
 */
public final class MediaLoadData {
}
