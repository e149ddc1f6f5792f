/*
 * Holds one Lazy, obtained from CommonUtils.lazyFromLocator at index 2.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ortb.CommonUtils;

import kotlin.Lazy;

public abstract class SingleKeyLocatorE {
    public static final Lazy lazyKey = CommonUtils.lazyFromLocator(2);
}
