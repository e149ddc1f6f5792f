/*
 * Static holder of lazily resolved shared services. The four index keys come from
 * CommonUtils.lazyFromIndex and the root key from CommonUtils.lazyFromLocator, and the two getters
 * unwrap two of these keys with a cast.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.internal.ortb.CommonUtils;
import com.moloco.sdk.internal.services.ServicesHub;

import kotlin.Lazy;

public abstract class CoreServiceLocator {
    public static final Lazy firstKey = CommonUtils.lazyFromIndex(26);
    public static final Lazy secondKey = CommonUtils.lazyFromIndex(27);
    public static final Lazy servicesKey = CommonUtils.lazyFromIndex(28);
    public static final Lazy errorHandlerKey = CommonUtils.lazyFromIndex(29);
    public static final Lazy rootKey = CommonUtils.lazyFromLocator(0);

    public static ServicesHub getServices() {
        // The first getValue resolves the Lazy, and later reads return that same value; a value of
        // any other type fails here with ClassCastException.
        return (ServicesHub) servicesKey.getValue();
    }

    public static ErrorHandler getErrorHandler() {
        return (ErrorHandler) errorHandlerKey.getValue();
    }
}
