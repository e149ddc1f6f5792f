// Stand-in for an event of the Moloco SDK (an ad SDK that cannot be had here).
package com.moloco.sdk;

import java.util.Map;

/** One event the SDK reports: its name and its parameters. */
public final class EventPayload {

    public final String name;
    public final Map<String, String> params;

    public EventPayload(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }
}
