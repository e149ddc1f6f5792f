// Stand-in for the event sink of the Moloco SDK (an ad SDK that cannot be had here). It sends
// nothing: the events stay in its list.
package com.moloco.sdk.internal.services;

import com.moloco.sdk.EventPayload;

import java.util.ArrayList;
import java.util.List;

/** Where the SDK's events go; it keeps them. */
public final class EventSink {

    private final List<EventPayload> events = new ArrayList<>();

    /** Takes a batch of events. */
    public synchronized void put(List<EventPayload> batch) {
        events.addAll(batch);
    }

    /** How many of the events taken are named name. */
    public synchronized int count(String name) {
        int count = 0;
        for (EventPayload event : events) {
            if (event.name.equals(name)) {
                count++;
            }
        }
        return count;
    }
}
