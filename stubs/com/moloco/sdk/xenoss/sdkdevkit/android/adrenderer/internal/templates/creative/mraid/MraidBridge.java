// Stand-in for the Moloco SDK's MRAID bridge (an ad SDK that cannot be had here): the calls into
// the "mraidbridge" object of the ad's page, run as javascript: URLs in its web view.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.creative.mraid;

import android.webkit.WebView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

public final class MraidBridge {

    /** The web view showing the ad's page. */
    public final WebView webView;

    /** The main thread, the only one a web view may be called on. */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());

    public MraidBridge(WebView webView) {
        this.webView = webView;
    }

    /** Runs the script in the page at once; to be called on the main thread. */
    public void evaluate(String script) {
        webView.loadUrl("javascript:" + script);
    }

    /** Runs the script in the page on the main thread (JavascriptExecutor), from any thread. */
    public void runJavascript(String script) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new JavascriptExecutor(this, script, null));
    }

    /** Tells the page its MRAID state ("default", "hidden", ...). */
    public void setState(String state) {
        runJavascript("mraidbridge.setState(" + JSONObject.quote(state) + ")");
    }

    /** Tells the page the state its view is in: the MRAID state, as setState does. */
    public void setViewState(String state) {
        setState(state);
    }

    /** Tells the page whether the ad can be seen. */
    public void setViewable(boolean viewable) {
        runJavascript("mraidbridge.setIsViewable(" + viewable + ")");
    }
}
