/*
 * Memberless interface; implementing it only tags a type.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

public interface WebViewMarker
{
}
