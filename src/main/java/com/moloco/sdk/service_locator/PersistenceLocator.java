package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ortb.CommonUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import er.m_2;

public abstract class PersistenceLocator {
    public static final m_2 persistenceClientKey = CommonUtils.lazyFromLocator(20);
    /**
     * EventsLocator reads this key as ClientInfoService; it differs from
     * ServicesLocator.clientKey.
     */
    public static final m_2 clientKey = CommonUtils.lazyFromLocator(21);
    public static final m_2 keyC = CommonUtils.lazyFromLocator(22);
    public static final m_2 transportKey = CommonUtils.lazyFromLocator(23);

    public static fq.c_2 getPersistenceClient() {
        return (fq.c_2) persistenceClientKey.getValue();
    }

    /**
     * Casting getValue() throws ClassCastException on another type.
     */
    public static PersistentTransport getTransport() {
        return (PersistentTransport) transportKey.getValue();
    }
}
