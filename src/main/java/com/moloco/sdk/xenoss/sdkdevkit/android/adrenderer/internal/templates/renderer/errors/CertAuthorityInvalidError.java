/*
 * Network error for an invalid certificate authority that passes false as retryable and true as
 * critical, and reports its fixed name from its own field.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors;

public abstract class CertAuthorityInvalidError extends NetworkError {
    public final String errorName;

    public CertAuthorityInvalidError() {
        super("net::ERR_CERT_AUTHORITY_INVALID", false, true);
        errorName = "net::ERR_CERT_AUTHORITY_INVALID";
    }

    @Override
    public final String getErrorName() {
        return errorName;
    }
}
