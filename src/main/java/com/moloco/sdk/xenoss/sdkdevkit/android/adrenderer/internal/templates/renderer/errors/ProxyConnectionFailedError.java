/*
 * Network error for a failed proxy connection that passes false as retryable and true as critical,
 * and reports its fixed name from its own field.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public abstract class ProxyConnectionFailedError extends NetworkError {
    public final String errorName;

    public ProxyConnectionFailedError() {
        super("net::ERR_PROXY_CONNECTION_FAILED", false, true);
        errorName = "net::ERR_PROXY_CONNECTION_FAILED";
    }

    @Override
    public final String getErrorName() {
        return errorName;
    }
}
