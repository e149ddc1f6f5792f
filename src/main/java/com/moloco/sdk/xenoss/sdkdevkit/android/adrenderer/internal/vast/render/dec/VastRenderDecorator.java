/*
 * Joins AdRenderer and CompanionRenderer into one type and adds no members of its own.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionRenderer;

public interface VastRenderDecorator extends AdRenderer, CompanionRenderer
{
}
