/*
 * Checks that each locator's lazy keys produce a service of the expected type, create it only
 * once, and that the getters and builders hand out those same instances. It also checks that
 * createEventsClient wires in every shared service while building a new client on each call, and
 * that the media bridge opens a link as a view intent started from the application.
 */
package com.moloco.sdk.service_locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.moloco.sdk.internal.services.ClientInfoService;
import com.moloco.sdk.internal.services.ContextInfoService;
import com.moloco.sdk.internal.services.EnvironmentInfoService;
import com.moloco.sdk.internal.services.EventSink;
import com.moloco.sdk.internal.services.ServiceClient;
import com.moloco.sdk.internal.services.ServicesHub;
import com.moloco.sdk.internal.services.StateInfoService;
import com.moloco.sdk.internal.services.events.EventsClient;
import com.moloco.sdk.internal.services.proto.ProtoCodec;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.MediaBridge;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CoreServices;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportImpl;

import core.TestApp;

import io.ktor.client.HttpClient;

import java.util.Map;

import kotlin.Lazy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceLocatorsTest {

    @Test
    public void namedKeysResolveToTheirServiceOnceAndForAll() {
        // Pairs each lazy key with the class its value must be an instance of.
        Map<Lazy, Class<?>> keys = Map.ofEntries(
                Map.entry(ProviderLocator.contextInfoKey, ContextInfoService.class),
                Map.entry(ProviderLocator.stateInfoKey, StateInfoService.class),
                Map.entry(ProviderLocator.keyD, EnvironmentInfoService.class),
                Map.entry(MediaLocator.mediaConfigKey, MediaConfig.class),
                Map.entry(ServicesLocator.clientKey, ServiceClient.class),
                Map.entry(ServicesLocator.protoKey, ProtoCodec.class),
                Map.entry(ServicesLocator.keyC, EventSink.class),
                Map.entry(PersistenceLocator.persistenceClientKey, HttpClient.class),
                Map.entry(PersistenceLocator.clientKey, ClientInfoService.class),
                Map.entry(PersistenceLocator.transportKey, PersistentTransportImpl.class),
                Map.entry(EventsLocator.keyB, UserTracker.class),
                Map.entry(EventsLocator.keyC, CoreServices.class),
                Map.entry(CoreServiceLocator.servicesKey, ServicesHub.class));
        keys.forEach((key, type) -> {
            // The first getValue may create the service, and the second call must return the very
            // same object.
            Object service = key.getValue();
            assertTrue(type + " from " + service, type.isInstance(service));
            assertSame(service, key.getValue());
        });
        // The getters hand out the keys' services; the error handler reports through the SDK's
        // one transport.
        assertSame(ServicesLocator.clientKey.getValue(), ServicesLocator.getServiceClient());
        assertSame(MediaLocator.mediaConfigKey.getValue(), MediaLocator.getMediaConfig());
        // The error handler must report through the transport that PersistenceLocator hands out,
        // not through a copy.
        assertSame(PersistenceLocator.getTransport(), CoreServiceLocator.getErrorHandler().transport);
        // The expected chunk size is 1024 * 1024 = 1048576 bytes, with 2.0 and streaming off.
        assertEquals(new MediaConfig(1024 * 1024, 2.0, false), MediaLocator.getMediaConfig());
    }

    @Test
    public void eventsClientIsBuiltFreshFromTheLocatorsServices() {
        // Each field of the new client must be the exact instance that the matching key or getter
        // returns.
        EventsClient client = EventsLocator.createEventsClient();

        assertSame(ProviderLocator.getContextInfoService(), client.contextInfo);
        assertSame(PersistenceLocator.clientKey.getValue(), client.clientInfo);
        assertSame(ProviderLocator.getStateInfoService(), client.stateInfo);
        assertSame(ProviderLocator.keyD.getValue(), client.environmentInfo);
        assertSame(EventsLocator.keyB.getValue(), client.userTracker);
        assertSame(ServicesLocator.keyC.getValue(), client.eventSink);
        assertSame(ServicesLocator.protoKey.getValue(), client.protoCodec);
        assertSame(EventsLocator.keyC.getValue(), client.coreServices);
        // Two calls give two clients, so the clients are not cached the way the services are.
        assertNotSame(client, EventsLocator.createEventsClient());
    }

    @Test
    public void mediaBridgeOpensLinksFromTheApplication() {
        // Starts the test application, which the bridge is expected to hold as its context.
        Application app = TestApp.start();

        MediaBridge bridge = ServicesLocator.mediaBridge();
        bridge.open("https://privacy.example/policy");

        assertSame(app, bridge.context);
        // Opening a link should start a view intent whose data is the opened address.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://privacy.example/policy", started.getDataString());
    }
}
