// Stand-in for the click handlers of the Moloco SDK's VAST ad composables (an ad SDK that cannot
// be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import kotlin.jvm.functions.Function0;

/** What a click on each part of a shown ad does: the ad itself, its call to action, its icon. */
public final class ClickCallbacks {

    public final Function0<?> onAdClick;
    public final Function0<?> onCtaClick;
    public final Function0<?> onIconClick;

    public ClickCallbacks(Function0<?> onAdClick, Function0<?> onCtaClick, Function0<?> onIconClick) {
        this.onAdClick = onAdClick;
        this.onCtaClick = onCtaClick;
        this.onIconClick = onIconClick;
    }
}
