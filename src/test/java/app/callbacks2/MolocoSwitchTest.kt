/*
 * Checks mode-selected adapters against SDK-side objects under Robolectric. StringSupplier builds
 * log strings for modes 1 to 9, and a click listener starts a view intent for a landing URL. One
 * SwitchFunction mode forwards a URL to an MRAID controller, and another fills a bid-token
 * request. In the MRAID test the controller's event flow is collected on an unconfined scope
 * started undispatched, so the collector is already subscribed before the first invoke. The scope
 * is cancelled in finally so the endless collect ends.
 */
package app.callbacks2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.callbacks3.SwitchFunction
import com.moloco.sdk.internal.services.bidtoken.g_2 as BidTokenService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.MediaBridge
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c_2 as MraidRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.w_2 as MraidController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.x_2 as MraidEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g_2 as ClickThroughUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Moloco modes: log strings, click-throughs and the bid token request. */
@RunWith(RobolectricTestRunner::class)
class MolocoSwitchTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun callbackStringsNameTheirCallback() {
        val expected = listOf(
            "handleJsCommand - x", "Callback - onOpen: x", "Callback - onExpand: x",
            "Callback - onOpenPrivacySheet: x", "Callback - onPlayVideo: x",
            "Callback - onCalendarEvent: x", "Callback - onStorePicture: x", "x", "handleJsCommand - x",
        )
        // Modes 1 to 9 map in order to the list above. Mode 8 returns the argument bare, and mode
        // 9 repeats mode 1's prefix.
        assertEquals(expected, (1..9).map { StringSupplier("x", it).invoke() })
    }

    @Test
    fun clickThroughOpensTheLinkAndReachesTheMraidController() {
        // Mode 2 is expected to start an ACTION_VIEW intent for the URL. Robolectric records it on
        // the application instead of launching anything.
        SwitchClickListener(2, ClickThroughUi(MediaBridge(app)), "https://ad.example/land")
            .onClick(View(app))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://ad.example/land"), intent.data)

        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            val controller = MraidController(scope)
            val events = mutableListOf<MraidEvent>()
            scope.launch(start = CoroutineStart.UNDISPATCHED) { controller.events.collect { events += it } }
            val clicked = mutableListOf<String>()
            // Without a click listener the event still goes out.
            SwitchFunction(MraidRenderer(controller), 24).invoke("https://a")
            // The listener d is set only after the first invoke. So the first URL reaches the
            // event flow but not the clicked list.
            controller.d = MraidController.ClickListener { clicked += it }
            SwitchFunction(MraidRenderer(controller), 24).invoke("https://b")
            // Each invoke emits one ClickThrough whether or not a listener is set; only the second
            // URL reaches the listener.
            assertEquals(listOf(MraidEvent.ClickThrough, MraidEvent.ClickThrough), events)
            assertEquals(listOf("https://b"), clicked)
        } finally {
            // Cancelling ends the collecting coroutine, which would otherwise stay suspended on
            // the flow.
            scope.cancel()
        }
    }

    @Test
    fun bidTokenRequestCarriesTheSdkVersionAndTheServiceValue() {
        // c is filled first so the test can show that mode 22 resets it to null. At the same time
        // a gets the version string and b the service's config value.
        val request = qq.o().apply { c = "stale" }
        SwitchFunction(BidTokenService(BidTokenService.Config("device-info")), 22).invoke(request)
        assertEquals("4.8.1", request.a)
        assertEquals("device-info", request.b)
        assertNull(request.c)
    }
}
