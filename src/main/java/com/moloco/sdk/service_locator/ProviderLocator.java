/*
 * Lazy holders for device and app information providers, at locator indices 3 to 9. The getters
 * cast two of them, and EventsLocator reads keyD as an EnvironmentInfoService.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ortb.CommonUtils;
import com.moloco.sdk.internal.services.ContextInfoService;
import com.moloco.sdk.internal.services.StateInfoService;

import kotlin.Lazy;

public abstract class ProviderLocator {
    public static final Lazy contextInfoKey = CommonUtils.lazyFromLocator(3);
    public static final Lazy stateInfoKey = CommonUtils.lazyFromLocator(4);
    public static final Lazy keyC = CommonUtils.lazyFromLocator(5);
    public static final Lazy keyD = CommonUtils.lazyFromLocator(6);
    public static final Lazy keyE = CommonUtils.lazyFromLocator(7);
    public static final Lazy keyF = CommonUtils.lazyFromLocator(8);
    public static final Lazy keyG = CommonUtils.lazyFromLocator(9);

    public static ContextInfoService getContextInfoService() {
        // A Lazy returns the same value on every read once it is resolved, so all callers share
        // one ContextInfoService instance.
        return (ContextInfoService) contextInfoKey.getValue();
    }

    public static StateInfoService getStateInfoService() {
        return (StateInfoService) stateInfoKey.getValue();
    }
}
