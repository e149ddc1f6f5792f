/*
 * Packs a deferred callback into a Runnable: the constructor stores an integer type and two
 * untyped inputs, and run casts target and argument to the types its branch expects and then makes
 * one call or a short sequence of calls. Types 0 and 1 report Unity show failures. Types 20 to 28
 * and the default forward Google Mobile Ads load results, load errors and paid values to the SDK's
 * listeners. Type 17 runs a full BidMachine start-up and 19 loads or skips one waterfall ad unit,
 * while the rest hand both inputs to a static helper.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.rh_2;
import com.ironsource.x5_2;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.a1_2;
import com.vungle.ads.internal.d2_2;
import com.vungle.ads.internal.load.h_2;
import com.vungle.ads.internal.load.j_2;
import com.vungle.ads.internal.load.k_2;
import com.vungle.ads.internal.util.u_2;

import ads.dispatch.AdLoadListener;
import ads.dispatch.j0_2;
import ads.dispatch.k0_2;
import ads.dispatch.m0_2;
import dispatch.AdLoadDispatcher;
import dispatch.BaseAd;
import ads.dispatch.AdValueInfo;

import ads.bidmachine.i_2;

import io.bidmachine.AdsFormat;
import io.bidmachine.Debugger;
import io.bidmachine.NetworkRegistry;
import io.bidmachine.SessionManager;
import io.bidmachine.TrackEventType;
import io.bidmachine.a2_2;
import io.bidmachine.c1_2;
import io.bidmachine.f0_2;
import io.bidmachine.h0_2;
import io.bidmachine.h1_2;
import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.w1_2;
import io.ktor.utils.io.v0_2;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core2.TaggedHandler;

import adapters.gam.GamHelper;

import app.gam.BannerPaidEventListener;
import app.gam.InterstitialPaidEventListener;
import app.gam.RewardedPaidEventListener;

import callbacks.InterstitialLoadCallback;
import callbacks.RewardedLoadCallback;

import errors.AdError2;

import kotlin.jvm.functions.Function1;

import zg.z1_2;

/**
 * Runs one of several deferred callbacks; {@link #type} selects which one and
 * {@link #target} and {@link #argument} are its inputs.
 */
