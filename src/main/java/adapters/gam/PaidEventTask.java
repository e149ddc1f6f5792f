/*
 * Packs a deferred action as a kind code plus two untyped references, so callers can post it as a
 * single Runnable. run casts target and payload to the types its case expects, so a mismatched
 * pair fails with ClassCastException only when the task runs. Kinds 0 to 13 finish ad loads and
 * paid events for interstitial, rewarded and banner adapters: loaded ads become AdValueInfo, load
 * errors become AdError2 tagged LOAD_ERROR, and AdValues are reported as revenue. Later kinds
 * cover consent, an audio service lookup, a store update, connectivity tracking, player messages,
 * playback metrics and an analytics event. Any kind above 28 or below 0 reaches the default
 * branch.
 */
package adapters.gam;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import source.MediaPeriodId;

import dispatch.AdLoadDispatcher;
import ads.dispatch.AdLoadListener;
import ads.dispatch.AdValueInfo;
import dispatch.BaseAd;

import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.bidmachine.protobuf.Waterfall;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import app.core.ServiceStub;

import util.AppConstants;
import util.ConnectivityMonitor;
import util.Logger;
import util.ObservableStore;
import util.StoreNotifyTask;

import player.ComponentListener;
import player.ExoPlayerInternal;
import player.MediaItemInfo;
import player.MediaSourceHolder;
import player.PlayerImpl;
import player.PlayerMessage;
import player.PlayerStub;
import player.PlaylistTimeline;

import analytics.AnalyticsRegistry;
import analytics.EventTime;
import analytics.MetricsAction;
import analytics.MetricsReporter;

import app.mraid.ConsentManager;

import app.transition.ConnectivityReceiver;
import app.transition.MenuTransition;

import audio.MessageEvent;

import base.Checks;

import callbacks.InterstitialLoadCallback;
import callbacks.RewardedLoadCallback;

import errors.AdError2;

import audio.AudioHolder;

import state.StateUpdater;

import telephony.DisplayInfoCallback;

import timeline.Period;
import timeline.Timeline;

import workdb.BufferedEvent;

import drm.RequestTask;
import drm.TrackManager;

import app.gam.BannerAd;
import app.gam.BannerPaidEventListener;
import app.gam.InterstitialAdImpl;
import app.gam.InterstitialPaidEventListener;
import app.gam.RewardedAdImpl;
import app.gam.RewardedPaidEventListener;

/** Runs one of several deferred actions, selected by {@code kind}, on {@code target} with {@code payload}. */
public final class PaidEventTask implements Runnable {
    /**
     * Selects the branch in run: 0 to 28 have their own cases, and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its required type depends on kind, e.g. an InterstitialLoadCallback
     * for kinds 0, 1, 8 and 9 or a MetricsReporter for kinds 23 to 27.
     */
    public final Object target;
    /**
     * Argument of the action, such as a loaded ad, a LoadAdError, an AdValue, a Context or a
     * string; in kinds 0, 3, 8 and 11 it may be null.
     */
    public final Object payload;

