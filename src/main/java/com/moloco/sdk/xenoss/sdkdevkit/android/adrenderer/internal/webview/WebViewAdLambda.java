package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FilterSet;

import er.Unit;

import sr.Function0;
import sr.Function2;

import z0.Composer;

/**
 * Composable callback that calls showMraidAdContainer again with the captured arguments.
 */
public final class WebViewAdLambda implements Function2
{
    public final Activity $activity;
    public final AdViewController $adData;
    public final int $alpha;
    public final sr.c_2 $bottomLeft;
    public final Function0 $bottomRight;
    public final sr.e_2 $content;
    public final Function0 $onDismiss;
    public final sr.b $onEvent;
    public final FilterSet $style;
    public final int $superFrameworkName;
    public final WebView $theme;
    public final int $title;
    public final sr.c_2 $topLeft;
    
    public WebViewAdLambda(final Activity $activity, final AdViewController $adData, final WebView $theme, final int $superFrameworkName, final sr.e_2 $content, final Function0 $onDismiss, final sr.b $onEvent, final FilterSet $style, final sr.c_2 $topLeft, final sr.c_2 $bottomLeft, final Function0 $bottomRight, final int $title, final int $alpha) {
        this.$activity = $activity;
        this.$adData = $adData;
        this.$theme = $theme;
        this.$superFrameworkName = $superFrameworkName;
        this.$content = $content;
        this.$onDismiss = $onDismiss;
        this.$onEvent = $onEvent;
        this.$style = $style;
        this.$topLeft = $topLeft;
        this.$bottomLeft = $bottomLeft;
        this.$bottomRight = $bottomRight;
        this.$title = $title;
        this.$alpha = $alpha;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer)o;
        ((Integer)o1).intValue();
        // Arguments must follow the callee's order, with the composer after $bottomRight. Only
        // $title gets the low bit set (4 becomes 5). $alpha is passed unchanged.
        AdWebViewScreen.showMraidAdContainer(this.$activity, this.$adData, this.$theme, this.$superFrameworkName, this.$content, this.$onDismiss, this.$onEvent, this.$style, this.$topLeft, this.$bottomLeft, this.$bottomRight, composer, this.$title | 0x1, this.$alpha);
        return Unit.INSTANCE;
    }
}
