/*
 * Tests the ad renderer's web view and its helpers. A five-second timeout wraps each suspending
 * call, so a load that never ends fails the test instead of hanging it. The tests play a page load
 * by calling onPageFinished or onReceivedError on the web view client directly, then check what
 * awaitLoad, awaitError and the collector report. Other tests check that the autoplay policy sets
 * the media gesture setting, that a failure's description maps to a critical, non-retryable
 * network error kind, and that a persisted token reaches the transport.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.moloco.sdk.service_locator.PersistenceLocator;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.LoadError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.NetworkError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.AutoPlayPolicy;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.PersistentEventHandler;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportImpl;

import java.util.Map;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.TimeoutKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RendererTest {

    /**
     * Made from the application context; Robolectric's shadow of this view exposes the web view
     * client set on it.
     */
    private final RendererView view = new RendererView(RuntimeEnvironment.getApplication());

    /** Runs a suspending block to its end, failing after 5 s instead of waiting for ever. */
    private static Object run(Function2<CoroutineScope, Continuation, Object> block) throws InterruptedException {
        // withTimeout cancels the block with a timeout exception after 5000 ms, and runBlocking
        // rethrows that exception on the test thread.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> TimeoutKt.withTimeout(5000L, block, cont));
    }

    /** The web view reports to its client that loading the ad's page failed. */
    private void pageFails(int code, String description) {
        // The request is for the main frame, so the failure is of the page itself, not of a
        // sub-resource.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://ad.example/creative.html"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // The error goes straight to the client set on the view, with the code and description
        // given, as a failed load would deliver it.
        shadowOf(view).getWebViewClient().onReceivedError(view, request, new WebResourceError() {
            public int getErrorCode() { return code; }
            public CharSequence getDescription() { return description; }
        });
    }

    @Test
    public void autoplayPolicyDecidesWhetherMediaWaitsForATap() throws Exception {
        RendererController controller = new RendererController(view);

        // Each call suspends, so it runs inside the run helper; the setting is read only after the
        // call has returned.
        run((scope, cont) -> controller.updateMediaPlayback(AutoPlayPolicy.NO_USER_GESTURE_REQUIRED, cont));
        assertFalse(view.getSettings().getMediaPlaybackRequiresUserGesture());

        run((scope, cont) -> controller.updateMediaPlayback(AutoPlayPolicy.USER_GESTURE_REQUIRED, cont));
        assertTrue(view.getSettings().getMediaPlaybackRequiresUserGesture());
    }

    @Test
    public void awaitLoadWaitsForThePageToFinish() throws Exception {
        Object outcome = run((scope, cont) -> {
            // UNDISPATCHED runs awaitLoad up to its suspension before async returns, so it is
            // already waiting when onPageFinished is called below.
            Deferred<Object> loaded = BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.UNDISPATCHED, (s, c) -> view.awaitLoad(c));
            // Nothing has finished the page yet, so the load must still be pending.
            assertFalse(loaded.isCompleted());
            shadowOf(view).getWebViewClient().onPageFinished(view, "https://ad.example/creative.html");
            return loaded.await(cont);
        });
        // A finished page yields (true, null): success and no error.
        assertEquals(new Pair<>(true, null), outcome);
    }

    @Test
    public void pageFailureEndsTheLoadWithItsErrorWhoseKindIsCritical() throws Exception {
        // The failure is reported before anything waits, so each later wait must still see it.
        pageFails(WebViewClient.ERROR_FAILED_SSL_HANDSHAKE, "net::ERR_CERT_AUTHORITY_INVALID");

        // awaitError returns the error recorded from the client callback, carrying the description
        // passed in.
        LoadError error = (LoadError) run((scope, cont) -> view.awaitError(cont));
        assertEquals("net::ERR_CERT_AUTHORITY_INVALID", error.description);
        // After a failure, awaitLoad and the collector both give (false, error) with this same
        // error, and Pair equality compares both parts.
        assertEquals(new Pair<>(false, error), run((scope, cont) -> view.awaitLoad(cont)));
        assertEquals(new Pair<>(false, error), run((scope, cont) -> new RendererCollector(view).collect(cont)));

        // getValue yields a map from error description to its kind; the description reported above
        // must be one of its keys.
        NetworkError kind = ((Map<String, NetworkError>) NetworkError.defaultError.getValue()).get(error.description);
        assertTrue(kind.critical);
        assertFalse(kind.retryable);
    }

    @Test
    public void persistedTokenGoesToTheSdkTransport() throws Exception {
        // The transport comes from the SDK's locator and is cast to the implementation so that its
        // sent collection can be read.
        PersistentTransportImpl transport = (PersistentTransportImpl) PersistenceLocator.getTransport();
        // join waits for the persist job to end before the sent collection is checked.
        run((scope, cont) -> new PersistentEventHandler(transport, scope)
                .persist("imp-token-1").join(cont));
        try {
            assertTrue(transport.sent.contains("imp-token-1"));
        } finally {
            // The token is removed whatever the outcome, because the transport comes from the
            // shared locator and would keep the token for later tests.
            transport.sent.remove("imp-token-1");
        }
    }
}
