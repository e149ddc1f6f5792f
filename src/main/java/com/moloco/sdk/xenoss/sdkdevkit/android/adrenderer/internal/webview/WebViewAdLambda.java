/*
 * Carries the inputs of an MRAID ad container screen so they can be passed around as one Function2
 * content block. Each invoke passes eleven captured values, in constructor order from $activity to
 * $bottomRight, to AdWebViewScreen.showMraidAdContainer and returns Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewModel;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FilterSet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z0.Composer;

public final class WebViewAdLambda implements Function2
{
    public final Activity $activity;
    public final AdViewModel $adData;
    public final int $alpha;
    public final kotlin.jvm.functions.Function1 $bottomLeft;
    public final Function0 $bottomRight;
    public final kotlin.jvm.functions.Function1 $content;
    public final Function0 $onDismiss;
    public final kotlin.jvm.functions.Function10 $onEvent;
    public final FilterSet $style;
    public final int $superFrameworkName;
    public final WebView $theme;
    public final int $title;
    public final kotlin.jvm.functions.Function1 $topLeft;
    
    /**
     * $content, $topLeft and $bottomLeft are all Function1, and $superFrameworkName, $title and
     * $alpha are all int, so swapped arguments still compile and only show up as wrong input to
     * the screen.
     */
    public WebViewAdLambda(final Activity $activity, final AdViewModel $adData, final WebView $theme, final int $superFrameworkName, final kotlin.jvm.functions.Function1 $content, final Function0 $onDismiss, final kotlin.jvm.functions.Function10 $onEvent, final FilterSet $style, final kotlin.jvm.functions.Function1 $topLeft, final kotlin.jvm.functions.Function1 $bottomLeft, final Function0 $bottomRight, final int $title, final int $alpha) {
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
    
    /**
     * The first argument must be a Composer and the second an Integer; other types throw
     * ClassCastException, and a null second argument throws NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer)o;
        ((Integer)o1).intValue();
        // The screen composes into the composition running this (ComposerImpl.current()).
        AdWebViewScreen.showMraidAdContainer(this.$activity, this.$adData, this.$theme, this.$superFrameworkName, this.$content, this.$onDismiss, this.$onEvent, this.$style, this.$topLeft, this.$bottomLeft, this.$bottomRight);
        return Unit.INSTANCE;
    }
}
