package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ortb.CommonUtils;
import com.moloco.sdk.internal.services.ContextInfoService;
import com.moloco.sdk.internal.services.StateInfoService;

import er.m_2;

/**
 * Keys built once at class initialisation; each getter casts, so a wrong type throws
 * ClassCastException.
 */
public abstract class ProviderLocator {
    public static final m_2 contextInfoKey = CommonUtils.lazyFromLocator(3);
    public static final m_2 stateInfoKey = CommonUtils.lazyFromLocator(4);
    public static final m_2 keyC = CommonUtils.lazyFromLocator(5);
    public static final m_2 keyD = CommonUtils.lazyFromLocator(6);
    public static final m_2 keyE = CommonUtils.lazyFromLocator(7);
    public static final m_2 keyF = CommonUtils.lazyFromLocator(8);
    public static final m_2 keyG = CommonUtils.lazyFromLocator(9);

    /**
     * A null value passes the cast and is returned as null.
     */
    public static ContextInfoService getContextInfoService() {
        return (ContextInfoService) contextInfoKey.getValue();
    }

    public static StateInfoService getStateInfoService() {
        return (StateInfoService) stateInfoKey.getValue();
    }
}
