// Stand-in for Unity Ads' store API (an ad SDK that cannot be had here), which answers the ad web
// view's billing operations with events. There is no web view, so the events are kept in order.
package com.unity3d.services.store.core.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Store {

    /** The events sent, each "<event> <operation id> <message>". */
    public static final List<String> sentEvents = new CopyOnWriteArrayList<>();

    private Store() {
    }

    /** Sends the error of the store operation with the given id. */
    public static void a(Integer operationId, String message) {
        sentEvents.add("STORE_ERROR " + operationId + " " + message);
    }
}
