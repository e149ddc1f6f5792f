/*
 * Holds static HTTP settings: a shared Ktor client, a user agent string and a lazily built default
 * that is computed once, on first access.
 */
package com.moloco.sdk.acm.http;

import kotlin.Lazy;

/**
 * HTTP client defaults.
 */
public abstract class HttpDefaults {

    /**
     * Neither engine nor userAgent is assigned in this class, so both start as null.
     */
    public static io.ktor.client.HttpClient engine;
    public static final Lazy defaultTimeout = kotlin.LazyKt.lazy(new app.callbacks2.SwitchSupplier(26));
    public static String userAgent;
}
