/*
 * Re-exposes NativeAdStyles.volumeIconComposable as volumeIconPainter; reading it initializes
 * NativeAdStyles.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

public abstract class NativeAdIcons {

    public static final g1.f_2 volumeIconPainter = NativeAdStyles.volumeIconComposable;
}
