/*
 * Carries out one of a set of small jobs on a single target object, with the constructor's type
 * value choosing the job when the runnable is run. Each branch casts target to the class that job
 * needs and then releases resources, forwards a callback, updates shared counters or marks
 * something finished. The bandwidth and countdown branches change their state only while holding
 * that object's lock, so another thread holding the same lock is not interleaved with them. Any
 * type value without its own branch falls through to the request-timeout branch.
 */
package app.gam

import android.os.SystemClock
import android.telephony.TelephonyManager
import android.text.TextUtils

import ads.dispatch.AdHolder
import ads.dispatch.AdLoadListener
import ads.dispatch.AdValueInfo

import analytics.AnalyticsRegistry
import analytics.PlayerAction

import app.core.ServiceStub
import app.mraid.AdFormat2
import app.transition.TransitionState

import audio.AudioManagers

import bandwidth.MeterListener

import bidding.BidSession

import cache.CacheTask

import checks.Assertions

import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException

import loading.LoadTask
import loading.PendingCallback

import netstats.StatsCollector

import network.request.ErrorResult
import network.request.Request

import ok.ErrorReporter

import player.PendingCommand
import player.PlayerCore
import player.StateCommand
import player.SurfaceListener

import renderer.RendererState
import renderer.StallTracker

import sync.CountdownGate

import text.AsciiCase

import ui.OverlayView
import ui.VideoController
import ui.VideoView

import vast.VastSession

import video.SurfaceManager

/**
 * Runs one of several small tasks on [target]; [type] selects which one.
 */
