/*
 * Routes events to one listener per EventTrack. subscribe stores a SubscriberEntry in the shared
 * subscribers map, and post or postWithExtra check hasSubscriber before calling dispatch. dispatch
 * takes a DDOEvent from ObjectPool through createEvent, fills it, calls the listener's onEvent,
 * then cleans the event and returns it to the pool. Listener exceptions are caught and logged so
 * the release still happens. prepareEvent runs the same creation and lookup but never invokes the
 * listener.
 */
package app.event.dispatch;

import app.support.ConfigMap;

import com.norletor.event.DDOEvent;
import com.norletor.util.debug.DDODebug;

import pool.ObjectPool;

/**
 * notification的事件分发者
 */

public final class EventDispatcher {

    public final ConfigMap subscribers = new ConfigMap();

    public EventDispatcher() {

    }

    /**
     * Returns false and logs a warning naming the track's key string and the type when the map has
     * no entry for this track.
     */
    public boolean hasSubscriber(EventTrack key, String type) {
        if (!subscribers.containsKey(key)) {
            DDODebug.LogW("ddo_common_notification", "push not find ", key.key, " type:", type);
            return false;
        } else {
            return true;
        }
    }

    public void prepareEvent(EventTrack key, String type) {
        DDOEvent event = createEvent(key, type);
        if (event != null) {
            event.resetData(key, type, null, null, null, null);
            try {
                SubscriberEntry entry = (SubscriberEntry) subscribers.get(event.mEventTrack);
                if (entry != null) {
                    EventListener listener = entry.listener;
                    if (listener != null) {
                        // Fails, and is logged below, when the listener is of another kind.
                        NotificationListener currentListener = (NotificationListener) listener;
                    }
                }
            } catch (Exception e) {
                DDODebug.LogE("ddo_common", e);
            }
        }
    }

    public void post(EventTrack key, String type, Object remark) {
        if (hasSubscriber(key, type)) {
            dispatch(key, type, remark, null, null);
        }
    }

    public void postWithExtra(EventTrack key, String type, Object remark, Object extra) {
        if (hasSubscriber(key, type)) {
            dispatch(key, type, remark, extra, null);
        }
    }

    /**
     * Unlike post, does no hasSubscriber check; a missing entry only means no listener runs, and
     * the event is still cleaned and released.
     */
    public void dispatch(EventTrack key, String type, Object remark, Object result, Object code) {
        DDOEvent event = createEvent(key, type);
        if (event != null) {
            event.resetData(key, type, remark, result, code, null);
            try {
                SubscriberEntry entry = (SubscriberEntry) subscribers.get(event.mEventTrack);
                if (entry != null) {
                    EventListener listener = entry.listener;
                    if (listener != null) {
                        EventListener currentListener2 = listener;
                        currentListener2.onEvent(event);
                    }
                }
            } catch (Exception e2) {
                DDODebug.LogE("DDOEventMgr push=", e2);
            }
            // The event goes back to ObjectPool here, so listeners must not keep it after onEvent
            // returns.
            event.clean();
            ObjectPool.release(event);
        }
    }

    /**
     * Reuses a pooled DDOEvent when ObjectPool has one and otherwise builds a new one from the
     * track's key string; any exception is logged and null is returned, and callers then skip all
     * work.
     */
    public static DDOEvent createEvent(EventTrack key, String type) {
        DDOEvent DDOEvent = null;
        try {
            DDOEvent = (DDOEvent) ObjectPool.acquire(DDOEvent.class);
            if (DDOEvent == null) {
                DDOEvent = new DDOEvent(key.key, type);
            }
        } catch (Exception e) {
            DDODebug.LogE("DDONotification getNFEvent=", e);
        }
        return DDOEvent;
    }

    /**
     * Only the first listener for a track is kept; a later subscribe with the same key is ignored
     * rather than replacing it.
     */
    public void subscribe(EventTrack key, EventListener listener) {
        if (!subscribers.containsKey(key)) {
            SubscriberEntry subscriberEntry = new SubscriberEntry();
            subscriberEntry.listener = listener;
            subscribers.put(key, subscriberEntry);
        }
    }

}
