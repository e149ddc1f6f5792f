package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ortb.CommonUtils;

import er.m_2;

public abstract class SingleKeyLocatorE {
    /**
     * Built once when this class initialises; index 2 is its only configuration.
     */
    public static final m_2 lazyKey = CommonUtils.lazyFromLocator(2);
}
