package playback;

/**
 * The player's playlist of media. Events of its items' media are passed to eventListener on the
 * thread of eventHandler, mapped to the playlist's window indexes and period ids.
 */
public final class MediaSourceList {

    /** Gets every item's load and DRM events. */
    public final PlaylistEventListener eventListener;
    /** The handler the events are posted on (a handler.SystemHandlerWrapper). */
    public final Object eventHandler;

    public MediaSourceList(PlaylistEventListener eventListener, Object eventHandler) {
        this.eventListener = eventListener;
        this.eventHandler = eventHandler;
    }
}
