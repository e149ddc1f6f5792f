/*
 * Tests how ScriptInjector registers scripts on an MraidWebView through WebViewCompat. It checks
 * the document start scripts and web message listeners added, their origin rules, and the names
 * reported as injected. JUnit makes a new instance per test method, so each test gets its own web
 * view and injector.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.webkit.WebViewCompat;

import app.mraid.MraidWebView;
import app.overlay.EventType;
import app.overlay.ScriptDefinition;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScriptInjectorTest {

    private final MraidWebView webView = new MraidWebView(RuntimeEnvironment.getApplication());
    private final ScriptInjector injector = new ScriptInjector(webView);

    @Test
    public void localScriptIsAddedForItsOriginWithItsListener() {
        // With the fourth argument true and a listener name, both the script and the listener are
        // expected to be limited to the given origin. The listener name is recorded as injected.
        injector.inject("https://ads.example", new ScriptDefinition("mraid", "window.mraid = {};", EventType.DOCUMENT_START, true, "mraidBridge"));

        List<WebViewCompat.DocumentStartScript> scripts = WebViewCompat.getDocumentStartScripts(webView);
        assertEquals("window.mraid = {};", scripts.get(0).script);
        assertEquals(Set.of("https://ads.example"), scripts.get(0).allowedOriginRules);
        WebViewCompat.ListenerRegistration listener = WebViewCompat.getWebMessageListeners(webView).get(0);
        assertEquals("mraidBridge", listener.jsObjectName);
        assertEquals(Set.of("https://ads.example"), listener.allowedOriginRules);
        assertEquals(Set.of("mraidBridge"), injector.getInjectedScripts());
    }

    @Test
    public void originSetFollowsTheScriptAndReadyScriptsWaitForTheDom() {
        injector.inject(null, new ScriptDefinition("a", "a();", EventType.DOCUMENT_START, true, null));
        injector.inject("https://ads.example", new ScriptDefinition("b", "b();", EventType.DOCUMENT_READY, false, null));

        List<WebViewCompat.DocumentStartScript> scripts = WebViewCompat.getDocumentStartScripts(webView);
        assertEquals(Set.of("https://localhost"), scripts.get(0).allowedOriginRules);
        assertEquals(Set.of("*"), scripts.get(1).allowedOriginRules);
        // A DOCUMENT_READY script is still added at document start, wrapped in code that waits for
        // DOMContentLoaded.
        assertTrue(scripts.get(1).script.contains("DOMContentLoaded"));
        // Without a listener name, no message listener is added and nothing is recorded as
        // injected.
        assertTrue(WebViewCompat.getWebMessageListeners(webView).isEmpty());
        assertTrue(injector.getInjectedScripts().isEmpty());
    }
}
