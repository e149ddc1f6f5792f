/*
 * Function3 taking an AdViewState, a Composer and an int flag, which chooses what to draw for the
 * state. EmptyState, IdleState and null draw nothing, StaticContentState hands its content to
 * z1_2.n, and WebViewState shows an Android view from a FullscreenAdViewFactory over the eight
 * captured values. That factory is taken from A() and, when rebuilt, passed to f0. Any other
 * non-null subtype throws NoWhenBranchMatchedException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.EmptyState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.IdleState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.StaticContentState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.WebViewState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FilterSet;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.NoWhenBranchMatchedException;

import q0.p0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import z0.Composer;
import z0.ComposerImpl;

import zg.z1_2;

import kotlin.Unit;

public final class AdStateContent implements Function3
{
    public final kotlin.jvm.functions.Function10 $actions;
    public final kotlin.jvm.functions.Function1 $content;
    public final Function0 $onDismiss;
    public final Function0 $onEvent;
    public final FilterSet $style;
    public final int $webView;
    public final MutableStateFlow $superFrameworkVersion;
    public final WebView $theme;
    
    public AdStateContent(final kotlin.jvm.functions.Function10 $actions, final WebView $theme, final int $webView, final MutableStateFlow $superFrameworkVersion, final kotlin.jvm.functions.Function1 $content, final FilterSet $style, final Function0 $onDismiss, final Function0 $onEvent) {
        this.$actions = $actions;
        this.$theme = $theme;
        this.$webView = $webView;
        this.$superFrameworkVersion = $superFrameworkVersion;
        this.$content = $content;
        this.$onDismiss = $onDismiss;
        this.$onEvent = $onEvent;
        this.$style = $style;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2) {
        final AdViewState state = (AdViewState)o;
        final Composer composer = (Composer)o1;
        // The third argument must be a Number. When bits 0x6 are clear, 4 is added if f(state) is
        // true and 2 otherwise: starting from 0x10 with f false, n becomes 0x12.
        int n = ((Number)o2).intValue();
        if ((n & 0x6) == 0x0) {
            n |= (((ComposerImpl)composer).f(state) ? 4 : 2);
        }
        // x() is asked only when bit 0x1 is clear and bits 0x2 and 0x10 are set, e.g. n = 0x12; if
        // it is true, O() runs and nothing is drawn, while n = 0x13 or 0x14 goes straight on to
        // the state branches.
        if ((n & 0x13) == 0x12) {
            final ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.x()) {
                composerImpl.O();
                return Unit.INSTANCE;
            }
        }
        // Each branch passes its own constant key to U and ends with a matching q(false), the
        // throwing branch included; the WebViewState branch opens two keys and closes two.
        if (state instanceof EmptyState) {
            final ComposerImpl composerImpl = (ComposerImpl)composer;
            composerImpl.U(1827067735);
            composerImpl.q(false);
        }
        else if (state instanceof IdleState) {
            final ComposerImpl composerImpl = (ComposerImpl)composer;
            composerImpl.U(1827130231);
            composerImpl.q(false);
        }
        else if (state instanceof StaticContentState) {
            final ComposerImpl composerImpl = (ComposerImpl)composer;
            composerImpl.U(-1880720211);
            z1_2.n(((StaticContentState)state).content, null, null, p0_2.a(k1.k_2.a), composerImpl, 3504, 0);
            composerImpl.q(false);
        }
        else if (state instanceof WebViewState) {
            final ComposerImpl composerImpl = (ComposerImpl)composer;
            composerImpl.U(-1880710707);
            composerImpl.U(-1880709272);
            // The single | keeps every check running even after one returns true; d is used for
            // the int $webView and f for the seven object values.
            final boolean changed = composerImpl.f(this.$actions) | composerImpl.f(this.$theme) | composerImpl.d(this.$webView) | composerImpl.f(this.$superFrameworkVersion) | composerImpl.f(this.$content) | composerImpl.f(this.$onDismiss) | composerImpl.f(this.$onEvent) | composerImpl.f(this.$style);
            Object factory = composerImpl.A();
            // A new factory is built and passed to f0 when any capture is reported changed or A()
            // gave j_2.a; otherwise the object returned by A() is reused.
            if (changed || factory == z0.j_2.a) {
                factory = new FullscreenAdViewFactory(this.$actions, this.$theme, this.$webView, this.$superFrameworkVersion, this.$content, this.$style, this.$onDismiss, this.$onEvent);
                composerImpl.f0(factory);
            }
            final kotlin.jvm.functions.Function1 viewFactory = (kotlin.jvm.functions.Function1)factory;
            // This q(false) closes the inner key before androidView runs; the one after the call
            // closes the outer key.
            composerImpl.q(false);
            CoroutineUtils.androidView(viewFactory, null, null, composerImpl, 0, 6);
            composerImpl.q(false);
        }
        else {
            // A null state is not an error: it falls through to its own key and draws nothing,
            // unlike an unknown subtype.
            if (state != null) {
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                composerImpl.U(-1880725732);
                composerImpl.q(false);
                throw new NoWhenBranchMatchedException();
            }
            final ComposerImpl composerImpl = (ComposerImpl)composer;
            composerImpl.U(1828380771);
            composerImpl.q(false);
        }
        return Unit.INSTANCE;
    }
}
