// Stand-in for BidMachine's helpers under their R8 name: view and window helpers, the
// subtitle-to-cues helper of its bundled media3, the executor of its background work, Compose's
// composable lambda factories and Canvas, the Moloco SDK's native ad markup parser, the mediation
// test suite's event log, DT Exchange's error wrapper and Kotlin's range helper 'until', which R8
// put under the same name.
package io.bidmachine;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import com.moloco.sdk.internal.publisher.nativead.model.Asset;
import com.moloco.sdk.internal.publisher.nativead.model.ImageAsset;
import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel;
import com.moloco.sdk.internal.publisher.nativead.model.TextAsset;
import com.moloco.sdk.internal.publisher.nativead.model.VideoAsset;
import com.moloco.sdk.internal.publisher.nativead.parser.AssetParseState;
import com.moloco.sdk.internal.publisher.nativead.parser.PlacementParseState;
import com.moloco.sdk.internal.publisher.nativead.parser.ResponseParseState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ModifierKt;

import kotlinx.coroutines.TimeoutKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.functional2.ValueConsumer;
import logging.Event;
import reporting.ErrorReason;
import g1.f_2;
import subtitle.CuesWithTiming;
import subtitle.OutputOptions;
import text.Cue;
import webvtt.WebvttSubtitle;
import z0.Composer;
import z0.ComposerImpl;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class h1_2 {

    private static final cq.a BACKGROUND = new cq.a(Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "BidMachine");
        thread.setDaemon(true);
        return thread;
    }));

    /** The source of the executor BidMachine's background work runs on (a cq.a). */
    public static cq.c_2 U0() {
        return BACKGROUND;
    }

    /** Whether the activity's screen has a display cutout (a notch). */
    public static boolean a1(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }

    /** Shows activity full screen: its status and navigation bars are hidden. */
    public static void c0(Activity activity) {
        WindowInsetsController controller = activity.getWindow().getInsetsController();
        if (controller != null) {
            controller.hide(WindowInsets.Type.systemBars());
        }
    }

    /** The display metrics of context's resources (density for dp sizes). */
    public static DisplayMetrics V0(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** A new handler that runs what is posted to it on the main (UI) thread. */
    public static Handler O() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Parses OpenRTB native markup ({"native":{...}} or the native object itself) into a
     * NativeAdModel: its assets (V) and the VAST of its video asset. loadMedia is a suspend
     * function of a URL that gives true once it has fetched the media; each image must be fetched
     * within timeoutMillis. Gives null when the markup is not JSON or a required asset could not
     * be parsed. Suspends while the assets are parsed; PlacementParseState keeps the VAST and the
     * timeout meanwhile.
     */
    public static Object n0(String markup, Function2 loadMedia, long timeoutMillis, Continuation continuation) {
        PlacementParseState state;
        if (continuation instanceof PlacementParseState
                && (((PlacementParseState) continuation).stateBits & Integer.MIN_VALUE) != 0) {
            state = (PlacementParseState) continuation;
            state.stateBits -= Integer.MIN_VALUE;
        } else {
            state = new PlacementParseState(continuation);
        }
        Object parsed;
        switch (state.stateBits) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                JSONObject root;
                try {
                    root = new JSONObject(markup);
                } catch (JSONException e) {
                    return null;
                }
                JSONObject nativeAd = root.has("native") ? root.optJSONObject("native") : root;
                JSONArray assets = nativeAd != null ? nativeAd.optJSONArray("assets") : null;
                if (assets == null) {
                    assets = new JSONArray();
                }
                for (int i = 0; i < assets.length() && state.layout == null; i++) {
                    JSONObject video = assets.optJSONObject(i) != null ? assets.optJSONObject(i).optJSONObject("video") : null;
                    state.layout = video != null ? VastData.parse(video.optString("vasttag")) : null;
                }
                state.timeoutMillis = timeoutMillis;
                state.stateBits = 1;
                parsed = V(assets, loadMedia, timeoutMillis, state);
                if (parsed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return parsed;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                parsed = state.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        if (parsed == null) {
            return null;
        }
        state.model = new NativeAdModel((List<Asset>) parsed, state.layout);
        return state.model;
    }

    /**
     * Parses the assets of native markup in order (m0), fetching each image with loadMedia within
     * timeoutMillis. Gives the list of assets, leaving out those that could not be parsed, or null
     * when one of those was required. Suspends while an image is fetched; ResponseParseState keeps
     * the assets so far, the timeout and the assets left (in result) meanwhile.
     */
    public static Object V(JSONArray assets, Function2 loadMedia, long timeoutMillis, Continuation continuation) {
        ResponseParseState state;
        if (continuation instanceof ResponseParseState
                && (((ResponseParseState) continuation).stateBits & Integer.MIN_VALUE) != 0) {
            state = (ResponseParseState) continuation;
            state.stateBits -= Integer.MIN_VALUE;
        } else {
            state = new ResponseParseState(continuation);
        }
        Object parsed;
        switch (state.stateBits) {
            case 0:
                ResultKt.throwOnFailure(state.result2);
                state.assets = new ArrayList<Asset>();
                state.timeoutMillis = timeoutMillis;
                // Each fetch gives up (null) once the timeout has passed.
                Function2 fetchInTime = (url, fetch) -> TimeoutKt.withTimeoutOrNull(timeoutMillis,
                        (scope, inner) -> loadMedia.invoke(url, inner), (Continuation) fetch);
                state.result = new AssetsLeft(assets, fetchInTime);
                parsed = AssetsLeft.NONE;
                break;
            case 1:
                ResultKt.throwOnFailure(state.result2);
                parsed = state.result2;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        AssetsLeft left = (AssetsLeft) state.result;
        while (true) {
            if (parsed == null && left.current.optInt("required") == 1) {
                return null;
            } else if (parsed instanceof Asset) {
                state.assets.add(parsed);
            }
            if (left.next >= left.assets.length()) {
                return state.assets;
            }
            left.current = left.assets.optJSONObject(left.next++);
            if (left.current == null) {
                left.current = new JSONObject();
            }
            state.stateBits = 1;
            parsed = m0(left.current, left.fetch, state);
            if (parsed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return parsed;
            }
        }
    }

    /** The assets V has still to parse, and how it fetches images. */
    private static final class AssetsLeft {
        static final Object NONE = new Object();
        final JSONArray assets;
        final Function2 fetch;
        int next;
        JSONObject current;

        AssetsLeft(JSONArray assets, Function2 fetch) {
            this.assets = assets;
            this.fetch = fetch;
        }
    }

    /**
     * Parses one asset of native markup: a "title" (its text) or "data" (its value) gives a
     * TextAsset, a "video" a VideoAsset of the media file its VAST tag names, an "img" an
     * ImageAsset once loadMedia has fetched its URL (true). Gives null for an image not fetched, a
     * video without media and any other kind. Suspends in loadMedia; AssetParseState keeps the
     * image asset meanwhile.
     */
    public static Object m0(JSONObject asset, Function2 loadMedia, Continuation continuation) {
        AssetParseState state;
        if (continuation instanceof AssetParseState
                && (((AssetParseState) continuation).stateBits & Integer.MIN_VALUE) != 0) {
            state = (AssetParseState) continuation;
            state.stateBits -= Integer.MIN_VALUE;
        } else {
            state = new AssetParseState(continuation);
        }
        Object fetched;
        switch (state.stateBits) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                int id = asset.optInt("id");
                boolean required = asset.optInt("required") == 1;
                JSONObject part;
                if ((part = asset.optJSONObject("title")) != null) {
                    return new TextAsset(id, required, part.optString("text"));
                } else if ((part = asset.optJSONObject("data")) != null) {
                    return new TextAsset(id, required, part.optString("value"));
                } else if ((part = asset.optJSONObject("video")) != null) {
                    VastData vast = VastData.parse(part.optString("vasttag"));
                    return vast != null ? new VideoAsset(id, required, vast.mediaUrl) : null;
                } else if ((part = asset.optJSONObject("img")) == null) {
                    return null;
                }
                state.asset = new ImageAsset(id, required, part.optString("url"));
                state.stateBits = 1;
                fetched = loadMedia.invoke(state.asset.url, state);
                if (fetched == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return fetched;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                fetched = state.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Boolean.TRUE.equals(fetched) ? state.asset : null;
    }

    /**
     * Compose's rememberComposableLambda: the composable lambda remembered under key in the
     * composition, made on the first call; later calls swap block in.
     */
    public static f_2 E0(Composer composer, int key, kotlin.Function<?> block) {
        ComposerImpl composition = (ComposerImpl) composer;
        f_2 lambda = (f_2) composition.remembered(key);
        if (lambda == null) {
            lambda = new f_2(key, true, block);
            composition.remember(key, lambda);
        } else {
            lambda.block = block;
        }
        return lambda;
    }

    /**
     * Compose Foundation's Canvas(modifier, onDraw): an element that draws with onDraw, shown
     * under the modifier's test tag, or "Canvas".
     */
    public static void P(Modifier modifier, Function1 onDraw, Composer composer, int changed) {
        Object tag = ModifierKt.setting(modifier, "testTag");
        ((ComposerImpl) composer).emit(tag != null ? (String) tag : "Canvas", onDraw, null);
    }

    /** Compose's composableLambdaInstance: a composable lambda made outside composition. */
    public static f_2 F0(int key, kotlin.Function<?> block, boolean tracked) {
        return new f_2(key, tracked, block);
    }

    /**
     * Hands the cues of a subtitle to output, one CuesWithTiming for each span between two event
     * times in which cues are shown. The spans from outputOptions.startTimeUs on come first (cues
     * already shown at that time as a span starting there); with outputAllCues the spans before it
     * follow, the one cut at the start time ending there.
     */
    public static void P1(WebvttSubtitle subtitle, OutputOptions outputOptions, ValueConsumer output) {
        int count = subtitle.getEventTimeCount();
        long startTimeUs = outputOptions.startTimeUs;
        // -9223372036854775807 is the unset time: everything is handed out from the first event on.
        int startIndex = 0;
        if (startTimeUs != -9223372036854775807L) {
            int next = subtitle.getNextEventTimeIndex(startTimeUs);
            startIndex = next == -1 ? count : next;
            if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
                startIndex--;
            }
        }
        boolean startsInsideCue = false;
        if (startTimeUs != -9223372036854775807L && startIndex < count) {
            long firstEventTimeUs = subtitle.getEventTime(startIndex);
            List<Cue> cuesAtStart = subtitle.getCues(startTimeUs);
            if (!cuesAtStart.isEmpty() && startTimeUs < firstEventTimeUs) {
                output.accept(new CuesWithTiming(cuesAtStart, startTimeUs, firstEventTimeUs - startTimeUs));
                startsInsideCue = true;
            }
        }
        for (int index = startIndex; index < count; index++) {
            outputEvent(subtitle, index, output);
        }
        if (outputOptions.outputAllCues) {
            int endIndex = startsInsideCue ? startIndex - 1 : startIndex;
            for (int index = 0; index < endIndex; index++) {
                outputEvent(subtitle, index, output);
            }
            if (startsInsideCue) {
                long cutStartUs = subtitle.getEventTime(endIndex);
                output.accept(new CuesWithTiming(subtitle.getCues(cutStartUs), cutStartUs, startTimeUs - cutStartUs));
            }
        }
    }

    /** The cues shown from one event time up to the next, when there are any and the span is not empty. */
    private static void outputEvent(WebvttSubtitle subtitle, int index, ValueConsumer output) {
        long startUs = subtitle.getEventTime(index);
        List<Cue> cues = subtitle.getCues(startUs);
        if (cues.isEmpty() || index + 1 >= subtitle.getEventTimeCount()) {
            return;
        }
        long durationUs = subtitle.getEventTime(index + 1) - startUs;
        if (durationUs > 0) {
            output.accept(new CuesWithTiming(cues, startUs, durationUs));
        }
    }

    /** The mediation test suite's events (requests, shows) logged so far, oldest first. */
    public static final List<Event> suiteEvents = Collections.synchronizedList(new ArrayList<>());

    /**
     * Logs an event of the mediation test suite: it is kept in suiteEvents and written to logcat
     * with the app's package; the stand-in sends it nowhere.
     */
    public static void g1(Event event, Context context) {
        suiteEvents.add(event);
        Log.d("MediationTestSuite", context.getPackageName() + " " + event.getEventType() + " " + event.getParameters());
    }

    /** DT Exchange's error wrapper (also under this name): the failure, named by its reason. */
    public static Exception i0(Throwable cause, ErrorReason reason) {
        return new Exception(reason.name(), cause);
    }

    /** Kotlin's from until to: the ints from from up to, not including, to. */
    public static IntRange Y1(int from, int to) {
        return RangesKt.until(from, to);
    }
}
