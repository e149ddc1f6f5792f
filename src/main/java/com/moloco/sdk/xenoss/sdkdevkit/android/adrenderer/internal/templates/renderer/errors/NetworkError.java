/*
 * Base class for named network errors that carry retryable and critical flags. Subclasses supply
 * all three values through the constructor, and getErrorName returns the stored name unless a
 * subclass overrides it.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.LazyInitializer;

import kotlin.LazyKt;

public abstract class NetworkError {
    /**
     * Shared value built by LazyInitializer once, on first access, under Kotlin's default
     * synchronized lazy mode.
     */
    public static final kotlin.Lazy defaultError = LazyKt.lazy(new LazyInitializer(5));
    public final String name;
    public final boolean retryable;
    public final boolean critical;

    public NetworkError(String name, boolean retryable, boolean critical) {
        this.name = name;
        this.retryable = retryable;
        this.critical = critical;
    }

    public String getErrorName() {
        return this.name;
    }
}
