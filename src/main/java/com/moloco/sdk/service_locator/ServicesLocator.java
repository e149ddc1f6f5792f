/*
 * Lazy holders for service-level dependencies, plus a factory for MediaBridge. EventsLocator reads
 * protoKey as a ProtoCodec and keyC as an EventSink.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ortb.CommonUtils;
import com.moloco.sdk.internal.services.ServiceClient;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.MediaBridge;

import kotlin.Lazy;

public abstract class ServicesLocator {
    public static final Lazy clientKey = CommonUtils.lazyFromLocator(15);
    public static final Lazy protoKey = CommonUtils.lazyFromLocator(16);
    public static final Lazy keyC = CommonUtils.lazyFromLocator(17);
    public static final Lazy keyD = CommonUtils.lazyFromLocator(18);
    public static final Lazy keyE = CommonUtils.lazyFromLocator(19);

    public static MediaBridge mediaBridge() {
        // Unlike the Lazy keys, this builds a new MediaBridge on every call, using the context
        // held by the core.ServiceLocator instance.
        return new MediaBridge(core.ServiceLocator.getInstance().context);
    }

    public static ServiceClient getServiceClient() {
        return (ServiceClient) clientKey.getValue();
    }
}
