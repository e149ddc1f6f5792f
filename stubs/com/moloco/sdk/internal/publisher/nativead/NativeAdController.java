// Stand-in for the Moloco SDK's native ad controller (an ad SDK that cannot be had here): it loads
// a native ad of one placement from a bid response and renders it. Its suspending steps are
// written out by hand; each keeps its state across a suspension in the app's continuation for it
// (the sign bit of stateBits marks a continuation that comes back to go on).
package com.moloco.sdk.internal.publisher.nativead;

import android.view.View;

import com.moloco.sdk.acm.AcmComponent;
import com.moloco.sdk.acm.AcmEvent;
import com.moloco.sdk.internal.AdLoadError;
import com.moloco.sdk.internal.ortb.model.Bid;
import com.moloco.sdk.internal.ortb.model.BidExtData;
import com.moloco.sdk.internal.publisher.AdLoadCallback;
import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel;
import com.moloco.sdk.internal.publisher.nativead.ui.NativeAdContainer;
import com.moloco.sdk.internal.publisher.nativead.ui.NativeAdState;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.RenderedAd;

import io.bidmachine.h1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Loads and renders the native ads of one placement. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NativeAdController {

    private static final String RESUME_ERROR = "call to 'resume' before 'invoke' with coroutine";

    public final String placementId;
    /** Hears how each load ends. */
    public final AdLoadCallback callback;
    /** Fetches a medium of the ad: a suspend function of its URL that gives true once fetched. */
    public final Function2 loadMedia;
    /** Where load outcomes are reported to the callback. */
    public final CoroutineScope scope;
    /** The timeout of the current load, in milliseconds. */
    public long timeoutMillis;
    /** The ad loaded last, or null. */
    public NativeAdModel model;
    /** The timings of loads and parses (native_ad_load, native_ad_parse), oldest first. */
    public final List<AcmComponent> metrics = Collections.synchronizedList(new ArrayList<>());

    public NativeAdController(String placementId, AdLoadCallback callback, Function2 loadMedia, CoroutineScope scope) {
        this.placementId = placementId;
        this.callback = callback;
        this.loadMedia = loadMedia;
        this.scope = scope;
    }

    /** Loads the ad of bidResponse (loadAd) on the IO threads; gives the ad loaded, or null. */
    public Object startAd(String bidResponse, long timeoutMillis, Continuation continuation) {
        NativeAdStartContinuation state = continuation instanceof NativeAdStartContinuation
                && (((NativeAdStartContinuation) continuation).stateBits & Integer.MIN_VALUE) != 0
                ? (NativeAdStartContinuation) continuation : new NativeAdStartContinuation(this, continuation);
        if (state.stateBits < 0) {
            state.stateBits -= Integer.MIN_VALUE;
        }
        switch (state.stateBits) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.stateBits = 1;
                Function2 load = (scope, inner) -> loadAd(this, bidResponse, timeoutMillis, (Continuation) inner);
                return BuildersKt.withContext(Dispatchers.getIO(), load, state);
            case 1:
                ResultKt.throwOnFailure(state.result);
                return state.result;
            default:
                throw new IllegalStateException(RESUME_ERROR);
        }
    }

    /**
     * Reads the bid of bidResponse and loads its ad (fetchAd), timing it as native_ad_load. A
     * response without a bid is a failed load. Gives the ad loaded, or null.
     */
    public static Object loadAd(NativeAdController self, String bidResponse, long timeoutMillis, Continuation continuation) {
        LoadAdContinuation state = continuation instanceof LoadAdContinuation
                && (((LoadAdContinuation) continuation).stateBits & Integer.MIN_VALUE) != 0
                ? (LoadAdContinuation) continuation : new LoadAdContinuation(self, continuation);
        if (state.stateBits < 0) {
            state.stateBits -= Integer.MIN_VALUE;
        }
        Object loaded;
        switch (state.stateBits) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.placementId = self.placementId;
                state.loader = self;
                state.request = new AcmEvent("native_ad_load");
                Bid bid;
                try {
                    bid = Bid.fromResponse(bidResponse);
                } catch (Exception e) {
                    self.report(new NativeAdDisplayJob(self.callback,
                            new AdLoadError(self.placementId, "No bid in the response: " + e.getMessage()), null, null));
                    loaded = null;
                    break;
                }
                state.stateBits = 1;
                loaded = self.fetchAd(self.callback, bid, bid.ext, timeoutMillis, state);
                if (loaded == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return loaded;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                loaded = state.result;
                break;
            default:
                throw new IllegalStateException(RESUME_ERROR);
        }
        state.loader.metrics.add(state.request.toEvent());
        return loaded;
    }

    /**
     * Parses the ad of the bid (parseAd) and reports to callback: loaded (with the bid's price and
     * source) or failed (with adMarkup, the bid's extension). Gives the ad loaded, or null.
     */
    public Object fetchAd(AdLoadCallback callback, Bid response, BidExtData adMarkup, long timeoutMillis,
            Continuation continuation) {
        NativeAdFetchContinuation state = continuation instanceof NativeAdFetchContinuation
                && (((NativeAdFetchContinuation) continuation).stateBits & Integer.MIN_VALUE) != 0
                ? (NativeAdFetchContinuation) continuation : new NativeAdFetchContinuation(this, continuation);
        if (state.stateBits < 0) {
            state.stateBits -= Integer.MIN_VALUE;
        }
        Object parsed;
        switch (state.stateBits) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                this.timeoutMillis = timeoutMillis;
                state.callback = callback;
                state.response = response;
                state.adMarkup = adMarkup;
                state.stateBits = 1;
                parsed = parseAd(response.adm, this, callback, response, state);
                if (parsed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return parsed;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                parsed = state.result;
                break;
            default:
                throw new IllegalStateException(RESUME_ERROR);
        }
        if (parsed instanceof NativeAdModel) {
            model = (NativeAdModel) parsed;
            report(new NativeAdReportJob(state.callback, this, (Bid) state.response, this.timeoutMillis, null));
        } else {
            report(new NativeAdDisplayJob(state.callback,
                    new AdLoadError(placementId, "The native ad markup could not be parsed"), state.adMarkup, null));
        }
        return parsed;
    }

    /**
     * Parses the native markup with owner's media fetcher and timeout (h1_2.n0), timing it as
     * native_ad_parse. Gives the NativeAdModel, or null.
     */
    public static Object parseAd(String markup, NativeAdController owner, AdLoadCallback callback, Bid response,
            Continuation continuation) {
        NativeAdParseContinuation state = continuation instanceof NativeAdParseContinuation
                && (((NativeAdParseContinuation) continuation).stateBits & Integer.MIN_VALUE) != 0
                ? (NativeAdParseContinuation) continuation : new NativeAdParseContinuation(owner, continuation);
        if (state.stateBits < 0) {
            state.stateBits -= Integer.MIN_VALUE;
        }
        Object parsed;
        switch (state.stateBits) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.callback = callback;
                state.response = response;
                state.request = new AcmEvent("native_ad_parse");
                state.stateBits = 1;
                parsed = h1_2.n0(markup, owner.loadMedia, owner.timeoutMillis, state);
                if (parsed == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return parsed;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                parsed = state.result;
                break;
            default:
                throw new IllegalStateException(RESUME_ERROR);
        }
        state.owner.metrics.add(state.request.toEvent());
        return parsed;
    }

    /**
     * Renders the loaded ad's video into view: uiState gets the rendered ad, muted at first, on the
     * main thread (updateState), then the view is shown. Gives the view, or null when the ad has no
     * video.
     */
    public static Object renderAd(NativeAdController owner, NativeAdModel adData, NativeAdContainer view,
            NativeAdState uiState, Continuation continuation) {
        NativeAdRenderContinuation state = continuation instanceof NativeAdRenderContinuation
                && (((NativeAdRenderContinuation) continuation).stateBits & Integer.MIN_VALUE) != 0
                ? (NativeAdRenderContinuation) continuation : new NativeAdRenderContinuation(owner, continuation);
        if (state.stateBits < 0) {
            state.stateBits -= Integer.MIN_VALUE;
        }
        switch (state.stateBits) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                if (adData.video == null) {
                    return null;
                }
                state.adData = adData;
                state.view = view;
                state.stateBits = 1;
                Object updated = owner.updateState(uiState, new RenderedAd(adData.video, true),
                        Dispatchers.getMain(), state);
                if (updated == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return updated;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(state.result);
                break;
            default:
                throw new IllegalStateException(RESUME_ERROR);
        }
        ((View) state.view).setVisibility(View.VISIBLE);
        return state.view;
    }

    /** Puts ad into uiState on uiContext (the UI reads the state on the main thread). */
    public Object updateState(NativeAdState uiState, RenderedAd ad, CoroutineContext uiContext, Continuation continuation) {
        NativeAdStateContinuation state = continuation instanceof NativeAdStateContinuation
                && (((NativeAdStateContinuation) continuation).stateBits & Integer.MIN_VALUE) != 0
                ? (NativeAdStateContinuation) continuation : new NativeAdStateContinuation(this, continuation);
        if (state.stateBits < 0) {
            state.stateBits -= Integer.MIN_VALUE;
        }
        switch (state.stateBits) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.stateBits = 1;
                Function2 update = (scope, inner) -> {
                    uiState.renderedAd = ad;
                    return Unit.INSTANCE;
                };
                return BuildersKt.withContext(uiContext, update, state);
            case 1:
                ResultKt.throwOnFailure(state.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(RESUME_ERROR);
        }
    }

    /** Runs a report job (a suspending lambda) in scope. */
    private void report(Function2 job) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
    }
}
