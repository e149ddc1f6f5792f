/*
 * Lazy holders for media settings, with a typed getter that casts the first key's value to
 * MediaConfig.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ortb.CommonUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import kotlin.Lazy;

public abstract class MediaLocator {
    public static final Lazy mediaConfigKey = CommonUtils.lazyFromLocator(13);
    public static final Lazy keyB = CommonUtils.lazyFromLocator(14);

    public static MediaConfig getMediaConfig() {
        return (MediaConfig) mediaConfigKey.getValue();
    }
}
