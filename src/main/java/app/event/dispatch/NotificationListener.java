package app.event.dispatch;

/**
 * The kind of listener that EventDispatcher.prepareEvent expects under a track.
 */
public interface NotificationListener extends EventListener {
}
