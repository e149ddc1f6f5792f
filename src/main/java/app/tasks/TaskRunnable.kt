/*
 * Packs many small, unrelated jobs into one Runnable. The integer taskType picks a branch of run,
 * and that branch casts the untyped fields value, connection and data to the types it needs. Some
 * branches only hand a result to a consumer or listener. Others block first, on a Callable, a
 * future's get, an HTTP GET or a backoff sleep, so they need a thread that may wait. Case 2 feeds
 * case 1 by posting a new TaskRunnable to a Handler, case 10 re-posts itself each animation frame,
 * and cases 13 to 16 pass this same object on to a queue or dispatcher.
 */
package app.tasks

import ads.bidmachine.AdCallbackWrapper
import adsdk.AdLoadError
import adsdk.LoadMode
import android.content.ComponentName
import android.graphics.Typeface
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.View
import androidx.activity.result.i_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.k_2
import androidx.fragment.app.l1_2
import androidx.fragment.app.l_2
import app.core2.SessionReport
import app.core2.TaggedHandler
import app.event.dispatch.EventTrack
import app.storage.ResultListener
import app.support.DeviceSettings
import behavior.FlingHeaderBehavior
import callbacks.LoadCallback
import callbacks.ShowCallback
import collect.SignalsResult
import com.android.volley.VolleyError
import com.norletor.util.DDOBundle
import com.norletor.util.debug.DDODebug
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout
import com.iab.omid.library.appodeal.adsession.ErrorType
import consumers.ValueConsumer
import dispatch.JobDispatcher
import errors.AdError
import fonts.FontReceiver
import futures.ResultFuture
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger
import listeners.AdLoadListener
import loading.AdLoadTask
import core.ServiceLocator
import logging.Logger as ReportLogger
import netreq.FailureListener
import netreq.NetRequest
import netresult.NetResponse
import omsession.OmTracker
import org.json.JSONObject
import pipeline.ExecutionListener
import pipeline.Pipeline
import pipeline.PropertyBag
import queues.WorkQueue
import reports.ReportSender
import services.IgniteServiceConnection
import signals.SignalsListener
import tracking.OmAdTracker
import tracking.TrackerController
import tracking.TrackerTask
import util.AppContext
import ok.ErrorReporter
import viewutil.ViewRegistry
import workdb.ResourceReleaser
import workdb.TaskId

/**
 * The three untyped fields mean something different in each case of run. taskType is a var, so the
 * same object can be pointed at another case before it runs.
 */
