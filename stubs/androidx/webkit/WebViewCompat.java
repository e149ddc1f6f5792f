// Stand-in for AndroidX WebKit's WebViewCompat (an AAR; there is no Chromium here). It keeps, per
// web view, the document-start scripts with their origin rules and the web message listeners it is
// given, so that a run or a test can read them; no page ever runs them.
package androidx.webkit;

import android.net.Uri;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class WebViewCompat {

    /** Hears the messages a page posts to the JavaScript object it was added under. */
    public interface WebMessageListener {
        void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin,
                           boolean isMainFrame, JavaScriptReplyProxy replyProxy);
    }

    /** A script added to run when each document starts, for the origins its rules match. */
    public static final class DocumentStartScript {
        public final String script;
        public final Set<String> allowedOriginRules;

        DocumentStartScript(String script, Set<String> allowedOriginRules) {
            this.script = script;
            this.allowedOriginRules = allowedOriginRules;
        }
    }

    /** A listener added under a JavaScript object name, for the origins its rules match. */
    public static final class ListenerRegistration {
        public final String jsObjectName;
        public final Set<String> allowedOriginRules;
        public final WebMessageListener listener;

        ListenerRegistration(String jsObjectName, Set<String> allowedOriginRules, WebMessageListener listener) {
            this.jsObjectName = jsObjectName;
            this.allowedOriginRules = allowedOriginRules;
            this.listener = listener;
        }
    }

    /** What was added to one web view, in the order it was added. */
    private static final class Added {
        final List<DocumentStartScript> scripts = new ArrayList<>();
        final List<ListenerRegistration> listeners = new ArrayList<>();
    }

    /** Weak keys, so a web view that is gone takes its entries with it. */
    private static final Map<WebView, Added> ADDED = new WeakHashMap<>();

    private WebViewCompat() {
    }

    /** Adds a script to run at the start of every document whose origin the rules allow. */
    public static void addDocumentStartJavaScript(WebView webView, String script, Set<String> allowedOriginRules) {
        synchronized (ADDED) {
            added(webView).scripts.add(new DocumentStartScript(script, copy(allowedOriginRules)));
        }
    }

    /**
     * Adds a listener under a JavaScript object name. As in WebView, a name that is already taken
     * on this web view throws IllegalArgumentException.
     */
    public static void addWebMessageListener(WebView webView, String jsObjectName,
                                             Set<String> allowedOriginRules, WebMessageListener listener) {
        synchronized (ADDED) {
            Added added = added(webView);
            for (ListenerRegistration registration : added.listeners) {
                if (registration.jsObjectName.equals(jsObjectName)) {
                    throw new IllegalArgumentException(jsObjectName + " was already added.");
                }
            }
            added.listeners.add(new ListenerRegistration(jsObjectName, copy(allowedOriginRules), listener));
        }
    }

    /**
     * Removes the listener added under the JavaScript object name; as in WebView, a name with no
     * listener is ignored.
     */
    public static void removeWebMessageListener(WebView webView, String jsObjectName) {
        synchronized (ADDED) {
            Added added = ADDED.get(webView);
            if (added == null) {
                return;
            }
            for (int i = 0; i < added.listeners.size(); i++) {
                if (added.listeners.get(i).jsObjectName.equals(jsObjectName)) {
                    added.listeners.remove(i);
                    return;
                }
            }
        }
    }

    /** The scripts added to the web view, oldest first. */
    public static List<DocumentStartScript> getDocumentStartScripts(WebView webView) {
        synchronized (ADDED) {
            Added added = ADDED.get(webView);
            return added == null ? Collections.emptyList() : new ArrayList<>(added.scripts);
        }
    }

    /** The listeners added to the web view, oldest first. */
    public static List<ListenerRegistration> getWebMessageListeners(WebView webView) {
        synchronized (ADDED) {
            Added added = ADDED.get(webView);
            return added == null ? Collections.emptyList() : new ArrayList<>(added.listeners);
        }
    }

    private static Added added(WebView webView) {
        Added added = ADDED.get(webView);
        if (added == null) {
            added = new Added();
            ADDED.put(webView, added);
        }
        return added;
    }

    private static Set<String> copy(Set<String> rules) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(rules));
    }
}
