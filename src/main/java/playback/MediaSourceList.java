package playback;

import android.os.Handler;
import android.util.Pair;

import app.color.ResourceHolder;

import drm.DrmEventDispatcher;
import drm.DrmSessionEventListener;

import handler.SystemHandlerWrapper;

import java.util.concurrent.CopyOnWriteArrayList;

import source.ListenerAndHandler;

/**
 * The player's playlist of media. Events of its items' media are passed to eventListener on the
 * thread of eventHandler, mapped to the playlist's window indexes and period ids.
 */
public final class MediaSourceList {

    /** Gets every item's load and DRM events. */
    public final PlaylistEventListener eventListener;
    /** The handler the events are posted on (a handler.SystemHandlerWrapper). */
    public final Object eventHandler;
    /**
     * The playlist's media source and DRM event dispatchers (window 0, no period), which deliver to
     * eventListener on eventHandler's thread; a forwarding listener (workdb.EmojiMetadataHelper)
     * makes dispatchers for an item's window and period with their listeners.
     */
    public final ResourceHolder sourceEvents;
    public final DrmEventDispatcher drmEvents;

    public MediaSourceList(PlaylistEventListener eventListener, Object eventHandler) {
        this.eventListener = eventListener;
        this.eventHandler = eventHandler;
        Handler handler = ((SystemHandlerWrapper) eventHandler).handler;
        CopyOnWriteArrayList<ListenerAndHandler> sourceListeners = new CopyOnWriteArrayList<>();
        sourceListeners.add(new ListenerAndHandler(handler, eventListener));
        sourceEvents = new ResourceHolder(null, 0, sourceListeners, 3);
        drmEvents = new DrmEventDispatcher(0, null);
        drmEvents.listeners.add(Pair.create(handler, (DrmSessionEventListener) eventListener));
    }
}
