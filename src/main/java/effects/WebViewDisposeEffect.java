package effects;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Ends a web view's showing (kind 6, the one kind made here): the web view leaves the view it was
 * put in, so that it can be shown again elsewhere.
 */
public final class WebViewDisposeEffect implements DisposableEffectResult {

    public final WebView webView;
    public final int kind;

    public WebViewDisposeEffect(WebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
    }
}
