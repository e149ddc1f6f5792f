/*
 * Creates volumeIconComposable once at class load from h1_2.F0 and NativeAdLambdas.iconContent.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import io.bidmachine.h1_2;

public abstract class NativeAdStyles {

    public static final g1.f_2 volumeIconComposable = h1_2.F0(
            1019496058,
            NativeAdLambdas.iconContent,
            false
    );

}
