/*
 * Bundles sixteen captured values and, on each invoke, passes the first thirteen in constructor
 * order to AdWebViewScreen.showAdWithPrivacyPolicy, then returns Unit. WebViewContent calls the
 * same method directly. Where this class passes $playerState, $bottomRight, $alpha and $openUrl,
 * it passes Modifier.Companion, its long $duration, $contentRating.a and a Flow observed from the
 * WebView.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FilterSet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import z0.Composer;
import z0.j1_2;

public final class WebViewComposeLambda implements Function2
{
    public final float $alpha;
    public final long $bottomRight;
    public final kotlin.jvm.functions.Function1 $bottomStart;
    public final kotlin.jvm.functions.Function1 $content;
    public final int $isClickable;
    public final int $isPrivacyContentVisible;
    public final int $isPrivacyIconVisible;
    public final Function0 $onBack;
    public final Function0 $onDismiss;
    public final Flow $openUrl;
    public final k1.m_2 $playerState;
    public final FilterSet $style;
    public final j1_2 $superFrameworkVersion;
    public final int $theme;
    public final boolean $title;
    public final WebView $webView;
    
    /**
     * Swapping $onDismiss with $onBack (both Function0) or $content with $bottomStart (both
     * Function1) still compiles but hands the screen the wrong callback.
     */
    public WebViewComposeLambda(final WebView $webView, final int $theme, final j1_2 $superFrameworkVersion, final kotlin.jvm.functions.Function1 $content, final Function0 $onDismiss, final Function0 $onBack, final k1.m_2 $playerState, final long $bottomRight, final kotlin.jvm.functions.Function1 $bottomStart, final FilterSet $style, final float $alpha, final boolean $title, final Flow $openUrl, final int $isPrivacyContentVisible, final int $isPrivacyIconVisible, final int $isClickable) {
        this.$webView = $webView;
        this.$theme = $theme;
        this.$superFrameworkVersion = $superFrameworkVersion;
        this.$content = $content;
        this.$onDismiss = $onDismiss;
        this.$onBack = $onBack;
        this.$playerState = $playerState;
        this.$bottomRight = $bottomRight;
        this.$bottomStart = $bottomStart;
        this.$style = $style;
        this.$alpha = $alpha;
        this.$title = $title;
        this.$openUrl = $openUrl;
        this.$isPrivacyContentVisible = $isPrivacyContentVisible;
        this.$isPrivacyIconVisible = $isPrivacyIconVisible;
        this.$isClickable = $isClickable;
    }
    
    /**
     * Requires a Composer and an Integer; other types throw ClassCastException, and a null Integer
     * throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer)o;
        ((Integer)o1).intValue();
        // The screen composes into the composition running this (ComposerImpl.current()).
        AdWebViewScreen.showAdWithPrivacyPolicy(this.$webView, this.$theme, this.$superFrameworkVersion, this.$content, this.$onDismiss, this.$onBack, this.$playerState, this.$bottomRight, this.$bottomStart, this.$style, this.$alpha, this.$title, this.$openUrl);
        return Unit.INSTANCE;
    }
}
