// Stand-in for the Moloco SDK's entry point (an ad SDK that cannot be had here). Its init runs the
// SDK's init service, which has no server to reach here and so fails; without a server there is
// no bid token either, and ad objects are made only once an init has succeeded.
package com.moloco.sdk.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.moloco.sdk.acm.RecordingService;
import com.moloco.sdk.acm.recorder.EventRecorderImpl;
import com.moloco.sdk.internal.services.init.InitErrorResult;
import com.moloco.sdk.internal.services.init.InitService;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class Moloco {

    /** Whether an init has succeeded. */
    private static volatile boolean initialized;

    /** The privacy setting the SDK's requests carry: whether the user is age restricted. */
    public static volatile boolean isAgeRestrictedUser;

    private Moloco() {
    }

    /**
     * Starts the SDK with the app key for the mediation (the init service; its metrics are kept
     * in a recording service) and tells the listener, in a main-looper message, how it went:
     * SUCCESS, or FAILURE described by the init's error type or exception.
     */
    public static void initialize(String appKey, MediationInfo mediationInfo, MolocoInitializationListener listener) {
        Continuation<Object> whenDone = new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                report(result, listener);
            }
        };
        Object result;
        try {
            result = new InitService().initialize(appKey, mediationInfo, new EventRecorderImpl(new RecordingService()), whenDone);
        } catch (RuntimeException e) {
            result = ResultKt.createFailure(e);
        }
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            report(result, listener);
        }
    }

    private static void report(Object result, MolocoInitializationListener listener) {
        MolocoInitStatus status;
        try {
            ResultKt.throwOnFailure(result);
            status = result instanceof InitErrorResult
                    ? new MolocoInitStatus(Initialization.FAILURE, ((InitErrorResult) result).errorType.name())
                    : new MolocoInitStatus(Initialization.SUCCESS, "Initialized");
        } catch (Throwable e) {
            status = new MolocoInitStatus(Initialization.FAILURE, String.valueOf(e.getMessage()));
        }
        initialized = status.getInitialization() == Initialization.SUCCESS;
        MolocoInitStatus reported = status;
        new Handler(Looper.getMainLooper()).post(() -> listener.onMolocoInitializationStatus(reported));
    }

    /**
     * Makes a bid token for the mediation's auction and tells the listener in a main-looper
     * message. A token carries what Moloco's server hands out for it, and there is no server here:
     * the answer is always AD_SIGNAL_COLLECTION_FAILED with an empty token.
     */
    public static void getBidToken(Context context, MolocoBidTokenListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onBidTokenResult("", MolocoAdError.ErrorType.AD_SIGNAL_COLLECTION_FAILED));
    }

    /** Makes an interstitial ad of the ad unit and hands it, or why there is none, to the callback. */
    public static void createInterstitial(String adUnitId, Function2<? super InterstitialAd, ? super MolocoAdError.AdCreateError, ?> callback) {
        MolocoAdError.AdCreateError error = createError(adUnitId);
        callback.invoke(error == null ? new InterstitialAd(adUnitId) : null, error);
    }

    /** Makes a native ad of the ad unit and hands it, or why there is none, to the callback. */
    public static void createNativeAd(String adUnitId, Function2<? super NativeAd, ? super MolocoAdError.AdCreateError, ?> callback) {
        MolocoAdError.AdCreateError error = createError(adUnitId);
        callback.invoke(error == null ? new NativeAd(adUnitId) : null, error);
    }

    /** Makes a rewarded interstitial ad of the ad unit and hands it, or why there is none, to the callback. */
    public static void createRewardedInterstitial(String adUnitId,
            Function2<? super RewardedInterstitialAd, ? super MolocoAdError.AdCreateError, ?> callback) {
        MolocoAdError.AdCreateError error = createError(adUnitId);
        callback.invoke(error == null ? new RewardedInterstitialAd(adUnitId) : null, error);
    }

    /** Why no ad can be made for the ad unit: no successful init, or an empty id; null when one can. */
    private static MolocoAdError.AdCreateError createError(String adUnitId) {
        if (!initialized) {
            return MolocoAdError.AdCreateError.SDK_INIT_WAS_NOT_COMPLETED;
        }
        return adUnitId == null || adUnitId.isEmpty() ? MolocoAdError.AdCreateError.INVALID_AD_UNIT_ID : null;
    }
}