public final class CallbackDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls to the default, which treats target as a
     * BannerPaidEventListener.
     */
    public final int type;
    /**
     * Held untyped and cast only inside run, so a mismatch with type shows up as a
     * ClassCastException when the runnable executes, not when it is built; in cases 17 and 19 the
     * casts sit before the try blocks, so those are not caught either.
     */
    public final Object target;
    /**
     * Second input of the chosen branch, cast the same way as target; cases 22 and 26 explicitly
     * handle a null ad here.
     */
    public final Object argument;

    /**
     * Accepts any type value; nothing is checked until run.
     */
    public CallbackDispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        // Stays null unless case 22 or 26 receives a non-null ad, in which case that branch fills
        // it before passing it on.
        AdValueInfo adResponse = null;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            // Here argument is the ad unit id, and the failure reason is a fixed text because this
            // path is for an ad that was never loaded.
            case 0:
                ((MolocoUnityShowCallback) target).onAdShowFailed((String) argument, "Ad cannot be shown as it was not loaded");
                return;
            case 1:
                {
                    MolocoUnityShowCallback callback = (MolocoUnityShowCallback) target;
                    MolocoAdError error = (MolocoAdError) argument;
                    // Unlike case 0, both the ad unit id and the message come from the
                    // MolocoAdError, the message through its toString.
                    callback.onAdShowFailed(error.getAdUnitId(), error.toString());
                    return;
                }
            case 2:
                // Cases 2 to 16 and 18 each cast the two inputs to a helper's parameter types and
                // make one static call, adding no logic of their own.
                InlineStoreActivity.b((Map) target, (x5_2) argument);
                return;
            case 3:
                UnityAdsImplementation.c((IUnityAdsLoadListener) target, (String) argument);
                return;
            case 4:
                BiddingBaseManager.b((BiddingBaseManager) target, (String) argument);
                return;
            case 5:
                BiddingBaseManager.c((BiddingBaseManager) target, (BiddingSignals) argument);
                return;
            case 6:
                ShowOperationState.a((ShowOperationState) target, (UnityAds.UnityAdsShowCompletionState) argument);
                return;
            case 7:
                ShowOperationState.b((ShowOperationState) target, (String) argument);
                return;
            case 8:
                Store.a((Integer) target, (String) argument);
                return;
            case 9:
                d2_2.a((a1_2) target, (kotlin.Lazy) argument);
                return;
            case 10:
                com.vungle.ads.internal.load.d_2.b((h_2) target, (oj.b) argument);
                return;
            case 11:
                j_2.a((k_2) target, (Throwable) argument);
                return;
            case 12:
                rj.b.a((rj.b) target, (Serializable) argument);
                return;
            case 13:
                com.vungle.ads.internal.platform.c_2.b((com.vungle.ads.internal.platform.c_2) target, (r3.a) argument);
                return;
            case 14:
                tj.c_2.c((tj.c_2) target, (String) argument);
                return;
            case 15:
                com.vungle.ads.internal.ui.view.k_2.a((WebView) target, (com.vungle.ads.internal.ui.view.k_2) argument);
                return;
            case 16:
                // Argument comes first in this call even though target is the Function1; the
                // second constructor builds exactly this case.
                u_2.a((String) argument, (Function1) target);
                return;
            case 17:
                {
                    c1_2 bidMachine = (c1_2) target;
                    Context context = (Context) argument;
                    AtomicBoolean initFlag = c1_2.C;
                    // Everything below runs inside one try: a Throwable from any step is passed to
                    // ok.a.i and the remaining steps are skipped, so a failure midway leaves
                    // start-up partly done and nothing is rethrown.
                    try {
                        Debugger.setup(context);
                        android.support.v4.media.d_2 preferenceTracker = bidMachine.k;
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                        // Registration comes before the key loop. Android keeps these listeners
                        // only by weak reference, so the tracker has to keep b reachable for it to
                        // stay registered.
                        defaultSharedPreferences.registerOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener) preferenceTracker.b);
                        String[] keys = w1_2.g9;
                        // The bound is fixed at 7, so g9 must have at least 7 entries. A shorter
                        // array throws ArrayIndexOutOfBoundsException, which the catch below
                        // takes, skipping the rest of start-up, and entries past the seventh are
                        // never read.
                        for (int i = 0; i < 7; i++) {
                            preferenceTracker.k(defaultSharedPreferences, keys[i]);
                        }
                        h0_2 starter = bidMachine.n;
                        // compareAndSet lets the background task go out at most once per starter
                        // object, even if this case runs again. The flag stays true even when
                        // execute throws, so a rejected task is not resubmitted later.
                        if (starter.a.compareAndSet(false, true)) {
                            cq.c_2 executorProvider = h1_2.U0();
                            f0_2 task = new f0_2(0, context, starter);
                            cq.a executor = (cq.a) executorProvider;
                            try {
                                executor.a.execute(task);
                            } catch (Throwable ignored) {
                                // A rejected background task is ignored.
                            }
                        }
                        ch.c_2 registry = bidMachine.A;
                        io.bidmachine.c_2 listener = (io.bidmachine.c_2) registry.c;
                        registry.C(new a2_2(listener, 0));
                        // Preferences are read only while z is still 0; once it is set, later runs
                        // keep the in-memory value.
                        if (bidMachine.z == 0L) {
                            SharedPreferences preferences = z1_2.Q0(context);
                            long firstLaunchMs = ll.c_2.l0(preferences, "first_app_launch_ms", 0L);
                            // An absent key reads as the default 0, as does a stored 0, and either
                            // way the current time is written and used. Example: a stored 0 makes
                            // z take the current time and saves it, while any stored nonzero value
                            // is kept as it is, so the first launch time survives restarts.
                            if (firstLaunchMs == 0L) {
                                firstLaunchMs = System.currentTimeMillis();
                                ll.c_2.r0(preferences, "first_app_launch_ms", firstLaunchMs);
                            }
                            bidMachine.z = firstLaunchMs;
                        }
                        bidMachine.q.initialize(context);
                        NetworkRegistry.registerCoreNetworks();
                        NetworkRegistry.initializeNetworksAsync(context, null);
                        bidMachine.c();
                        bidMachine.A.B();
                        kotlinx.coroutines.CoroutineScope scope = el.j_2.a;
                        ok.a.c("BidMachine", "Init Kt");
                        // The coroutine is launched only after every earlier step has finished
                        // without throwing.
                        v0_2.L0(el.j_2.a, null, null, new i_2(2, null), 3);
                    } catch (Throwable e) {
                        ok.a.i(e);
                    }
                    return;
                }
            case 18:
                SessionManager.b((SessionManager) target, (Context) argument);
                return;
            case 19:
                {
                    m0_2 loader = (m0_2) target;
                    Waterfall.Configuration.AdUnit unit = (Waterfall.Configuration.AdUnit) argument;
                    String waterfallId = loader.j;
                    ek.d_2 cache = loader.f;
                    AdsFormat format = loader.d;
                    BaseAd cachedAd = cache.a(format);
                    yp.j_2 logger = loader.a_4;
                    // Skip the whole waterfall when enough cached ads already beat this unit's price.
                    if (cachedAd != null && unit.getPrice() <= cachedAd.adUnit.getPrice() && cache.b(format) >= loader.m) {
                        ok.a.b(logger, new j0_2(loader, 2));
                        loader.a(unit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                        // The loop only reads k_3 and leaves its units queued. Iterating a
                        // ConcurrentLinkedQueue does not throw if another thread changes the queue
                        // meanwhile.
                        for (Waterfall.Configuration.AdUnit pendingUnit : (ConcurrentLinkedQueue<Waterfall.Configuration.AdUnit>) loader.k_3) {
                            loader.a(pendingUnit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null, null);
                        }
                        // Runs once, after every unit has been marked, not once per unit.
                        loader.d();
                    } else {
                        try {
                            // createAd may return null, handled just below, or throw, caught at
                            // the end of this branch; both outcomes end with the unit marked
                            // skipped and then loader.c(null).
                            BaseAd internalAd = (BaseAd) loader.e.createAd(loader.c, loader.i, loader.d, unit, new TaggedHandler(loader, 15));
                            if (internalAd == null) {
                                ok.a.b(logger, new j0_2(loader, 3));
                                loader.a(unit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null,
                                        AdError2.withMessage("Can't create InternalAd"));
                                loader.c(null);
                            } else {
                                ConcurrentHashMap extras = internalAd.extras;
                                // TextUtils.isEmpty is true for null and for "", so without a
                                // waterfall id neither extra is written; the two keys are always
                                // written together.
                                if (!TextUtils.isEmpty(waterfallId)) {
                                    extras.put("gam_waterfall_id", waterfallId);
                                    extras.put("gam_ad_unit_id", unit.getAdUnitId());
                                }
                                Context loaderContext = loader.b;
                                AdLoadDispatcher loadListener = new AdLoadDispatcher(new k0_2(loader));
                                ek.c_2 logMessage = new ek.c_2(internalAd, 1);
                                ok.a.b(logger, logMessage);
                                // The load is given the application context taken from loader.b,
                                // not loader.b itself.
                                Context applicationContext = loaderContext.getApplicationContext();
                                ok.j_2.o(new rh_2(internalAd, applicationContext, loadListener, 29));
                                // Load-start tracking comes after the load is handed to ok.j_2.o.
                                // A throw from either call still lands in the catch below and
                                // marks the unit skipped.
                                loader.e(TrackEventType.AdUnitLoadStart, internalAd.adUnit, internalAd, null);
                            }
                        } catch (Throwable e) {
                            ok.a.i(e);
                            loader.a(unit, Waterfall.Result.AdUnit.Status.STATUS_SKIPPED, null,
                                    AdError2.withMessage("Exception loading InternalAd object: " + e));
                            loader.c(null);
                        }
                    }
                    return;
                }
            case 20:
                {
                    com.google.ads.mediation.e_2 loadCallback = (com.google.ads.mediation.e_2) target;
                    // The cast requires a LoadAdError, even though only AdError getters are used
                    // below.
                    AdError error = (LoadAdError) argument;
                    AdLoadListener listener = (AdLoadListener) loadCallback.c;
                    BaseAd internalAd = (BaseAd) loadCallback.b;
                    // A load error is wrapped as a LOAD_ERROR, keeping its code and message. Cases
                    // 23, 25 and 28 do the same for their own ad types.
                    int errorType = AdError2.LOAD_ERROR;
                    AdError2 loadError = new AdError2(errorType, error.getCode(), error.getMessage());
                    listener.onAdLoadFailed(internalAd, loadError);
                    return;
                }
            case 21:
                {
                    BannerPaidEventListener paidListener = (BannerPaidEventListener) target;
                    AdValue value = (AdValue) argument;
                    // The paid value is converted by GamHelper before it reaches the listener.
                    // Cases 24 and 27 follow the same pattern.
                    paidListener.adapter.reportRevenue(GamHelper.toEstimatedPrice(value));
                    return;
                }
            case 22:
                {
                    InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) target;
                    // The cast needs an AdManagerInterstitialAd or null; a plain InterstitialAd
                    // here throws ClassCastException before the null check is reached.
                    InterstitialAd ad = (AdManagerInterstitialAd) argument;
                    if (ad != null) {
                        // The name list is passed to GamHelper unchanged together with the ad, to
                        // read an estimated price.
                        Waterfall.Result.EstimatedPrice price = GamHelper.readEstimatedPrice(new String[]{"zzc", "zza", "a", "a", "k", "ae"},
                                ad);
                        ResponseInfo responseInfo = ad.getResponseInfo();
                        adResponse = new AdValueInfo(price, responseInfo.toString());
                    }
                    // When ad is null, adResponse stays null and both setAdValueInfo and
                    // onAdLoaded receive null, so the load is still reported, without a price.
                    BaseAd internalAd = loadCallback.adapter;
                    // Set before onAdLoaded, so the ad already holds the value when the listener
                    // is called.
                    internalAd.setAdValueInfo(adResponse);
                    loadCallback.listener.onAdLoaded(internalAd, adResponse);
                    return;
                }
            case 23:
                {
                    InterstitialLoadCallback loadCallback = (InterstitialLoadCallback) target;
                    AdError error = (LoadAdError) argument;
                    AdLoadListener listener = loadCallback.listener;
                    BaseAd internalAd = loadCallback.adapter;
                    int errorType = AdError2.LOAD_ERROR;
                    AdError2 loadError = new AdError2(errorType, error.getCode(), error.getMessage());
                    listener.onAdLoadFailed(internalAd, loadError);
                    return;
                }
            case 24:
                {
                    InterstitialPaidEventListener paidListener = (InterstitialPaidEventListener) target;
                    AdValue value = (AdValue) argument;
                    paidListener.adapter.reportRevenue(GamHelper.toEstimatedPrice(value));
                    return;
                }
            case 25:
                {
                    RewardedLoadCallback loadCallback = (RewardedLoadCallback) target;
                    AdError error = (LoadAdError) argument;
                    AdLoadListener listener = loadCallback.listener;
                    BaseAd internalAd = loadCallback.adapter;
                    int errorType = AdError2.LOAD_ERROR;
                    AdError2 loadError = new AdError2(errorType, error.getCode(), error.getMessage());
                    listener.onAdLoadFailed(internalAd, loadError);
                    return;
                }
            case 26:
                {
                    RewardedLoadCallback loadCallback = (RewardedLoadCallback) target;
                    RewardedAd ad = (RewardedAd) argument;
                    if (ad != null) {
                        // Same steps as case 22 but for a RewardedAd, with its own name list
                        // passed to GamHelper.
                        Waterfall.Result.EstimatedPrice price = GamHelper.readEstimatedPrice(new String[]{"zzb", "zza", "b", "k", "ae"}, ad);
                        ResponseInfo responseInfo = ad.getResponseInfo();
                        adResponse = new AdValueInfo(price, responseInfo.toString());
                    }
                    BaseAd internalAd = loadCallback.adapter;
                    internalAd.setAdValueInfo(adResponse);
                    loadCallback.listener.onAdLoaded(internalAd, adResponse);
                    return;
                }
            case 27:
                {
                    RewardedPaidEventListener paidListener = (RewardedPaidEventListener) target;
                    AdValue value = (AdValue) argument;
                    paidListener.adapter.reportRevenue(GamHelper.toEstimatedPrice(value));
                    return;
                }
            case 28:
                {
                    com.google.ads.mediation.e_2 loadCallback = (com.google.ads.mediation.e_2) target;
                    AdError error = (LoadAdError) argument;
                    AdLoadListener listener = (AdLoadListener) loadCallback.c;
                    BaseAd internalAd = (BaseAd) loadCallback.b;
                    int errorType = AdError2.LOAD_ERROR;
                    AdError2 loadError = new AdError2(errorType, error.getCode(), error.getMessage());
                    listener.onAdLoadFailed(internalAd, loadError);
                    return;
                }
            default:
                {
                    BannerPaidEventListener paidListener = (BannerPaidEventListener) target;
                    AdValue value = (AdValue) argument;
                    // The default also serves every type without a named case, so target must be
                    // a BannerPaidEventListener.
                    paidListener.adapter.reportRevenue(GamHelper.toEstimatedPrice(value));
                    return;
                }
        }
    }

    /**
     * Shortcut for case 16: it fixes type at 16, so run calls u_2.a with this argument and
     * function. Its parameters take argument first, the reverse of the main constructor's order.
     */
    public CallbackDispatchRunnable(String argument, Function1 target) {
        type = 16;
        this.argument = argument;
        this.target = target;
    }
}
