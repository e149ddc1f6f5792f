// Stand-in for a Moloco SDK class under an R8-style name (an ad SDK that cannot be had here): the
// initializers of its lazy values, picked by number.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.CertAuthorityInvalidError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.NetworkError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.ProxyConnectionFailedError;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class LazyInitializer implements Function0<Object> {

    /** Which value: 5 is NetworkError.defaultError. */
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 5) {
            throw new IllegalArgumentException("No lazy value " + kind);
        }
        // The network error kinds, by the name the web view reports them with.
        Map<String, NetworkError> kinds = new HashMap<>();
        for (NetworkError error : new NetworkError[] {new CertAuthorityInvalidError() { }, new ProxyConnectionFailedError() { }}) {
            kinds.put(error.getErrorName(), error);
        }
        return kinds;
    }
}
