// Stand-in for the Moloco SDK's web view flow provider (an ad SDK that cannot be had here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import android.view.View;
import android.webkit.WebView;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Follows whether web views can be seen. */
public final class DefaultWebViewFlowProvider implements WebViewFlowProvider {

    /**
     * Whether webView can be seen: at first whether it is visible, then, at each attach to a window,
     * whether it is shown there, and false at each detach.
     */
    public StateFlow<Boolean> observe(WebView webView) {
        MutableStateFlow<Boolean> seen = StateFlowKt.MutableStateFlow(webView.getVisibility() == View.VISIBLE);
        webView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                seen.setValue(view.isShown());
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                seen.setValue(false);
            }
        });
        return seen;
    }
}
