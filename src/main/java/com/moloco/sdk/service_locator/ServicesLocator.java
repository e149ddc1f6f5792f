package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ortb.CommonUtils;
import com.moloco.sdk.internal.services.ServiceClient;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.MediaBridge;

import er.m_2;

public abstract class ServicesLocator {
    public static final m_2 clientKey = CommonUtils.lazyFromLocator(15);
    public static final m_2 protoKey = CommonUtils.lazyFromLocator(16);
    public static final m_2 keyC = CommonUtils.lazyFromLocator(17);
    public static final m_2 keyD = CommonUtils.lazyFromLocator(18);
    public static final m_2 keyE = CommonUtils.lazyFromLocator(19);

    /**
     * Unlike the getters, this reads no key and builds a new MediaBridge on every call.
     */
    public static MediaBridge createMediaBridge() {
        return new MediaBridge(y7.e_2.c(null));
    }

    /**
     * Casting getValue() throws ClassCastException on another type; null is returned unchanged.
     */
    public static ServiceClient getServiceClient() {
        return (ServiceClient) clientKey.getValue();
    }
}
