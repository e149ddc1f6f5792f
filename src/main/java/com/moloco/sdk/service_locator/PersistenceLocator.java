/*
 * Lazy holders for the persistence layer. The two typed getters expose the Ktor HttpClient and the
 * PersistentTransport, while EventsLocator reads clientKey directly as a ClientInfoService.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ortb.CommonUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import kotlin.Lazy;

public abstract class PersistenceLocator {
    public static final Lazy persistenceClientKey = CommonUtils.lazyFromLocator(20);
    public static final Lazy clientKey = CommonUtils.lazyFromLocator(21);
    public static final Lazy keyC = CommonUtils.lazyFromLocator(22);
    public static final Lazy transportKey = CommonUtils.lazyFromLocator(23);

    public static io.ktor.client.HttpClient getPersistenceClient() {
        // The cast throws ClassCastException if locator index 20 resolves to anything other than a
        // Ktor HttpClient.
        return (io.ktor.client.HttpClient) persistenceClientKey.getValue();
    }

    public static PersistentTransport getTransport() {
        return (PersistentTransport) transportKey.getValue();
    }
}
