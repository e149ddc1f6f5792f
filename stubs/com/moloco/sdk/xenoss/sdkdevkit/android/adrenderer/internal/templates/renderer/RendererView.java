// Stand-in for the Moloco SDK's ad renderer web view (an ad SDK that cannot be had here): a WebView
// whose client records whether the ad's page has loaded and the error that stopped it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.PresenceCheck;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.LoadError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.RendererError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.TooManyRedirectsError;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class RendererView extends WebView {

    /** The page's load state. */
    public final StateHolder stateHolder = new StateHolder();

    public RendererView(Context context) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                stateHolder.stateFlow.setValue(true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A failed image or script of the page does not stop the ad; a failed page does.
                if (request.isForMainFrame() && stateHolder.eventFlow.getValue() == null) {
                    stateHolder.eventFlow.setValue(error.getErrorCode() == ERROR_REDIRECT_LOOP
                            ? TooManyRedirectsError.INSTANCE : new LoadError(String.valueOf(error.getDescription())));
                }
            }
        });
    }

    /**
     * Suspends until the page has loaded or failed (NavigationErrorCheck); gives the (loaded, error)
     * pair, whose error is null when the page loaded.
     */
    public Object awaitLoad(Continuation<? super Pair<Boolean, RendererError>> completion) {
        return FlowKt.first(FlowKt.combine(stateHolder.stateFlow, stateHolder.eventFlow,
                (loaded, error, continuation) -> new Pair<>(loaded, error)), new NavigationErrorCheck(2, null), completion);
    }

    /** Suspends until the page has failed (PresenceCheck); gives the error. */
    public Object awaitError(Continuation<? super RendererError> completion) {
        return FlowKt.first(stateHolder.eventFlow, new PresenceCheck(2, null), completion);
    }

    /** The page's load state: whether it has loaded, and the error that stopped it, if any. */
    public static final class StateHolder {
        public final MutableStateFlow<Boolean> stateFlow = StateFlowKt.MutableStateFlow(false);
        public final MutableStateFlow<RendererError> eventFlow = StateFlowKt.MutableStateFlow(null);
    }
}
