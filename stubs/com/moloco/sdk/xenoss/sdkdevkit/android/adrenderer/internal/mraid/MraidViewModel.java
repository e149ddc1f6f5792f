// Stand-in for the Moloco SDK's MRAID view model (an ad SDK that cannot be had here): the state and
// viewability of an ad's web view, followed through its window attachment.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MraidViewModel {

    /** The ad's MRAID state: Default, Hidden once its view has left the window. */
    public final MutableStateFlow<MraidState> viewState = StateFlowKt.MutableStateFlow(MraidState.Default);

    /** Whether the ad can be seen: true while its view is attached to a window. */
    public final MutableStateFlow<Boolean> viewable;

    /** Context and scope are the presenter's; this stand-in needs neither. */
    public MraidViewModel(WebView webView, Context context, CoroutineScope scope) {
        viewable = StateFlowKt.MutableStateFlow(webView.isAttachedToWindow());
        webView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                viewable.setValue(true);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                viewable.setValue(false);
                viewState.setValue(MraidState.Hidden);
            }
        });
    }
}
