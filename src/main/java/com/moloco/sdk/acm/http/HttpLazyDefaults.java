package com.moloco.sdk.acm.http;

import kotlin.Lazy;

/**
 * Lazily created HTTP client default.
 */
public abstract class HttpLazyDefaults {

    /**
     * Lazy, so the backoff value is only built when first read.
     */
    public static final Lazy defaultBackoff = kotlin.LazyKt.lazy(new app.callbacks2.SwitchSupplier(27));
}
