/*
 * Function2 with two variants. Any non-zero variant wraps a variant-0 copy of itself in
 * AdTheme.theme. Variant 0 keeps four objects, each taken from A() and passed to f0 when rebuilt:
 * a DefaultWebViewFlowProvider, the Flow it observes for the WebView, a j1_2 seeded from
 * $superFrameworkVersion, and a FlowStateCollector built from that j1_2 and the flow. It then
 * passes these, with the other captures, to AdWebViewScreen.showAdWithPrivacyPolicy.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import com.moloco.sdk.service_locator.ServiceLocator;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.DefaultWebViewFlowProvider;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.WebViewFlowProvider;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.theme.AdTheme;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.FilterSet;

import kotlin.Lazy;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import io.bidmachine.h1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import z0.Composer;
import z0.ComposerImpl;
import z0.c3_2;
import z0.d0_2;
import z0.j1_2;

public final class WebViewContent implements Function2
{
    public final int variant;
    public final Function1 $content;
    public final v2.d_2 $contentRating;
    public final long $duration;
    public final Function2 $final;
    public final Function0 $onDismiss;
    public final Function0 $onEvent;
    public final FilterSet $style;
    public final MutableStateFlow $superFrameworkVersion;
    public final int $theme;
    public final boolean $visible;
    public final WebView $webView;
    
    public WebViewContent(final WebView $webView, final MutableStateFlow $superFrameworkVersion, final int $theme, final Function1 $content, final Function0 $onDismiss, final Function0 $onEvent, final long $duration, final Function2 $final, final FilterSet $style, final v2.d_2 $contentRating, final boolean $visible, final int variant) {
        this.variant = variant;
        this.$webView = $webView;
        this.$superFrameworkVersion = $superFrameworkVersion;
        this.$theme = $theme;
        this.$content = $content;
        this.$onDismiss = $onDismiss;
        this.$onEvent = $onEvent;
        this.$duration = $duration;
        this.$final = $final;
        this.$style = $style;
        this.$contentRating = $contentRating;
        this.$visible = $visible;
    }
    
    /**
     * Both variants first test n: when (n & 0x3) == 0x2, e.g. n = 2, and x() is true, O() runs and
     * nothing else is composed; n = 0 or n = 3 always goes on.
     */
    public final void invoke(final Composer composer, final int n) {
        switch (this.variant) {
            case 0: {
                if ((n & 0x3) == 0x2) {
                    final ComposerImpl composerImpl = (ComposerImpl)composer;
                    if (composerImpl.x()) {
                        composerImpl.O();
                        return;
                    }
                }
                final ComposerImpl composerImpl = (ComposerImpl)composer;
                composerImpl.U(1335699884);
                Object provider = composerImpl.A();
                final Object empty = z0.j_2.a;
                // The provider is created only when A() gives j_2.a and is not rebuilt afterwards,
                // even if the captured WebView changes.
                if (provider == empty) {
                    // Reading the locator makes sure it is initialised before the provider is built.
                    final Lazy serviceLocator = ServiceLocator.lazyInstance;
                    provider = new DefaultWebViewFlowProvider();
                    composerImpl.f0(provider);
                }
                final WebViewFlowProvider flowProvider = (WebViewFlowProvider)provider;
                composerImpl.q(false);
                composerImpl.U(1335704710);
                final WebView webView = this.$webView;
                final boolean webViewChanged = composerImpl.f(webView);
                Object flow = composerImpl.A();
                // The Flow comes from the provider above, so this step must follow it; it is
                // rebuilt when f reports the WebView changed, and the provider must be a
                // DefaultWebViewFlowProvider or the cast throws ClassCastException.
                if (webViewChanged || flow == empty) {
                    flow = ((DefaultWebViewFlowProvider)flowProvider).observe(webView);
                    composerImpl.f0(flow);
                }
                final Flow webViewFlow = (Flow)flow;
                composerImpl.q(false);
                composerImpl.U(1335709359);
                Object state = composerImpl.A();
                final MutableStateFlow stateFlow = this.$superFrameworkVersion;
                // The j1_2 is seeded once from the flow's current value; later calls keep the same
                // j1_2, and a different MutableStateFlow captured later does not reseed it.
                if (state == empty) {
                    state = d0_2.C(stateFlow.getValue(), c3_2.a);
                    composerImpl.f0(state);
                }
                final j1_2 mutableState = (j1_2)state;
                composerImpl.q(false);
                final Unit unit = Unit.INSTANCE;
                composerImpl.U(1335713196);
                // The single | runs both f checks even when the first is true; a replaced
                // MutableStateFlow yields a new FlowStateCollector while the j1_2 from the step
                // above stays the same.
                final boolean stateChanged = composerImpl.f(mutableState) | composerImpl.f(stateFlow);
                Object effect = composerImpl.A();
                if (stateChanged || effect == empty) {
                    effect = new FlowStateCollector(mutableState, stateFlow, null);
                    composerImpl.f0(effect);
                }
                final Function2 collector = (Function2)effect;
                composerImpl.q(false);
                // The collector goes to d0_2.f with Unit.INSTANCE as its first argument; the
                // screen call that follows receives mutableState rather than the MutableStateFlow,
                // and the observed Flow as its last argument.
                d0_2.f(unit, collector, composerImpl);
                // $final, called with the composer and 0, gives the close button's content.
                AdWebViewScreen.showAdWithPrivacyPolicy(this.$webView, this.$theme, mutableState, this.$content, this.$onDismiss, this.$onEvent, androidx.compose.ui.Modifier.Companion, this.$duration, (Function1)this.$final.invoke(composerImpl, 0), this.$style, this.$contentRating.a, this.$visible, webViewFlow);
                return;
            }
            default:
                if ((n & 0x3) == 0x2) {
                    final ComposerImpl composerImpl = (ComposerImpl)composer;
                    if (composerImpl.x()) {
                        composerImpl.O();
                        return;
                    }
                }
                // A new variant-0 instance with the same captured values is made on each call and
                // handed to h1_2.E0 under a constant key, then to AdTheme.theme with false as its
                // first argument.
                AdTheme.theme(false, h1_2.E0(composer, -101529568, new WebViewContent(this.$webView, this.$superFrameworkVersion, this.$theme, this.$content, this.$onDismiss, this.$onEvent, this.$duration, this.$final, this.$style, this.$contentRating, this.$visible, 0)), composer, 48, 1);
                return;
        }
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // Bridge from the untyped Function2 call: o1 may be any Number because intValue is taken,
        // and both arms leave the variant dispatch to the typed invoke.
        final Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                this.invoke((Composer)o, ((Number)o1).intValue());
                return unit;
            default:
                this.invoke((Composer)o, ((Number)o1).intValue());
                return unit;
        }
    }
}
