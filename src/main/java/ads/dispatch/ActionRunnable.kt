/*
 * Runs one deferred task per instance: run() switches on id and casts target, parameter and
 * parameter2 to the types that branch expects, so each id must come with matching argument types
 * or a ClassCastException follows. Branches show an ad, update a media period queue tracker,
 * forward load, player and DRM errors, deliver results, sync a surface draw, route viewability
 * events, flush a pending queue, or run a context query whose answer is posted to the main thread.
 */
package ads.dispatch

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Pair
import android.view.SurfaceView

import actions.ActionEvent

import ads.bidmachine.AdCallbackWrapper

import analytics.AnalyticsRegistry as EventCollector
import app.tracking.ItemPositionTracker as PeriodQueueTracker

import core.Outcome

import errors.AdError

import workdb.BufferedEvent
import events.ContextQueries

import handlers.ViewabilityActionHandler

import io.bidmachine.media3.common.b

import drm.DrmEventDispatcher as Lifecycle
import drm.DrmSessionEventListener as LifecycleListener

import source.MediaPeriodId as PeriodId

import playback.LoadCallbackHolder
import playback.PeriodLoader
import playback.PlayerError

import queue.PendingQueue

import ok.ErrorReporter

import results.ResultHolder
import results.ResultListener

import threading.Callback
import threading.MainThread

import video.SurfaceHolderHelper

import viewability.ActionHolder

import views.ActionView

/**
 * Runs one of several deferred actions; [id] selects the action and the meaning of the three arguments.
 */
class ActionRunnable(val target: Any?, val parameter: Any?, val parameter2: Any?, val id: Int) : Runnable {
    override fun run() {
        // Ids 3 and 7 run the same code; id 5 and any id not listed fall to the else branch.
        when(id) {
            0 -> {
                val ad = target as InternalAd
                val activity = parameter as Activity
                val callback = parameter2 as ShowCallback
                try {
                    // The state is set to 4 before show, so it has already changed if show throws.
                    ad.state = 4
                    ad.show(activity, callback)
                } catch (e: Throwable) {
                    // A throw from show is reported and turned into a show failure on the wrapped
                    // callback, which requires the callback to be a ShowCallbackAdapter whose
                    // adCallback is an AdCallbackWrapper.
                    ErrorReporter.report(e)
                    val error = AdError.fromThrowable("Exception showing InternalAd object", e)
                    ((callback as ShowCallbackAdapter).adCallback as AdCallbackWrapper).callback.processShowFail(error)
                }
            }
            1 -> {
                val loader = target as PeriodLoader
                val builder = parameter as List<*>
                val readingPeriod = parameter2 as PeriodId?
                val periods = builder.toList()
                val collector = loader.collector as EventCollector
                val source = collector.player
                val tracker = collector.queueTracker
                // Every element must be a PeriodId or this map throws; for periods [p0, p1] and
                // readingPeriod r, the block below sets previousItem to p0 and pendingItem to r.
                tracker.items = periods.map { it as PeriodId }
                // With an empty list, previousItem and pendingItem keep their earlier values;
                // with a non-empty one, readingPeriod must be non-null or !! throws.
                if (!periods.isEmpty()) {
                    tracker.previousItem = periods[0] as PeriodId
                    tracker.pendingItem = readingPeriod!!
                }
                // currentItem is only searched for when unset, so an existing value survives a
                // queue change.
                if (tracker.currentItem == null) {
                    tracker.currentItem = PeriodQueueTracker.findCurrentItem(source, tracker.items, tracker.previousItem, tracker.eventSource)
                }
                // refreshPositions runs last so it sees the new queue and periods.
                tracker.refreshPositions(source.playbackInfo.timeline)
            }
            2 -> {
                val holder = target as LoadCallbackHolder
                val pair = parameter as Pair<*, *>
                val exception = parameter2 as Exception
                val collector = holder.owner.collector as EventCollector
                // The pair's first value must be an Int and its second a PeriodId.
                val index = pair.first as Int
                val periodId = pair.second as PeriodId
                collector.onLoadError(index, periodId, exception)
            }
            3 -> {
                (target as BufferedEvent).send(
                    parameter as b,
                    parameter2 as PlayerError
                )
            }
            4 -> {
                val lifecycle = target as Lifecycle
                val listener = parameter as LifecycleListener
                val exception = parameter2 as Exception
                // The window index and period id come from the dispatcher; only the exception
                // comes from the caller.
                listener.onDrmSessionManagerError(lifecycle.windowIndex, lifecycle.mediaPeriodId, exception)
            }
            6 -> {
                // The target is only cast, which checks its type; it is not otherwise used.
                target as ResultHolder
                val listener = parameter as ResultListener
                val outcome = parameter2 as Outcome
                listener.onResult(outcome)
            }
            7 -> {
                (target as BufferedEvent).send(
                    parameter as b,
                    parameter2 as PlayerError
                )
            }
            8 -> {
                val helper = target as SurfaceHolderHelper
                val surfaceView = parameter as SurfaceView
                val invalidateCallback = parameter2 as Runnable
                val rootSurfaceControl = surfaceView.rootSurfaceControl
                // Without a root surface control nothing happens, and the invalidate callback is
                // not run.
                if (rootSurfaceControl != null) {
                    val syncGroup = android.window.SurfaceSyncGroup("surface-sync")
                    helper.syncGroup = syncGroup
                    // check throws if add returns false, before the view is invalidated.
                    check(syncGroup.add(rootSurfaceControl) {})
                    invalidateCallback.run()
                    // An empty transaction is queued to apply with the next draw of the view's
                    // root.
                    rootSurfaceControl.applyTransactionOnDraw(android.view.SurfaceControl.Transaction())
                }
            }
            9 -> {
                val holder = target as ActionHolder
                val event = parameter as ActionEvent
                val error = parameter2 as androidx.emoji2.text.q_2?
                val callback = holder.viewabilityCallback
                // Without a viewability callback the event is dropped.
                if (callback != null) {
                    // Only a non-null error becomes an AdError with code 108 and its b value; a
                    // null error passes on as null.
                    val adError = if (error != null) AdError(108, error.b) else null
                    (callback.adCallback as AdCallbackWrapper).callback.onNetworkViewabilityEvent(event, adError)
                }
            }
            10 -> {
                val view = target as ActionView
                val event = parameter as ActionEvent
                val error = parameter2 as androidx.emoji2.text.q_2?
                val listener = view.actionListener
                // Without an action listener the event is dropped; a listener of any other type
                // throws on the cast.
                if (listener != null) {
                    (listener as ViewabilityActionHandler).handleAction(view, event, error)
                }
            }
            11 -> {
                val queue = target as PendingQueue
                val handler = parameter as Handler
                val task = parameter2 as Runnable
                // Pending entries are cleared on the calling thread, before the handler runs the
                // task later.
                queue.pending.clear()
                handler.post(task)
            }
            else -> {
                val context = target as Context
                val value = parameter as String
                val callback = parameter2 as Callback
                // The match runs on the calling thread; only the callback is posted to the main
                // thread.
                val matches = ContextQueries.matches(context, android.net.Uri.parse(value))
                MainThread.handler.post { callback.onResult(matches) }
            }
        }
    }
}