class TaskRunner(
    val target: Any?,
    val type: Int
) : Runnable {

    /**
     * The cast in each branch makes target's class depend on type, so a target of the wrong class
     * for its type throws ClassCastException before any work is done.
     */
    override fun run() {
        when (type) {
            // The same AdValueInfo, possibly null, is stored on the banner ad and then passed to
            // the load listener, so both see identical data.
            0 -> {
                val adapter = target as com.google.ads.mediation.e_2
                val bannerAd = adapter.b as BannerAd
                val bannerView = bannerAd.bannerView
                var adValueInfo: AdValueInfo? = null
                if (bannerView != null) {
                    val estimatedPrice = adapters.gam.GamHelper.readEstimatedPrice(
                        arrayOf("zza", "zzj", "zza", "a", "a", "k", "ae"), bannerView
                    )
                    val responseInfo = bannerView.responseInfo?.toString()
                    // Info is built if either part exists: a null price with a non-null response
                    // string still yields an AdValueInfo, while both null leaves it null.
                    if (estimatedPrice != null || responseInfo != null) {
                        adValueInfo = AdValueInfo(estimatedPrice, responseInfo)
                    }
                }
                bannerAd.setAdValueInfo(adValueInfo)
                val mediationListener = adapter.c as AdLoadListener
                mediationListener.onAdLoaded(bannerAd, adValueInfo)
            }
            1 -> {
                val holder = target as AdHolder
                // Release is wrapped so that a throwing release is only reported, and the holder's
                // reference is still cleared below.
                try {
                    (holder.ad as AdFormat2?)?.release()
                } catch (th: Throwable) {
                    ErrorReporter.report(th)
                }
                holder.ad = null
            }
            2 -> {
                val bid = target as BidSession
                // Same pattern as the ad holder: a failed release is reported and the placement is
                // cleared anyway.
                try {
                    bid.placement?.release()
                } catch (th: Throwable) {
                    ErrorReporter.report(th)
                }
                bid.placement = null
            }
            3 -> {
                val session = target as VastSession
                // This release is not wrapped, so if it throws, the exception leaves run and the
                // player field keeps its value.
                session.player?.release()
                session.player = null
            }
            4 -> {
                val collector = target as StatsCollector
                val engine = collector.listenerRef.get() as MeterListener?
                if (engine != null) {
                    // The observed type is read before taking the meter's lock; the checks and all
                    // writes below happen inside the lock.
                    val observed = collector.observer.networkType()
                    val analytics = engine.meter
                    synchronized(analytics) {
                        // Returns when a type is already recorded and reset-on-change is off, or
                        // when the type is unchanged and a country is already known; for example a
                        // stored type of 0 lets the first observation through.
                        if ((analytics.networkType != 0 && !analytics.resetOnNetworkChange) ||
                            (analytics.networkType == observed && analytics.countryCode != null)
                        ) {
                            return
                        }
                        analytics.networkType = observed
                        // For types 1, 0 and 8 the new type is recorded but the bitrate estimate
                        // and the sample window are left as they are.
                        if (observed == 1 || observed == 0 || observed == 8) {
                            return
                        }
                        // The country is resolved once: the telephony network country ISO is used
                        // when it is non-empty, otherwise the default locale's country,
                        // upper-cased in both cases.
                        if (analytics.countryCode == null) {
                            val ctx = analytics.context
                            val telephonyManager = ctx?.getSystemService("phone") as TelephonyManager?
                            val networkCountryIso = telephonyManager?.networkCountryIso
                            val country = if ((ctx != null) && (telephonyManager != null) && !TextUtils.isEmpty(networkCountryIso)) {
                                AsciiCase.toUpper(networkCountryIso!!)
                            } else {
                                AsciiCase.toUpper(Locale.getDefault().country)
                            }
                            analytics.countryCode = country
                        }
                        analytics.bitrateEstimate = analytics.initialBitrateFor(observed)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // Elapsed time counts only while transfers are active; with a
                        // transferCount of 0 it is reported as 0.
                        val elapsed = if (analytics.transferCount > 0) (elapsedRealtime - analytics.sampleStartMs).toInt() else 0
                        val stallTime = analytics.sampleBytes
                        val totalBytes = analytics.bitrateEstimate
                        // A sample is skipped only when elapsed is 0, no bytes were sampled and
                        // the new estimate equals the last reported one; any single difference
                        // sends it and updates the last reported value.
                        if (!((elapsed == 0) && (stallTime == 0L) && (totalBytes == analytics.lastReportedBitrate))) {
                            analytics.lastReportedBitrate = totalBytes
                            analytics.eventDispatcher.notifySample(elapsed, stallTime, totalBytes)
                        }
                        // The sampling window, the accumulated totals and the percentile state are
                        // reset so that later estimates do not mix data from before the network
                        // change.
                        analytics.sampleStartMs = elapsedRealtime
                        analytics.sampleBytes = 0L
                        analytics.accumulatedTimeMs = 0L
                        analytics.accumulatedBytes = 0L
                        val percentile = analytics.percentile
                        percentile.samples.clear()
                        percentile.sortOrder = -1
                        percentile.nextIndex = 0
                        percentile.totalWeight = 0
                    }
                }
            }
            5 -> {
                val holder = target as StateCommand
                // The player's state changes to 3 only while the condition is enabled; otherwise
                // nothing happens.
                if (holder.condition.enabled) {
                    holder.owner.player.setState(3, false)
                }
            }
            6 -> {
                target as ServiceStub
            }
            7 -> {
                target as PendingCommand
                throw NullPointerException()
            }
            8 -> {
                val handler = target as PlayerCore
                // A fresh audio session id is generated from the context's audio manager and
                // emitted to subscribers.
                val audioSessionId: Int = AudioManagers.get(handler.context).generateAudioSessionId()
                handler.audioSessionEvents.emit(audioSessionId)
            }
            9 -> {
                Assertions.checkValue((target as TransitionState).value)
                throw NullPointerException()
            }
            10 -> {
                val registry = target as AnalyticsRegistry
                // The event time is read once and used both for the event and for its
                // PlayerAction; listeners are released only after the 1028 event has been sent.
                val msg = registry.currentEventTime()
                registry.sendEvent(msg, 1028, PlayerAction(msg, 5))
                registry.listeners.release()
            }
            11 -> {
                val tracker = target as StallTracker
                // The threshold is 300000 ms, five minutes; once crossed, the renderer is flagged
                // and the counter is reset so counting starts again from zero.
                if (tracker.elapsedMs >= 300000L) {
                    (tracker.owner.state as RendererState).timedOut = true
                    tracker.elapsedMs = 0L
                }
            }
            12 -> {
                val task = target as PendingCallback
                // The done flag makes completion happen once: a second run does nothing. A null
                // listener still leads to removal from the owner and marking as done.
                if (!task.done) {
                    val listener = task.listener
                    listener?.onComplete(task.payload)
                    task.owner.pending.remove(task)
                    task.done = true
                }
            }
            13 -> {
                (target as LoadTask).complete(null)
            }
            14 -> {
                val provider = target as CountdownGate
                // Each run removes one count under the lock. Starting from 2, the first run leaves
                // 1 and returns, the second reaches 0 and opens the gate, and a third gives -1 and
                // stores an IllegalStateException. A cancelled gate ignores runs.
                synchronized(provider.lock) {
                    if (provider.cancelled) return
                    provider.remaining -= 1L
                    if (provider.remaining > 0L) return
                    if (provider.remaining < 0L) {
                        val exception = IllegalStateException()
                        synchronized(provider.lock) {
                            provider.error = exception
                        }
                    } else {
                        provider.open()
                    }
                }
            }
            15 -> {
                target as CacheTask
            }
            16 -> {
                val manager = target as SurfaceManager
                val surface = manager.surface
                if (surface != null) {
                    // The snapshot iterator of the copy-on-write list lets listeners change during
                    // the loop without ConcurrentModificationException. Every player drops the
                    // surface before it is released.
                    val iterator = (manager.listeners as CopyOnWriteArrayList<SurfaceListener>).iterator()
                    while (iterator.hasNext()) {
                        val listener = iterator.next()
                        listener.player.setVideoSurface(null)
                    }
                }
                // The texture is released and cleared even when no surface exists.
                manager.surfaceTexture?.release()
                surface?.release()
                manager.surfaceTexture = null
                manager.surface = null
            }
            17 -> {
                val controller = target as VideoController
                // The controller's visibility is updated with false.
                controller.updateVisibility(false)
            }
            18 -> {
                val videoView = target as VideoView
                // The video view is released.
                videoView.release()
            }
            19 -> {
                (target as OverlayView).invalidate()
            }
            else -> {
                // Finishes the request with true and an error wrapping a TimeoutException.
                val request = target as Request
                request.finish(true, ErrorResult(TimeoutException("NetworkRequest timeout reached")))
            }
        }
    }
}
