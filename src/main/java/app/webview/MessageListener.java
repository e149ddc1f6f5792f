package app.webview;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import app.mraid.Logger;

/**
 * The web message listener a {@link ScriptInjector} registers for a script: it logs each message
 * the page posts under the listener's name while the injector still holds that name.
 */
public final class MessageListener implements WebViewCompat.WebMessageListener {

    private final ScriptInjector injector;
    private final String name;

    /** The kind is the caller's tag (20); every listener works alike. */
    public MessageListener(int kind, ScriptInjector injector, String name) {
        this.injector = injector;
        this.name = name;
    }

    @Override
    public void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin,
                              boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        // A message still on its way when the injector gave the name up is dropped.
        if (!injector.getInjectedScripts().contains(name)) {
            return;
        }
        Logger.debug("ScriptInjector",
                () -> "message on " + name + " from " + sourceOrigin + ": " + message.getData());
    }
}
