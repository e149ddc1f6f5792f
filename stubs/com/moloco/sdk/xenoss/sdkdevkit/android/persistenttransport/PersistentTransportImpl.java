// Stand-in for the Moloco SDK's persistent transport implementation (an ad SDK that cannot be had
// here): the one PersistenceLocator's transport key makes. Plain, with no network.
package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The transport the SDK's locator makes (PersistenceLocator.getTransport()). */
public final class PersistentTransportImpl implements PersistentTransport {

    /** What send was given, in order: there is no network to send it to, so it is kept. */
    public final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    /** Takes a token (an event's tracking request) to send. */
    public void send(String token) {
        sent.add(token);
    }
}
