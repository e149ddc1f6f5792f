// Stand-in for the error handler of the Moloco SDK (an ad SDK that cannot be had here): the core
// service locator hands it out, made with the SDK's persistent transport; nothing in this build
// calls it.
package com.moloco.sdk.internal.error;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

/** Handles the SDK's errors, reporting them through the transport it was made with. */
public final class ErrorHandler {

    public final PersistentTransport transport;

    public ErrorHandler(PersistentTransport transport) {
        this.transport = transport;
    }
}