class TaskRunnable(
    val value: Any?,
    val connection: Any?,
    val data: Any?,
    var taskType: Int
) : Runnable {
    /**
     * Takes connection first and value third but stores them in the primary order. The trailing
     * Int is ignored, so this constructor only offers a different argument order.
     */
    constructor(connection: Any?, data: Any?, value: Any?, taskType: Int, unused: Int) : this(value, connection, data, taskType)
    /**
     * Builds a case 11 task: value is the sender, connection the report, and data the completion
     * source that send receives.
     */
    constructor(sender: ReportSender, report: SessionReport, source: TaskCompletionSource<*>) : this(sender, report, source, 11)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each case does its own casts, so a task built with the wrong types fails with
        // ClassCastException when it runs. Only cases 17, 18 and the default catch that failure
        // and report it.
        when (taskType) {
            0 -> {
                // A null receiver skips delivery, but a null typeface is still passed to a
                // receiver that exists.
                val holder = connection as i_2
                val typeface = data as Typeface?
                val receiver = holder.b_3 as FontReceiver?
                receiver?.deliver(typeface)
            }
            1 -> {
                (connection as ValueConsumer<Any?>).accept(data)
            }
            2 -> {
                // Runs the Callable on the current thread, then posts a case 1 task whose
                // connection is the consumer and whose data is the result. The consumer therefore
                // receives the result on the Handler's thread.
                var result: Any? = null
                try {
                    result = (connection as Callable<*>).call()
                } catch (e: Exception) {
                    // A failed call hands null to the consumer
                }
                val consumer = data as ValueConsumer<*>?
                (value as Handler).post(TaskRunnable(this, consumer, result, 1))
            }
            3 -> {
                // The removal and the l_2.j call happen only while the operation is still in the
                // list, so running this again for the same operation does nothing.
                val operations = connection as MutableList<Any?>
                val operation = data as l1_2?
                if (operations.contains(operation)) {
                    operations.remove(operation)
                    l_2.j(operation)
                }
            }
            4 -> {
                (connection as k_2).a()
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation " + (data as l1_2?) + "has completed")
                }
            }
            5 -> {
                var imMainThread = true
                try {
                    // get blocks the running thread until the future completes. The listener then
                    // receives the TaskId together with the Boolean.
                    imMainThread = (value as ResultFuture<*>).get() as Boolean
                } catch (e: InterruptedException) {
                    // Keeps the default of true
                } catch (e: ExecutionException) {
                    // Keeps the default of true
                }
                (connection as ExecutionListener).onResult(data as TaskId?, imMainThread)
            }
            6 -> {
                (connection as PropertyBag).scheduler.submit(
                    data as Pipeline?,
                    value as ResultListener?)
            }
            7 -> {
                // A null error counts as success and the result goes to deliverResult. Otherwise
                // the error goes to the error listener, which is read under request.lock, and
                // nothing is sent if that listener is null.
                val request = connection as NetRequest
                synchronized(request.lock) {
                }
                val response = data as NetResponse
                if (response.error as VolleyError? == null) {
                    request.deliverResult(response.result)
                } else {
                    val error = response.error as VolleyError?
                    val listener: FailureListener? = synchronized(request.lock) { request.errorListener }
                    listener?.onFailure(error)
                }
                // An intermediate response only adds a marker and leaves the request open. Any
                // other response finishes it with "done". In both cases the optional Runnable in
                // value runs last.
                if (response.intermediate) {
                    request.addMarker("intermediate-response")
                } else {
                    request.finish("done")
                }
                (value as Runnable?)?.run()
            }
            8 -> {
                // Here connection holds the URL and data a label compared with "install". value
                // must be a ResourceReleaser whose payload becomes the event's "value" extra.
                val url = connection as String?
                var httpURLConnection: HttpURLConnection? = null
                try {
                    ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "d682bd7b771893ac9998859f639ed4a7", "urlStr=" + url)
                    DDODebug.LogD("app_admob", "Flat ", url)
                    httpURLConnection = URL(url).openConnection() as HttpURLConnection
                    httpURLConnection.setRequestProperty("Content-Type", "application/json")
                    httpURLConnection.setRequestProperty("Accept", "application/json")
                    httpURLConnection.setRequestProperty("Connection", "keep-alive")
                    // Connect and read timeouts are each 60000 ms, so a stalled server can hold
                    // this thread for up to a minute per phase.
                    httpURLConnection.setConnectTimeout(60000)
                    httpURLConnection.setRequestMethod("GET")
                    httpURLConnection.setReadTimeout(60000)
                    httpURLConnection.setUseCaches(false)
                    httpURLConnection.setDoInput(true)
                    // Only status 200 counts as success. Any other code is logged as an error, and
                    // no flag or event is recorded.
                    if (httpURLConnection.responseCode == 200) {
                        val inputStream = httpURLConnection.inputStream
                        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                        // The response body is read and discarded
                        while (bufferedReader.readLine() != null) {
                        }
                        inputStream.close()
                        // The flag and the event come only after the whole body has been read. A
                        // stream error jumps to the catch and skips both.
                        if ((data as String) == "install") {
                            DeviceSettings.setStoredBoolean("FlatInstall", true)
                        }
                        val bundle = DDOBundle.obtainWith("value", (value as ResourceReleaser).payload as String?)
                        bundle.label = "Flat_gaid"
                        ServiceLocator.eventDispatcher().postWithExtra(
                            EventTrack.FirebaseEvent, "d29a7c73fe7eb9f5e89067f78e531c7b", "Flat_gaid", bundle
                        )
                        bundle.recycle()
                    } else {
                        DDODebug.LogE("app_admob", Exception("HttpURLConnection not HTTP_OK "))
                    }
                } catch (e: Exception) {
                    DDODebug.LogE("app_admob", e)
                } finally {
                    // Runs after success, a non-200 status or an exception alike. If the URL or
                    // openConnection failed, the connection is still null and nothing is closed.
                    httpURLConnection?.disconnect()
                }
            }
            9 -> {
                (value as IgniteServiceConnection).handleConnected(connection as ComponentName?, data as IBinder?)
            }
            10 -> {
                val child = data as View?
                if (child != null) {
                    val behavior = value as FlingHeaderBehavior<View>
                    val scroller = behavior.scroller
                    // While the scroller runs, each frame moves the child to currY with unbounded
                    // limits and posts this task for the next animation frame. The loop stops only
                    // when computeScrollOffset returns false, and a null child or scroller ends
                    // the task at once.
                    if (scroller != null) {
                        if (scroller.computeScrollOffset()) {
                            behavior.scrollTo(connection as CoordinatorLayout?, child, scroller.currY, Int.MIN_VALUE, Int.MAX_VALUE)
                            val registry = ViewRegistry.entries
                            child.postOnAnimation(this)
                        } else {
                            // On the last frame the parent and child are cast to app bar types, so
                            // this case needs an AppBarLayout child and an
                            // AppBarLayout.BaseBehavior.
                            val parent = connection as CoordinatorLayout
                            val appBarBehavior = behavior as AppBarLayout.BaseBehavior<AppBarLayout>
                            val appBarLayout = child as AppBarLayout
                            appBarBehavior.A(parent, appBarLayout)
                            if (appBarLayout.j) {
                                appBarLayout.d(appBarLayout.e(AppBarLayout.BaseBehavior.z(parent)))
                            }
                        }
                    }
                }
            }
            11 -> {
                val sender = value as ReportSender
                val report = connection as SessionReport
                // Sends first, then resets the attempt counter to 0, then sleeps. The thread
                // running this task stays blocked for the whole delay.
                sender.send(report, data as TaskCompletionSource<SessionReport>)
                (sender.state.attempts as AtomicInteger).set(0)
                // perAttempt is the gap in ms for the sender's rate. At 10 per minute it is 6000;
                // with backoffBase 2 and step 3 the delay is 8 × 6000 = 48000 ms, logged as "48.00
                // s". Anything above 3600000 ms is cut to that.
                val perAttempt = 60000.0 / sender.ratePerMinute
                val step = sender.backoffStep()
                // Exponential backoff, capped at one hour
                val delay = Math.min(3.6E06, Math.pow(sender.backoffBase, step) * perAttempt)
                val logger = ReportLogger.instance
                logger.log(
                    "Delay for: " + String.format(Locale.US, "%.2f", delay / 1000.0) + " s for report: " + report.id,
                    null
                )
                // An interrupt ends the wait early and is swallowed, so the task still returns
                // normally.
                try {
                    Thread.sleep(delay.toLong())
                } catch (e: InterruptedException) {
                }
            }
            12 -> {
                val result = data as SignalsResult
                val signals = result.signals as Map<*, *>
                // An empty map with no error still counts as success and reports an empty string.
                // Only an empty map with an error reaches onSignalsCollectionFailed.
                if (signals.size > 0) {
                    (connection as SignalsListener).onSignalsCollected(JSONObject(signals).toString())
                } else {
                    val error = result.error as String?
                    if (error == null) {
                        (connection as SignalsListener).onSignalsCollected("")
                    } else {
                        (connection as SignalsListener).onSignalsCollectionFailed(error)
                    }
                }
            }
            // Cases 13 to 16 do no work of their own. They pass this same task, wrapped in a
            // TaggedHandler with tag 8, 9, 11 or 12, to a WorkQueue or JobDispatcher.
            13 -> {
                (connection as WorkQueue).submit(TaggedHandler(this, 8))
            }
            14 -> {
                (connection as WorkQueue).submit(TaggedHandler(this, 9))
            }
            15 -> {
                (connection as JobDispatcher).submit(TaggedHandler(this, 11))
            }
            16 -> {
                (connection as JobDispatcher).submit(TaggedHandler(this, 12))
            }
            17 -> {
                try {
                    val tracker = value as OmTracker
                    // Both handles are cleared before the session is finished and "destroy" is
                    // reported. The optional runnable in connection is then posted to the Handler
                    // in data after destroyDelay.
                    tracker.eventsHandle = null
                    tracker.sessionHandle = null
                    tracker.adSession?.finish()
                    tracker.report("destroy")
                    val delayed = connection as Runnable?
                    if (delayed != null) {
                        (data as Handler).postDelayed(delayed, tracker.destroyDelay())
                    }
                } catch (e: Throwable) {
                    // Any Throwable, including a failed cast, is reported here instead of reaching
                    // the thread running this task.
                    ErrorReporter.report(e)
                }
            }
            18 -> {
                try {
                    val tracker = value as OmTracker
                    val session = tracker.adSession
                    // With no ad session nothing is recorded. Otherwise the session receives the
                    // error type and message, and "error" is reported through the tracker.
                    if (session != null) {
                        session.error(connection as ErrorType?, data as String?)
                        tracker.report("error")
                    }
                } catch (e: Throwable) {
                    ErrorReporter.report(e)
                }
            }
            19 -> {
                val loader = value as AdLoadTask
                // When set, the load listener must be an OmAdTracker, and it always receives the
                // original error.
                val listener: AdLoadListener? = loader.loadListener
                if (listener != null) {
                    (listener as OmAdTracker).onLoadFailed(connection as AdLoadError?)
                }
                val callback = data as LoadCallback?
                if (callback != null) {
                    // A partial load that failed after display but before finishing becomes a new
                    // AdLoadError with code 6 and a message naming the load mode and the original
                    // error. Every other failure passes the original error through.
                    if (loader.loadMode == LoadMode.PartialLoad && loader.displayed.get() && !loader.finished.get()) {
                        val message = String.format(
                            "%s load failed after display - %s",
                            loader.loadMode, connection as AdLoadError?
                        )
                        callback.onFailed(loader, AdLoadError(6, message))
                    } else {
                        callback.onFailed(loader, connection as AdLoadError?)
                    }
                }
            }
            20 -> {
                val callback = connection as ShowCallback?
                if (callback != null) {
                    // Converts the load error with toShowError and hands it to the callback of the
                    // AdCallbackWrapper that callback.target must be.
                    val error = data as AdLoadError
                    val showError: AdError = error.toShowError()
                    (callback.target as AdCallbackWrapper).callback.processShowFail(showError)
                }
            }
            21 -> {
                val controller = value as TrackerController
                // Starts a TrackerTask built with 2 through AppContext, then posts the optional
                // runnable from connection to the Handler in data 1000 ms later.
                AppContext.execute(TrackerTask(controller, 2))
                val delayed = connection as Runnable?
                if (delayed != null) {
                    (data as Handler).postDelayed(delayed, 1000L)
                }
            }
            else -> try {
                // Reached for taskType below 0 or above 21. It works like case 18, except that
                // value is an OmAdTracker and "error" goes to the static OmAdTracker.logEvent.
                val tracker = value as OmAdTracker
                val session = tracker.adSession
                if (session != null) {
                    session.error(connection as ErrorType?, data as String?)
                    OmAdTracker.logEvent("error")
                }
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }
        }
    }
}
