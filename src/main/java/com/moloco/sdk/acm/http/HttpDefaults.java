package com.moloco.sdk.acm.http;

import kotlin.Lazy;

/**
 * HTTP client defaults.
 */
public abstract class HttpDefaults {

    public static fq.c_2 engine;
    /**
     * Created on first access through the Lazy, not at class load.
     */
    public static final Lazy defaultTimeout = kl.a.f(26);
    public static String userAgent;
}
