package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.ortb.CommonUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import er.m_2;

public abstract class MediaLocator {
    public static final m_2 mediaConfigKey = CommonUtils.lazyFromLocator(13);
    public static final m_2 keyB = CommonUtils.lazyFromLocator(14);

    /**
     * Casting getValue() throws ClassCastException on another type; null is returned unchanged.
     */
    public static MediaConfig getMediaConfig() {
        return (MediaConfig) mediaConfigKey.getValue();
    }
}
