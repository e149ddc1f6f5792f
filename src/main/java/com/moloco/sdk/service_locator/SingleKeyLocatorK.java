/*
 * Holds one Lazy, obtained from CommonUtils.lazyFromLocator at index 24.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ortb.CommonUtils;

import kotlin.Lazy;

public abstract class SingleKeyLocatorK {
    public static final Lazy lazyKey = CommonUtils.lazyFromLocator(24);
}
