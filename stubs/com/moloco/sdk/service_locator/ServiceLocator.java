// Stand-in for the Moloco SDK's service locator object (an ad SDK that cannot be had here).
package com.moloco.sdk.service_locator;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The ad renderer's service locator, made once, on first use. */
public final class ServiceLocator {

    /** The locator, made on first read of its value. */
    public static final Lazy<ServiceLocator> lazyInstance = LazyKt.lazy(ServiceLocator::new);

    private ServiceLocator() {
    }
}
