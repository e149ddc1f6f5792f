/*
 * Holds an activity, a WebView and the callbacks for a web view ad. On each invoke it passes eight
 * of its nine captured values, in constructor order from $activity to $onClose, to
 * AdWebViewScreen.showWebViewAd and then returns Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.app.Activity;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FilterSet;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z0.Composer;

public final class WebViewRenderLambda implements Function2
{
    public final Activity $activity;
    public final kotlin.jvm.functions.Function1 $content;
    public final Function0 $onClose;
    public final Function0 $onDismiss;
    public final kotlin.jvm.functions.Function10 $onEvent;
    public final FilterSet $style;
    public final int $superFrameworkName;
    public final WebView $theme;
    public final int $title;
    
    /**
     * $onDismiss and $onClose are both Function0, so swapping them still compiles but wires the
     * wrong callback into the screen.
     */
    public WebViewRenderLambda(final Activity $activity, final WebView $theme, final int $superFrameworkName, final kotlin.jvm.functions.Function1 $content, final Function0 $onDismiss, final kotlin.jvm.functions.Function10 $onEvent, final FilterSet $style, final Function0 $onClose, final int $title) {
        this.$activity = $activity;
        this.$theme = $theme;
        this.$superFrameworkName = $superFrameworkName;
        this.$content = $content;
        this.$onDismiss = $onDismiss;
        this.$onEvent = $onEvent;
        this.$style = $style;
        this.$onClose = $onClose;
        this.$title = $title;
    }
    
    /**
     * The arguments must be a Composer and an Integer; anything else throws ClassCastException,
     * and a null second argument throws NullPointerException.
     */
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer)o;
        ((Integer)o1).intValue();
        // The screen composes into the composition running this (ComposerImpl.current()).
        AdWebViewScreen.showWebViewAd(this.$activity, this.$theme, this.$superFrameworkName, this.$content, this.$onDismiss, this.$onEvent, this.$style, this.$onClose);
        return Unit.INSTANCE;
    }
}
