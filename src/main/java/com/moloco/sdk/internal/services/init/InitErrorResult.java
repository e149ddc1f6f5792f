/*
 * An InitResult that carries only the InitErrorType passed to its constructor.
 */
package com.moloco.sdk.internal.services.init;

public final class InitErrorResult extends InitResult {
    public final InitErrorType errorType;

    public InitErrorResult(InitErrorType errorType) {
        this.errorType = errorType;
    }
}
