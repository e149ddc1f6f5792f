package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.ClientInfoService;
import com.moloco.sdk.internal.services.ContextInfoService;
import com.moloco.sdk.internal.services.EnvironmentInfoService;
import com.moloco.sdk.internal.services.EventSink;
import com.moloco.sdk.internal.services.ServiceClient;
import com.moloco.sdk.internal.services.StateInfoService;
import com.moloco.sdk.internal.services.proto.ProtoCodec;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CoreServices;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportImpl;

import io.ktor.client.HttpClientKt;
import io.ktor.client.engine.android.Android;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Makes the Moloco SDK service that one locator key stands for, chosen by the key's index (0 to
 * 27: the locator classes beside it each hold their keys as Kotlin lazies over this class, through
 * CommonUtils.lazyFromLocator, so each service is made once, on first read). The indices the
 * locators read as a service type make that service; an index whose service no code names fails
 * and says which one was asked for.
 */
public final class LazyServiceLocator implements Function0<Object> {

    /** Bytes fetched per request when media is downloaded in chunks: 1 MiB. */
    static final int MEDIA_CHUNK_SIZE = 1024 * 1024;

    /**
     * Seconds of media that must be playable for a streamed ad to start when its download times
     * out; read only while streaming is on.
     */
    static final double MEDIA_MIN_PLAYABLE_SECONDS_ON_TIMEOUT = 2.0;

    /** Media is downloaded whole before it plays unless the SDK's config turns streaming on. */
    static final boolean MEDIA_STREAMING_ENABLED = false;

    /** Which service this key makes. */
    public final int index;

    public LazyServiceLocator(int index) {
        this.index = index;
    }

    @Override
    public Object invoke() {
        switch (index) {
            case 3: // ProviderLocator.contextInfoKey
                return new ContextInfoService();
            case 4: // ProviderLocator.stateInfoKey
                return new StateInfoService();
            case 6: // ProviderLocator.keyD
                return new EnvironmentInfoService();
            case 13: // MediaLocator.mediaConfigKey
                return new MediaConfig(MEDIA_CHUNK_SIZE, MEDIA_MIN_PLAYABLE_SECONDS_ON_TIMEOUT, MEDIA_STREAMING_ENABLED);
            case 15: // ServicesLocator.clientKey
                return new ServiceClient();
            case 16: // ServicesLocator.protoKey
                return new ProtoCodec();
            case 17: // ServicesLocator.keyC
                return new EventSink();
            case 20: // PersistenceLocator.persistenceClientKey: a Ktor client on the Android engine
                return HttpClientKt.HttpClient(Android.INSTANCE, config -> Unit.INSTANCE);
            case 21: // PersistenceLocator.clientKey
                return new ClientInfoService();
            case 23: // PersistenceLocator.transportKey
                return new PersistentTransportImpl();
            case 26: // EventsLocator.keyB
                return new UserTracker();
            case 27: // EventsLocator.keyC
                return new CoreServices();
            default:
                throw new IllegalStateException("No Moloco SDK service is named for locator index " + index);
        }
    }
}
