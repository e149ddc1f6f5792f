// Stand-in for the icon slot content of the Moloco SDK's VAST ad composables (an ad SDK that
// cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import g1.f_2;

import kotlin.jvm.functions.Function3;

/** Fills the ad's icon slot with icon: it runs it with the slot's click handler. */
public final class IconContent implements Function3<Object, Object, Object, Object> {

    public final f_2 icon;

    public IconContent(f_2 icon) {
        this.icon = icon;
    }

    /** onClick: what a tap on the icon does; then the composer and the changed bits. */
    @Override
    public Object invoke(Object onClick, Object composer, Object changed) {
        return icon.invoke(onClick, composer, changed);
    }
}
