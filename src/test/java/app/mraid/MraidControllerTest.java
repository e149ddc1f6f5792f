/*
 * Tests how MraidController turns MRAID commands, a name plus a string map of parameters, into
 * calls on an MraidAdViewListener and a click callback. It also checks how view state changes
 * reach the ad's web view as mraid JavaScript. Each test builds an MraidAdView through adView()
 * and drives its controller. Most listener methods and the click callback append to told, so
 * assertions on that list check both the order of events and their absence. TaggedHandler is
 * tested as the route from page URLs into the same command handling.
 */
package app.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.core2.TaggedHandler;
import app.errors.RenderError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MraidControllerTest {

    private final List<String> told = new ArrayList<>();

    private final MraidAdViewListener listener = new MraidAdViewListener() {
        @Override
        public void onLoaded(MraidAdView adView) {
            told.add("loaded");
        }

        @Override
        public void onLoadFailed(MraidAdView adView, RenderError error) {
            told.add("load failed");
        }

        @Override
        public void onShowFailed(MraidAdView adView, RenderError error) {
            told.add("show failed");
        }

        @Override
        public void onError(MraidAdView adView, RenderError error) {
            told.add("error");
        }

        @Override
        public void onOpen(MraidAdView adView, String url) {
            told.add("open " + url);
        }

        @Override
        public void onClose(MraidAdView adView) {
            told.add("close");
        }

        @Override
        public void onPlayVideo(MraidAdView adView, String url) {
            told.add("play " + url);
        }

        @Override
        public boolean isTwoPartExpandBlocked(MraidAdView adView) {
            // Both expansion queries answer true without recording anything, so they leave no
            // trace in told.
            return true;
        }

        @Override
        public boolean onExpandRequested(MraidAdView adView, MraidWebView webView, ResizeProperties properties, boolean useCustomClose) {
            return true;
        }

        @Override
        public void onExpanded(MraidAdView adView) {
            told.add("expanded");
        }

        @Override
        public void onOrientationPropertiesChanged(MraidAdView adView, ResizeProperties properties) {
            told.add("orientation " + properties.allowOrientationChange + " " + properties.forceOrientation);
        }

        @Override
        public void onStorePicture(MraidAdView adView, String featureUrl) {
            told.add("store " + featureUrl);
        }

        @Override
        public void onCreateCalendarEvent(MraidAdView adView, String featureUrl) {
            told.add("calendar " + featureUrl);
        }

        @Override
        public void onUseCustomCloseChanged(MraidAdView adView) {
            told.add("custom close");
        }

        @Override
        public void onOpenPrivacySheet(MraidAdView adView, String url) {
            told.add("privacy " + url);
        }
    };

    private MraidAdView adView(PlacementType placement) {
        // The last argument records "click" in told, so clicks interleave with listener events in
        // one list.
        return new MraidAdView(RuntimeEnvironment.getApplication(), "https://ads.example/", placement, 1000L,
                listener, url -> true, () -> told.add("click"));
    }

    /**
     * Reads the strings as key then value; an odd count throws ArrayIndexOutOfBoundsException on
     * the missing value, and a repeated key keeps the later value.
     */
    private static HashMap<String, String> params(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void commandsReachTheAdViewListener() {
        MraidController controller = adView(PlacementType.INTERSTITIAL).controller;

        // The url parameter is percent-decoded before it reaches onPlayVideo.
        controller.handleCommand("playVideo", params("url", "https%3A%2F%2Fcdn.example%2Fv.mp4"));
        // forceOrientation "landscape" reaches the listener as the number 1, and "false" as a
        // boolean.
        controller.handleCommand("setOrientationProperties", params("allowOrientationChange", "false", "forceOrientation", "landscape"));
        controller.handleCommand("storePicture", params("url", "https://cdn.example/p.png"));
        controller.handleCommand("close", params());
        // An unknown command adds nothing to told and does not throw.
        controller.handleCommand("unknownCommand", params());

        assertEquals(List.of("play https://cdn.example/v.mp4", "orientation false 1", "click",
                "store storePicture://mraid?url=https%3A%2F%2Fcdn.example%2Fp.png", "close"), told);
    }

    @Test
    public void videoUrlWithABrokenEscapeIsIgnored() {
        MraidController controller = adView(PlacementType.INTERSTITIAL).controller;

        // %2. is not a valid escape, so onPlayVideo is not called, and nothing is thrown out of
        // handleCommand.
        controller.handleCommand("playVideo", params("url", "https%3A%2F%2Fcdn.example%2Fv%2.mp4"));

        assertTrue(told.isEmpty());
    }

    @Test
    public void openNeedsATapFirst() {
        MraidController controller = adView(PlacementType.INLINE).controller;

        // With no prior touch on the view, the open command produces neither an open event nor a
        // click.
        controller.handleCommand("open", params("url", "https://shop.example"));
        assertTrue(told.isEmpty());
    }

    @Test
    public void mraidUrlsFromThePageBecomeCommands() {
        MraidController controller = adView(PlacementType.INLINE).controller;
        TaggedHandler handler = new TaggedHandler(controller);

        assertTrue(handler.handleUrl("mraid://close"));
        assertFalse(handler.handleUrl("https://ads.example/next"));
        assertEquals(List.of("close"), told);
    }

    @Test
    public void stateChangesRunAsMraidJavaScript() {
        MraidController controller = adView(PlacementType.INLINE).controller;

        // The controller calls evaluateJavascript on its web view, whose Robolectric shadow keeps
        // the last script, so each assertion sees the call just made.
        controller.fireViewableChangeEvent(true);
        assertEquals("mraid.fireViewableChangeEvent(true);", shadowOf(controller.webView).getLastEvaluatedJavascript());
        // ViewState.EXPANDED is sent as the lowercase string 'expanded'.
        controller.setViewState(ViewState.EXPANDED);
        assertEquals("mraid.fireStateChangeEvent('expanded');", shadowOf(controller.webView).getLastEvaluatedJavascript());
    }
}
