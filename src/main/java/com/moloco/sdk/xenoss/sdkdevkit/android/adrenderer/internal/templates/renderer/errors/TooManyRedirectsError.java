/*
 * Singleton load error whose equals accepts any TooManyRedirectsError instance. Because hashCode
 * is a fixed constant, equal values always hash alike. toString returns the error code text.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public final class TooManyRedirectsError extends LoadError {
    public static final TooManyRedirectsError INSTANCE = new TooManyRedirectsError();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof TooManyRedirectsError);
    }

    @Override
    public final int hashCode() {
        return -1800342769;
    }

    @Override
    public final String toString() {
        return "ERR_TOO_MANY_REDIRECTS";
    }
}
