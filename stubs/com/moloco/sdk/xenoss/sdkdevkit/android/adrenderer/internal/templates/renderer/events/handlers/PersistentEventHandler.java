// Stand-in for the Moloco SDK's persistent event handler (an ad SDK that cannot be had here): the
// renderer event handler that hands event tokens to the persistent transport.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class PersistentEventHandler implements RendererEventHandler {

    /** A PersistentTransportImpl (PersistenceLocator.getTransport()). */
    public final PersistentTransport transport;

    /** Where the tokens are handed on. */
    public final CoroutineScope scope;

    public PersistentEventHandler(PersistentTransport transport, CoroutineScope scope) {
        this.transport = transport;
        this.scope = scope;
    }

    /** Sends the token through the transport on the handler's scope (PersistTokenContinuation). */
    public Job persist(String token) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PersistTokenContinuation(this, token, null));
    }
}
