/*
 * Tests NativeAdController's load and render. Helpers build bid response JSON whose "adm" holds
 * the native markup as a string. load runs startAd inside runBlocking with an image-fetch function
 * and a timeout. The tests then check the parsed model, what AdLoadCallbackImpl received and the
 * metric names, on loads that succeed, drop optional assets or fail. The last test renders a
 * loaded model into a view and state, with a hand-written continuation and the main looper.
 */
package com.moloco.sdk.internal.publisher.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.moloco.sdk.acm.AcmComponent;
import com.moloco.sdk.internal.publisher.AdLoadCallbackImpl;
import com.moloco.sdk.internal.publisher.nativead.model.Asset;
import com.moloco.sdk.internal.publisher.nativead.model.ImageAsset;
import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel;
import com.moloco.sdk.internal.publisher.nativead.model.TextAsset;
import com.moloco.sdk.internal.publisher.nativead.model.VideoAsset;
import com.moloco.sdk.internal.publisher.nativead.ui.NativeAdContainer;
import com.moloco.sdk.internal.publisher.nativead.ui.NativeAdState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Moloco native ad load as the SDK's controller (stand-in) runs it: startAd reads the bid,
 * parses the native markup (the parser states of h1_2) and reports through the app's report job
 * (loaded) or display job (failed).
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdControllerTest {

    /**
     * One MediaFile URL, which the tests expect as both the video asset's url and the model's
     * media url.
     */
    private static final String VAST = "<VAST><Ad><InLine><Creatives><Creative><Linear><MediaFiles>"
            + "<MediaFile>https://cdn.example/ad.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives>"
            + "</InLine></Ad></VAST>";

    /**
     * Shared by every load in a test; the assertions read what it holds after the last load.
     */
    private final AdLoadCallbackImpl callback = new AdLoadCallbackImpl();
    /**
     * Synchronized because fetchElsewhere adds from Default-dispatcher threads while the test
     * thread later reads the list.
     */
    private final List<String> fetched = Collections.synchronizedList(new ArrayList<>());

    /**
     * Fetches an image on another dispatcher than the load's (IO), so the parse really suspends
     * and resumes.
     */
    private final Function2<Object, Object, Object> fetchElsewhere = (url, cont) -> BuildersKt.withContext(
            Dispatchers.getDefault(), (scope, inner) -> fetched.add((String) url), (Continuation<? super Boolean>) cont);

    /** Never fetches in time. */
    private final Function2<Object, Object, Object> fetchTooSlowly = (url, cont) -> DelayKt.delay(10_000L,
            (Continuation<? super kotlin.Unit>) cont);

    private NativeAdController controller;

    private static JSONObject asset(int id, boolean required, String kind, JSONObject body) throws Exception {
        // required is written as 1 or 0. kind is the key naming the asset type, such as "title",
        // "data", "img", "video" or "link".
        return new JSONObject().put("id", id).put("required", required ? 1 : 0).put(kind, body);
    }

    private static String bidResponse(JSONArray assets) throws Exception {
        // The markup is serialized to a string and stored under "adm", so it is parsed as JSON a
        // second time once the bid is read.
        String markup = new JSONObject().put("native", new JSONObject().put("assets", assets)).toString();
        // The price 1.25 and crid "c-7" are what the tests later expect as revenue and bid ext
        // data.
        JSONObject bid = new JSONObject().put("adm", markup).put("price", 1.25).put("ext", new JSONObject().put("crid", "c-7"));
        return new JSONObject().put("seatbid", new JSONArray().put(
                new JSONObject().put("seat", "moloco").put("bid", new JSONArray().put(bid)))).toString();
    }

    /**
     * Returns what startAd resumes with: the model on success, null on a failed load. controller
     * is kept in the field so its model and metrics can be read afterwards.
     */
    private Object load(String response, Function2<Object, Object, Object> loadMedia, long timeoutMillis) throws Exception {
        // The report jobs run in the caller's scope, so runBlocking returns once they have reported.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> {
            controller = new NativeAdController("native-placement", callback, loadMedia, (CoroutineScope) scope);
            return controller.startAd(response, timeoutMillis, (Continuation<Object>) cont);
        });
    }

    private List<String> metricNames() {
        List<String> names = new ArrayList<>();
        for (AcmComponent metric : controller.metrics) {
            names.add(metric.name);
        }
        return names;
    }

    @Test
    public void bidLoadsIntoTextImageAndVideoAssetsAndReportsPlacementPriceAndSource() throws Exception {
        JSONArray assets = new JSONArray()
                .put(asset(1, true, "title", new JSONObject().put("text", "Dragon Puzzle")))
                .put(asset(2, false, "data", new JSONObject().put("value", "Install")))
                .put(asset(3, true, "img", new JSONObject().put("url", "https://cdn.example/icon.png")))
                .put(asset(4, false, "video", new JSONObject().put("vasttag", VAST)));

        // The 2,000 ms timeout is also expected back as the callback's load timeout.
        NativeAdModel model = (NativeAdModel) load(bidResponse(assets), fetchElsewhere, 2_000L);

        List<Asset> parsed = model.assets;
        assertEquals("Dragon Puzzle", ((TextAsset) parsed.get(0)).text);
        assertTrue(parsed.get(0).required);
        assertEquals(2, parsed.get(1).id);
        assertEquals("Install", ((TextAsset) parsed.get(1)).text);
        assertEquals("https://cdn.example/icon.png", ((ImageAsset) parsed.get(2)).url);
        assertEquals("https://cdn.example/ad.mp4", ((VideoAsset) parsed.get(3)).url);
        assertEquals("https://cdn.example/ad.mp4", model.video.mediaUrl);
        // Only the image asset is fetched; the video's URL comes from its VAST, not from
        // loadMedia.
        assertEquals(List.of("https://cdn.example/icon.png"), fetched);
        assertSame(model, controller.model);

        assertEquals("native-placement", callback.loadedAd.adUnitId);
        assertEquals(1.25f, callback.loadedAd.revenue, 0f);
        assertEquals("moloco", callback.loadedAd.adSource);
        assertEquals(2_000L, callback.loadTimeoutMillis);
        assertEquals("c-7", callback.bidExtData.getString("crid"));
        // The parse metric is recorded before the load metric.
        assertEquals(List.of("native_ad_parse", "native_ad_load"), metricNames());
    }

    @Test
    public void optionalAssetsThatCannotBeReadAreLeftOutButAMissingRequiredOneFailsTheLoad() throws Exception {
        JSONObject image = new JSONObject().put("url", "https://cdn.example/slow.png");
        JSONArray optional = new JSONArray()
                .put(asset(1, false, "img", image))
                .put(asset(2, false, "video", new JSONObject().put("vasttag", "<VAST/>")))
                .put(asset(3, false, "link", new JSONObject()))
                .put(asset(4, true, "title", new JSONObject().put("text", "Dragon Puzzle")));

        // Traced: image 1 misses its 50 ms fetch, video 2's "<VAST/>" has no media file, and link
        // 3's body is empty. All three are optional and dropped, which leaves only required title
        // 4.
        NativeAdModel model = (NativeAdModel) load(bidResponse(optional), fetchTooSlowly, 50L);

        assertEquals(1, model.assets.size());
        assertEquals(4, model.assets.get(0).id);
        assertNull(model.video);
        assertEquals("native-placement", callback.loadedAd.adUnitId);

        // The same slow image, now required: it is dropped, so the whole load fails.
        Object failed = load(bidResponse(new JSONArray().put(asset(1, true, "img", image))), fetchTooSlowly, 50L);

        assertNull(failed);
        assertNull(callback.loadedAd);
        assertEquals("native-placement", callback.error.adUnitId);
        assertEquals("The native ad markup could not be parsed", callback.error.description);
        // The failure happens after a bid was found, so its ext is still passed on.
        assertEquals("c-7", callback.bidExtData.getString("crid"));
    }

    @Test
    public void responseWithoutBidIsReportedAsFailedLoad() throws Exception {
        // An empty seatbid has no bid at all: nothing is parsed, so there is no ext and only the
        // load metric.
        Object loaded = load("{\"seatbid\":[]}", fetchElsewhere, 1_000L);

        assertNull(loaded);
        // Passing the description as the message shows the actual text if the prefix does not
        // match.
        assertTrue(callback.error.description, callback.error.description.startsWith("No bid in the response"));
        assertNull(callback.bidExtData);
        assertEquals(List.of("native_ad_load"), metricNames());
    }

    /** The caller of a suspend function: keeps what it is resumed with. */
    static final class Caller implements Continuation<Object> {
        /**
         * Stays null until resumed, which is why the no-video case below checks renderAd's return
         * value instead.
         */
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    @Test
    public void renderPutsTheMutedVideoIntoTheUiStateOnTheMainThreadAndShowsTheView() throws Exception {
        JSONArray assets = new JSONArray().put(asset(1, true, "video", new JSONObject().put("vasttag", VAST)));
        NativeAdModel model = (NativeAdModel) load(bidResponse(assets), fetchElsewhere, 1_000L);
        NativeAdContainer view = new NativeAdContainer(RuntimeEnvironment.getApplication());
        // Starts GONE, so VISIBLE afterwards shows that renderAd made the view visible.
        view.setVisibility(View.GONE);
        NativeAdState state = new NativeAdState();
        Caller caller = new Caller();

        NativeAdController.renderAd(controller, model, view, state, caller);
        // The caller is resumed only once the main looper runs the queued work, so idle() must
        // come before reading caller.result.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(view, caller.result);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertSame(model.video, state.renderedAd.vast);
        // The rendered ad starts muted.
        assertTrue(state.renderedAd.muted);

        NativeAdModel withoutVideo = new NativeAdModel(List.of(), null);
        // A model without a video returns null from renderAd without needing the looper to run.
        assertNull(NativeAdController.renderAd(controller, withoutVideo, view, new NativeAdState(), new Caller()));
    }
}
