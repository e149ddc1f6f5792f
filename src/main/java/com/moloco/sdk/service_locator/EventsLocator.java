/*
 * Assembles an EventsClient from dependencies held as Lazy values in this class and in the
 * ProviderLocator, PersistenceLocator and ServicesLocator holders.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ortb.CommonUtils;
import com.moloco.sdk.internal.services.ClientInfoService;
import com.moloco.sdk.internal.services.ContextInfoService;
import com.moloco.sdk.internal.services.EnvironmentInfoService;
import com.moloco.sdk.internal.services.EventSink;
import com.moloco.sdk.internal.services.StateInfoService;
import com.moloco.sdk.internal.services.events.EventsClient;
import com.moloco.sdk.internal.services.proto.ProtoCodec;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CoreServices;

import kotlin.Lazy;

public abstract class EventsLocator {
    public static final Lazy keyA = CommonUtils.lazyFromLocator(25);
    public static final Lazy keyB = CommonUtils.lazyFromLocator(26);
    public static final Lazy keyC = CommonUtils.lazyFromLocator(27);

    /**
     * Builds a new EventsClient on every call, but the dependencies are shared. Each one comes
     * from a Lazy that initializes on its first getValue, so the first call may set off several
     * initializations.
     */
    public static EventsClient createEventsClient() {
        ContextInfoService contextInfoService = ProviderLocator.getContextInfoService();
        ClientInfoService clientInfoService = (ClientInfoService) PersistenceLocator.clientKey.getValue();
        StateInfoService stateInfoService = ProviderLocator.getStateInfoService();
        // ProviderLocator.keyD must resolve to an EnvironmentInfoService, keyB to a UserTracker,
        // ServicesLocator.keyC to an EventSink and keyC to CoreServices, or the matching cast
        // throws ClassCastException.
        return new EventsClient(contextInfoService, clientInfoService, stateInfoService, (EnvironmentInfoService) ProviderLocator.keyD.getValue(), (UserTracker) keyB.getValue(), (EventSink) ServicesLocator.keyC.getValue(), (ProtoCodec) ServicesLocator.protoKey.getValue(), (CoreServices) keyC.getValue());
    }
}
