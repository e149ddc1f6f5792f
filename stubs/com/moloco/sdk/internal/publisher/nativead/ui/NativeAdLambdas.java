// Stand-in for the composable lambdas of the Moloco SDK's native ad views (an ad SDK that cannot
// be had here).
package com.moloco.sdk.internal.publisher.nativead.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import z0.ComposerImpl;

/** The composable lambdas the native ad views share. */
public final class NativeAdLambdas {

    /**
     * The ad icon: the "Ad" badge that marks the view as an ad; a tap on it does what the slot's
     * click handler says. Takes the click handler, the composer and the changed bits.
     */
    public static final Function3<Object, Object, Object, Object> iconContent = (onClick, composer, changed) -> {
        ((ComposerImpl) composer).emit("icon", "Ad", (Function0<?>) onClick);
        return Unit.INSTANCE;
    };

    private NativeAdLambdas() {
    }
}