    public PaidEventTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The four load-success cases share this value; it stays null when the loaded ad is null,
        // so the adapter and listener are still told of the load, only without price or response
        // info.
        AdValueInfo adValueInfo = null;
        // Each case ends in a return or a throw, so no case falls through into the next.
        switch (kind) {
            case 0:
                InterstitialLoadCallback interstitialLoadCallback = (InterstitialLoadCallback) target;
                InterstitialAd interstitialAd = (AdManagerInterstitialAd) payload;
                if (interstitialAd != null) {
                    // The path names are passed as they stand; if any step cannot be followed,
                    // readEstimatedPrice returns null and the AdValueInfo carries a null price
                    // next to the response text.
                    Waterfall.Result.EstimatedPrice price = GamHelper.readEstimatedPrice(new String[]{"zzc", "zza", "a", "a", "k", "ae"}, interstitialAd);
                    // The response info is kept only as its toString text.
                    ResponseInfo responseInfo = interstitialAd.getResponseInfo();
                    adValueInfo = new AdValueInfo(price, responseInfo.toString());
                }
                // The callback must carry an InterstitialAdapter and a listener that is an
                // AdLoadDispatcher.
                BaseAd interstitialAdapter = (InterstitialAdapter) interstitialLoadCallback.adapter;
                // The value info is stored on the adapter before the listener is called, so it is
                // already set when onAdLoaded runs.
                interstitialAdapter.setAdValueInfo(adValueInfo);
                ((AdLoadDispatcher) interstitialLoadCallback.listener).onAdLoaded(interstitialAdapter, adValueInfo);
                return;
            case 1:
                InterstitialLoadCallback interstitialLoadCallback2 = (InterstitialLoadCallback) target;
                // The library error's code and message are kept inside an AdError2 tagged
                // LOAD_ERROR, e.g. a LoadAdError with code 3 becomes AdError2(LOAD_ERROR, 3, its
                // message).
                LoadAdError loadAdError = (LoadAdError) payload;
                ((AdLoadDispatcher) interstitialLoadCallback2.listener).onAdLoadFailed((InterstitialAdapter) interstitialLoadCallback2.adapter, new AdError2(AdError2.LOAD_ERROR, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            case 2:
                InterstitialPaidListener interstitialPaidListener = (InterstitialPaidListener) target;
                // Paid events bypass AdValueInfo and pass the converted price, still in micros,
                // straight to the adapter's reportRevenue.
                interstitialPaidListener.owner.reportRevenue(GamHelper.toEstimatedPrice((AdValue) payload));
                return;
            case 3:
                RewardedLoadCallback rewardedLoadCallback = (RewardedLoadCallback) target;
                RewardedAd rewardedAd = (RewardedAd) payload;
                if (rewardedAd != null) {
                    // Rewarded ads are read through a different and shorter field path than
                    // interstitials; the names are used as given.
                    Waterfall.Result.EstimatedPrice price2 = GamHelper.readEstimatedPrice(new String[]{"zzb", "zza", "b", "k", "ae"}, rewardedAd);
                    ResponseInfo responseInfo2 = rewardedAd.getResponseInfo();
                    adValueInfo = new AdValueInfo(price2, responseInfo2.toString());
                }
                // Same order as kind 0: the value info is set on the adapter before onAdLoaded is
                // called.
                BaseAd rewardedAdapter = (RewardedAdapter) rewardedLoadCallback.adapter;
                rewardedAdapter.setAdValueInfo(adValueInfo);
                ((AdLoadDispatcher) rewardedLoadCallback.listener).onAdLoaded(rewardedAdapter, adValueInfo);
                return;
            case 4:
                RewardedLoadCallback rewardedLoadCallback2 = (RewardedLoadCallback) target;
                // Mirrors kind 1, with the adapter cast to RewardedAdapter.
                LoadAdError loadAdError2 = (LoadAdError) payload;
                ((AdLoadDispatcher) rewardedLoadCallback2.listener).onAdLoadFailed((RewardedAdapter) rewardedLoadCallback2.adapter, new AdError2(AdError2.LOAD_ERROR, loadAdError2.getCode(), loadAdError2.getMessage()));
                return;
            case 5:
                RewardedPaidListener rewardedPaidListener = (RewardedPaidListener) target;
                // Kind 5 is what RewardedPaidListener posts; like kind 2, it reports revenue
                // through the owning adapter.
                rewardedPaidListener.owner.reportRevenue(GamHelper.toEstimatedPrice((AdValue) payload));
                return;
            case 6:
                // Kind 6 handles only a banner load failure, with no banner load-success kind
                // here; field c of the callback is cast to the listener and b to the BannerAd that
                // receives the error.
                com.google.ads.mediation.e_2 bannerLoadCallback = (com.google.ads.mediation.e_2) target;
                LoadAdError loadAdError3 = (LoadAdError) payload;
                ((AdLoadDispatcher) (AdLoadListener) bannerLoadCallback.c).onAdLoadFailed((BannerAd) bannerLoadCallback.b, new AdError2(AdError2.LOAD_ERROR, loadAdError3.getCode(), loadAdError3.getMessage()));
                return;
            // Kind 7 reports banner revenue through the adapter held by the
            // BannerPaidEventListener, the same way kind 2 does for interstitials.
            case 7:
                ((BannerPaidEventListener) target).adapter.reportRevenue(GamHelper.toEstimatedPrice((AdValue) payload));
                return;
            // Kinds 8 to 13 repeat kinds 0 to 5 for InterstitialAdImpl and RewardedAdImpl with the
            // same field paths; only the adapter and paid-listener casts differ.
            case 8:
                InterstitialLoadCallback interstitialLoadCallback3 = (InterstitialLoadCallback) target;
                InterstitialAd interstitialAd2 = (AdManagerInterstitialAd) payload;
                if (interstitialAd2 != null) {
                    Waterfall.Result.EstimatedPrice price3 = GamHelper.readEstimatedPrice(new String[]{"zzc", "zza", "a", "a", "k", "ae"}, interstitialAd2);
                    ResponseInfo responseInfo3 = interstitialAd2.getResponseInfo();
                    adValueInfo = new AdValueInfo(price3, responseInfo3.toString());
                }
                BaseAd interstitialAdImpl = (InterstitialAdImpl) interstitialLoadCallback3.adapter;
                interstitialAdImpl.setAdValueInfo(adValueInfo);
                ((AdLoadDispatcher) interstitialLoadCallback3.listener).onAdLoaded(interstitialAdImpl, adValueInfo);
                return;
            case 9:
                InterstitialLoadCallback interstitialLoadCallback4 = (InterstitialLoadCallback) target;
                LoadAdError loadAdError4 = (LoadAdError) payload;
                ((AdLoadDispatcher) interstitialLoadCallback4.listener).onAdLoadFailed((InterstitialAdImpl) interstitialLoadCallback4.adapter, new AdError2(AdError2.LOAD_ERROR, loadAdError4.getCode(), loadAdError4.getMessage()));
                return;
            case 10:
                ((InterstitialPaidEventListener) target).adapter.reportRevenue(GamHelper.toEstimatedPrice((AdValue) payload));
                return;
            case 11:
                RewardedLoadCallback rewardedLoadCallback3 = (RewardedLoadCallback) target;
                RewardedAd rewardedAd2 = (RewardedAd) payload;
                if (rewardedAd2 != null) {
                    Waterfall.Result.EstimatedPrice price4 = GamHelper.readEstimatedPrice(new String[]{"zzb", "zza", "b", "k", "ae"}, rewardedAd2);
                    ResponseInfo responseInfo4 = rewardedAd2.getResponseInfo();
                    adValueInfo = new AdValueInfo(price4, responseInfo4.toString());
                }
                BaseAd rewardedAdImpl = (RewardedAdImpl) rewardedLoadCallback3.adapter;
                rewardedAdImpl.setAdValueInfo(adValueInfo);
                ((AdLoadDispatcher) rewardedLoadCallback3.listener).onAdLoaded(rewardedAdImpl, adValueInfo);
                return;
            case 12:
                RewardedLoadCallback rewardedLoadCallback4 = (RewardedLoadCallback) target;
                LoadAdError loadAdError5 = (LoadAdError) payload;
                ((AdLoadDispatcher) rewardedLoadCallback4.listener).onAdLoadFailed((RewardedAdImpl) rewardedLoadCallback4.adapter, new AdError2(AdError2.LOAD_ERROR, loadAdError5.getCode(), loadAdError5.getMessage()));
                return;
            case 13:
                ((RewardedPaidEventListener) target).adapter.reportRevenue(GamHelper.toEstimatedPrice((AdValue) payload));
                return;
            case 14:
                ConsentManager consentManager = (ConsentManager) target;
                String str = (String) payload;
                // A null or empty consent string is ignored entirely: the received flag stays
                // unset and the timeout keeps running.
                if (str != null && !str.isEmpty()) {
                    // The flag is set and the timeout cancelled for any non-empty string before
                    // validation, so an invalid string still stops the timeout but never reaches
                    // the listener.
                    consentManager.consentReceived.set(true);
                    consentManager.timeout.cancel();
                    if (consentManager.validator.isValid(str)) {
                        consentManager.listener.onConsent(consentManager, str);
                    }
                    return;
                }
                return;
            case 15:
                Context appContext = (Context) target;
                MenuTransition menuTransition = (MenuTransition) payload;
                // The audio manager is stored in AudioHolder's static field before trySignal, so
                // it is already set for whatever the signal wakes.
                AudioHolder.audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
                menuTransition.trySignal();
                return;
            case 16:
                ObservableStore observableStore = (ObservableStore) target;
                // The updater's result replaces the state first, and the notify task carries that
                // same result, so observers receive the state as of this update.
                Object newState = observableStore.state = ((StateUpdater) payload).apply(observableStore.state);
                observableStore.dispatcher.post(new StoreNotifyTask(observableStore, newState, 1));
                return;
            case 17:
                ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) target;
                Context context = (Context) payload;
                // getClass serves only as a null check that throws NullPointerException early if
                // the monitor is null.
                connectivityMonitor.getClass();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // Each run registers a new receiver bound to this monitor for the
                // connectivity-change broadcast.
                context.registerReceiver(new ConnectivityReceiver(connectivityMonitor), intentFilter);
                return;
            case 18:
                ConnectivityReceiver connectivityReceiver = (ConnectivityReceiver) target;
                Context context2 = (Context) payload;
                ConnectivityMonitor connectivityMonitor2 = (ConnectivityMonitor) connectivityReceiver.monitor;
                connectivityMonitor2.getClass();
                ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Maps the active network to a network type code; 0 when it cannot be determined.
                int networkType = 0;
                // Without a ConnectivityManager the code stays 0; a missing or disconnected active
                // network gives 1.
                if (connectivityManager != null) {
                    // A SecurityException while reading network info is swallowed, leaving the
                    // code at 0.
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            // Types 0, 4 and 5 are classified further by subtype; the rest map
                            // directly, e.g. type 1 gives 2, type 6 gives 5, type 9 gives 7 and an
                            // unlisted type such as 7 gives 8.
                            switch (activeNetworkInfo.getType()) {
                                case 0:
                                case 4:
                                case 5:
                                    // Subtypes 1 and 2 give 3; 3 to 12, 14, 15 and 17 give 4; 13
                                    // gives 5; 18 gives 2; an unlisted subtype such as 16 or 19
                                    // gives 6.
                                    switch (activeNetworkInfo.getSubtype()) {
                                        case 1:
                                        case 2:
                                            networkType = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            networkType = 4;
                                            break;
                                        case 13:
                                            networkType = 5;
                                            break;
                                        case 18:
                                            networkType = 2;
                                            break;
                                        case 20:
                                            // Subtype 20 gives 9 only on SDK 29 or later; on older
                                            // versions the break skips the default, so the code
                                            // stays 0.
                                            if (AppConstants.sdkInt >= 29) {
                                                networkType = 9;
                                            }
                                            break;
                                        default:
                                            networkType = 6;
                                            break;
                                    }
                                    break;
                                case 1:
                                    networkType = 2;
                                    break;
                                case 6:
                                    networkType = 5;
                                    break;
                                case 9:
                                    networkType = 7;
                                    break;
                                default:
                                    networkType = 8;
                                    break;
                            }
                        }
                    } catch (SecurityException unused) {
                    }
                }
                // The telephony path is tried only when the code is 5 on SDK 31 or later; if
                // registration completes, run returns without calling updateNetworkType here.
                if (AppConstants.sdkInt >= 31 && networkType == 5) {
                    // A RuntimeException while registering the telephony callback falls through to
                    // reporting 5.
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context2.getSystemService(Context.TELEPHONY_SERVICE);
                        telephonyManager.getClass();
                        DisplayInfoCallback callback = new DisplayInfoCallback(connectivityMonitor2, 2);
                        telephonyManager.registerTelephonyCallback((Executor) connectivityMonitor2.callbackExecutor, callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                        return;
                    } catch (RuntimeException unused2) {
                        networkType = 5;
                    }
                }
                // Every path that does not return early ends here with the derived code, e.g. a
                // disconnected network reports 1.
                connectivityMonitor2.updateNetworkType(networkType);
                return;
            case 19:
                ((ServiceStub) target).getClass();
                throw null;
            case 20:
                ((PlayerStub) target).getClass();
                throw null;
            case 21:
                PlayerImpl player = (PlayerImpl) target;
                MessageEvent messageEvent = (MessageEvent) payload;
                // Acknowledged operations are subtracted from the pending count; only the message
                // that brings it to zero applies its playback info, while earlier ones only record
                // a discontinuity.
                int pendingAcks = player.pendingOperationAcks -= messageEvent.operationAcks;
                // A discontinuity flagged by any message is kept until the count reaches zero,
                // with the reason of the latest flagged message winning.
                if (messageEvent.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = messageEvent.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (pendingAcks == 0) {
                    Timeline timeline = ((MediaItemInfo) messageEvent.playbackInfo).timeline;
                    // Moving from a non-empty timeline to an empty one resets the masking window
                    // index to -1 and its position to 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        // Child timelines are handed to the media source holders index by index,
                        // so their counts are checked to match first.
                        Checks.checkState(timelines.size() == player.mediaSourceHolders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((MediaSourceHolder) player.mediaSourceHolders.get(index)).timeline = (Timeline) timelines.get(index);
                        }
                    }
                    boolean hasPositionDiscontinuity = true;
                    long discontinuityPositionUs;
                    if (player.pendingDiscontinuity) {
                        // A pending discontinuity is dropped when the new info points at the same
                        // period and starts at the current position, as the position would not
                        // change.
                        if (((MediaItemInfo) messageEvent.playbackInfo).mediaPeriodId.equals(player.playbackInfo.mediaPeriodId) && ((MediaItemInfo) messageEvent.playbackInfo).discontinuityStartPositionUs == player.playbackInfo.positionUs) {
                            hasPositionDiscontinuity = false;
                        }
                        if (hasPositionDiscontinuity) {
                            // For a content period, the start is made window-relative by adding
                            // the period's position in the window, e.g. start 2,000,000 us in a
                            // period at 500,000 us gives 2,500,000; ad periods and empty timelines
                            // keep the start unchanged.
                            if (!timeline.isEmpty() && !((MediaItemInfo) messageEvent.playbackInfo).mediaPeriodId.isAd()) {
                                MediaItemInfo playbackInfo2 = (MediaItemInfo) messageEvent.playbackInfo;
                                MediaPeriodId periodId = playbackInfo2.mediaPeriodId;
                                long startPositionUs = playbackInfo2.discontinuityStartPositionUs;
                                Object periodUid = periodId.periodUid;
                                Period period = player.period;
                                // getPeriodByUid fills the player's reused period object, which is
                                // then read for its offset.
                                timeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = startPositionUs + period.positionInWindowUs;
                            } else {
                                discontinuityPositionUs = ((MediaItemInfo) messageEvent.playbackInfo).discontinuityStartPositionUs;
                            }
                        } else {
                            // The sentinel -9223372036854775807, which is Long.MIN_VALUE + 1,
                            // stands for no discontinuity position.
                            discontinuityPositionUs = -9223372036854775807L;
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L;
                        hasPositionDiscontinuity = false;
                    }
                    // The flag is cleared before updatePlaybackInfo so the next batch starts
                    // clean; the reason field is left as is until another flagged message
                    // overwrites it.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo((MediaItemInfo) messageEvent.playbackInfo, 1, hasPositionDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false);
                }
                return;
            case 22:
                ExoPlayerInternal exoPlayerInternal = (ExoPlayerInternal) target;
                PlayerMessage playerMessage = (PlayerMessage) payload;
                exoPlayerInternal.getClass();
                // An ExoPlaybackException from the handler is logged and rethrown inside a
                // RuntimeException, because run cannot throw checked exceptions.
                try {
                    synchronized (playerMessage) {
                    }
                    try {
                        // The finally block marks the message processed even when the handler
                        // throws.
                        playerMessage.target.handleMessage(playerMessage.type, playerMessage.payload);
                    } finally {
                        playerMessage.markAsProcessed(true);
                    }
                    return;
                } catch (ExoPlaybackException e) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            case 23:
                // Kinds 23 to 27 each pass one metrics event to the reporter's playback session,
                // choosing the report method by the event's type.
                MetricsReporter metricsReporter = (MetricsReporter) target;
                metricsReporter.playbackSession.reportPlaybackMetrics((PlaybackMetrics) payload);
                return;
            case 24:
                MetricsReporter metricsReporter2 = (MetricsReporter) target;
                metricsReporter2.playbackSession.reportTrackChangeEvent((TrackChangeEvent) payload);
                return;
            case 25:
                MetricsReporter metricsReporter3 = (MetricsReporter) target;
                metricsReporter3.playbackSession.reportPlaybackErrorEvent((PlaybackErrorEvent) payload);
                return;
            case 26:
                MetricsReporter metricsReporter4 = (MetricsReporter) target;
                metricsReporter4.playbackSession.reportNetworkEvent((NetworkEvent) payload);
                return;
            case 27:
                MetricsReporter metricsReporter5 = (MetricsReporter) target;
                metricsReporter5.playbackSession.reportPlaybackStateEvent((PlaybackStateEvent) payload);
                return;
            case 28:
                BufferedEvent bufferedEvent = (BufferedEvent) target;
                String str2 = (String) payload;
                // The listener is reached through the buffered event, and its player's analytics
                // collector must be an AnalyticsRegistry.
                ComponentListener componentListener = (ComponentListener) bufferedEvent.listener;
                AnalyticsRegistry analyticsRegistry = (AnalyticsRegistry) componentListener.player.analyticsCollector;
                // The event is sent under the current event time with id 1012 and a MetricsAction
                // carrying the string payload.
                EventTime eventTime = analyticsRegistry.currentEventTime();
                analyticsRegistry.sendEvent(eventTime, 1012, new MetricsAction(eventTime, str2, 1));
                return;
            default:
                RequestTask requestTask = (RequestTask) target;
                io.bidmachine.media3.common.b mediaFormat = (io.bidmachine.media3.common.b) payload;
                TrackManager trackManager = requestTask.manager;
                // Pre-acquisition happens only while prepareCount is non-zero and the request is
                // not released; otherwise the task does nothing, e.g. with prepareCount 0 it
                // returns at once.
                if (trackManager.prepareCount != 0 && !requestTask.released) {
                    Looper playbackLooper = trackManager.playbackLooper;
                    // getClass throws early if the manager has no playback looper.
                    playbackLooper.getClass();
                    requestTask.session = trackManager.acquireSession(playbackLooper, requestTask.eventDispatcher, mediaFormat, false);
                    // The request is added to the manager's pre-acquired references only after its
                    // session has been stored.
                    trackManager.preacquiredReferences.add(requestTask);
                }
                return;
        }
    }
}
