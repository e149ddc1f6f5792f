package app.media;

import app.event.dispatch.EventTrack;

import core.ServiceLocator;

/**
 * Logs analytics events by name, with no parameters, on the Firebase analytics track.
 */
public final class EventLogger {

    private EventLogger() {
    }

    public static void logEvent(String eventName) {
        ServiceLocator.eventDispatcher().postWithExtra(EventTrack.FirebaseEvent, "d29a7c73fe7eb9f5e89067f78e531c7b", eventName, null);
    }
}
