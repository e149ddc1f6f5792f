/*
 * Runs many unrelated deferred tasks through one Runnable type: each instance pairs a target
 * object with an integer action id, and run switches on that id, casts the target to the type its
 * branch expects and acts on it. Instances come from the general constructor or from two shorthand
 * constructors that fix the id for a countdown view or a callback request. Several branches post
 * this same instance again to keep going: the edge-scroll loop on each animation frame, the
 * progress ticker every 16 ms and the countdown every 50 ms. Because of this, actionId and target
 * must stay paired for as long as an instance can still run.
 */
package androidx.activity

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.view.Choreographer
import android.view.Menu
import android.view.MotionEvent
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.LiveData
import androidx.preference.PreferenceGroup
import androidx.viewpager.widget.ViewPager
import com.norletor.util.debug.DDODebug
import com.dream.onet.dragon.puzzle.R
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.Tasks
import com.google.androidgamesdk.ChoreographerCallback
import com.iab.omid.library.appodeal.Omid
import com.iab.omid.library.appodeal.adsession.Partner
import io.bidmachine.h1_2
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import app.transition.ActionBarMenuHost
import android.app.Dialog as DialogHandle
import menu.PanelMenu
import drawable.AnimatedDrawableGroup
import widget.HoverListView
import autoscroll.EdgeScrollAnimator
import drag.DragHelper
import media.SampleMediaPeriod
import resource.Releasable as ReleasableResource
import workdb.ResourceReleaser
import workdb.ConfigurationItemTask
import core.ServiceLocator
import app.support.DeviceSettings
import tags.Tags
import relay.CallbackRelay
import ignite.IgniteServiceConnection
import logging.IgniteLog
import ok.ErrorReporter
import reporting.ErrorCategory
import reporting.ErrorReason
import mediation.ui.SearchResults
import mediation.ui.SectionHeaderRow
import mediation.ui.ConfigurationRow
import mediation.ui.SelectableEntry
import rows.TestDeviceNoticeRow
import sections.SectionType
import config.SectionRegistry
import config.ConfigurationRepository
import search.SearchSectionLoader
import filter.RowFilter
import util.Logger as LogUtil
import media.SampleMediaPeriod as StreamMediaPeriod
import resource.Releasable as StreamResource
import consent.ConsentManager
import taskprovider.ConsentTaskSource
import continuation.TaskContinuation
import id.CompletionContinuation
import request.CallbackRequest
import request.RequestState
import mraid.MraidController
import app.mraid.ViewState as MraidViewState
import mraid.TimerCallback
import app.views.ViewUtils
import adview.ProgressOverlay
import adview.ProgressTicker
import countdown.ProgressTimerView
import measurement.OmidSession

/**
 * Runnable that performs one of several actions on [target], selected by [actionId].
 */
class e_2 : Runnable {
    /**
     * Object that the selected action works on. Each branch casts it to its own type, so pairing
     * an id with a target of the wrong type throws ClassCastException when run is called.
     */
    @JvmField
    val target: Any
    /**
     * Chooses the branch in run. Values 0 to 28 pick specific actions, and any other value,
     * negative ones included, falls through to the measurement-activation branch. It is mutable,
     * so changing it after construction changes what a reposted instance does next time.
     */
    @JvmField
    var actionId: Int

    /**
     * General form: the caller must supply an id and a target whose type matches the branch that
     * id selects.
     */
    constructor(target: Any, actionId: Int) {
        this.actionId = actionId
        this.target = target
    }
    /**
     * Shorthand for the countdown branch (28), which keeps posting this instance to the view every
     * 50 ms until the countdown ends.
     */
    constructor(timerView: ProgressTimerView) {
        actionId = 28
        target = timerView
    }
    /**
     * Shorthand for the request-delivery branch (24).
     */
    constructor(request: CallbackRequest) {
        actionId = 24
        target = request
    }

    override fun run() {
        when (actionId) {
            // Only the IllegalStateException whose message exactly equals the saved-state text is
            // swallowed. Any other message, including null, is rethrown, so unrelated state errors
            // still surface.
            0 -> {
                try {
                    ComponentActivity.`access$001`(target as ComponentActivity)
                } catch (e: IllegalStateException) {
                    if (!TextUtils.equals(e.message, "Can not perform this action after onSaveInstanceState")) {
                        throw e
                    }
                }
            }

            1 -> {
                val host = target as ActionBarMenuHost
                val cb: Window.Callback = host.callback
                val menu: Menu = host.getMenu()
                // Change notifications are paused only when the menu is a PanelMenu, so a rebuild
                // of many items does not dispatch an update for each one.
                val builder = if (menu is PanelMenu) menu else null
                builder?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // onPreparePanel is called only if onCreatePanelMenu returned true. If either
                    // returns false the menu is cleared again, so no half-built menu is left
                    // behind.
                    if (!(cb.onCreatePanelMenu(0, menu) && cb.onPreparePanel(0, null, menu))) {
                        menu.clear()
                    }
                } finally {
                    // Notifications resume in finally, so an exception from a callback cannot
                    // leave the menu with dispatching stopped.
                    builder?.startDispatchingItemsChanged()
                }
            }

            2 -> {
                val drawable = target as AnimatedDrawableGroup
                drawable.animate(true)
                drawable.invalidateSelf()
            }

            3 -> {
                val listView = target as HoverListView
                listView.hoverResolver = null
                listView.drawableStateChanged()
            }

            4 -> (target as Toolbar).v()
            5 -> {
                val owner = target as AndroidComposeView
                // Removes any other pending post of this instance first, so at most one copy is
                // queued after this run.
                owner.removeCallbacks(this)
                val motionEvent = owner.e0
                if (motionEvent != null) {
                    // tool type 3 is a mouse
                    val isMouse = motionEvent.getToolType(0) == 3
                    // For a mouse, nothing is resent after ACTION_HOVER_EXIT (10) or ACTION_UP
                    // (1); for other tools, only ACTION_UP stops it. Any other event in e0 is
                    // passed on again.
                    val shouldFlush = if (isMouse) {
                        motionEvent.actionMasked != 10 && motionEvent.actionMasked != 1
                    } else {
                        motionEvent.actionMasked != 1
                    }
                    if (shouldFlush) {
                        val action = motionEvent.actionMasked
                        // Hover enter (9) and hover move (7) are resent as action 7; every other
                        // action is resent as 2 (ACTION_MOVE). For example, a stored ACTION_DOWN
                        // is passed to D with action 2, along with f0.
                        val previousAction = if (action == 7 || action == 9) 7 else 2
                        owner.D(motionEvent, previousAction, owner.f0, false)
                    }
                }
            }

            6 -> {
                val animator = target as EdgeScrollAnimator
                if (animator.running) {
                    val state = animator.scroller
                    // A pending reset restarts the scroller at the current time with no stop time
                    // (-1) and a ramp value of 0.5, so timing starts fresh instead of carrying
                    // over an old run.
                    if (animator.needsReset) {
                        animator.needsReset = false
                        // restart the scroller from the current time
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        state.startTime = startTime
                        state.stopTime = -1L
                        state.deltaTime = startTime
                        state.rampValue = 0.5f
                    }
                    // Scrolling continues while no stop is set (stopTime <= 0) or while the
                    // current time is still within rampDownDuration after stopTime. Past that
                    // window, running is cleared and the loop ends.
                    if (state.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= state.stopTime + state.rampDownDuration) {
                        if (animator.shouldAnimate()) {
                            // A single synthetic ACTION_CANCEL (3) event at (0, 0) is sent to
                            // targetView, and only the first time after needsCancel is set. The
                            // event is recycled right after use.
                            if (animator.needsCancel) {
                                animator.needsCancel = false
                                val now = SystemClock.uptimeMillis()
                                val cancel = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0)
                                animator.targetView.onTouchEvent(cancel)
                                cancel.recycle()
                            }
                            // A deltaTime of 0 means the scroller was never started, so no elapsed
                            // time can be measured and the loop fails instead of scrolling.
                            if (state.deltaTime == 0L) {
                                throw RuntimeException("Cannot compute scroll delta before calling start()")
                            }
                            val newTime = AnimationUtils.currentAnimationTimeMillis()
                            val value = state.valueAt(newTime)
                            val deltaTime = newTime - state.deltaTime
                            state.deltaTime = newTime
                            // 4v - 4v² is a parabola that is 0 at v = 0 and v = 1 and peaks at 1
                            // when v = 0.5. For example, v = 0.5, 16 ms elapsed and velocity 2
                            // give a scroll of 16 × 1 × 2 = 32. The product is truncated toward
                            // zero by toInt.
                            val basePos = 4.0f * value + (-4.0f * value * value)
                            val scrollDelta = (deltaTime * basePos * state.velocity).toInt()
                            animator.listView.scrollListBy(scrollDelta)
                            // Posting this instance again on the next animation frame keeps the
                            // loop running until one of the stop conditions clears running.
                            animator.targetView.postOnAnimation(this)
                        } else {
                            animator.running = false
                        }
                    } else {
                        animator.running = false
                    }
                }
            }

            7 -> (target as DragHelper).setDragState(0)
            8 -> {
                (target as LiveData<*>).mPostValueRunnable.run()
            }

            9 -> {
                val period = target as SampleMediaPeriod
                // Every sample buffer is reset, and any session it holds is released with the
                // buffer's dispatcher. Session and format are then cleared, so the buffer no
                // longer holds a released session.
                for (buffer in period.sampleBuffers) {
                    buffer.reset(true)
                    val session = buffer.session
                    if (session != null) {
                        session.release(buffer.dispatcher)
                        buffer.session = null
                        buffer.sessionFormat = null
                    }
                }
                val releaser = period.resourceReleaser
                // The resource is released only if one is held, and the field is cleared
                // afterwards. pendingInput is cleared in every case.
                val resource = releaser.resource as ReleasableResource?
                if (resource != null) {
                    resource.release()
                    releaser.resource = null
                }
                releaser.pendingInput = null
            }

            10 -> {
                synchronized(this) {
                    (target as PreferenceGroup).m.clear()
                }
            }

            11 -> {
                val vp = target as ViewPager
                // Sets the pager back to scroll state 0 (idle) before populate rebuilds its pages.
                vp.setScrollState(0)
                vp.populate()
            }

            12 -> (target as ResourceReleaser).releaseResources()
            13 -> try {
                // The ad-id lookup is done by reflection on AdvertisingIdClient, using the context
                // from ServiceLocator. Any failure along the way, including a missing method,
                // lands in the catch below.
                val info = AdvertisingIdClient::class.java.getMethod("getAdvertisingIdInfo", Context::class.java)
                    .invoke(null, ServiceLocator.getInstance().context)
                val id = AdvertisingIdClient.Info::class.java.getMethod("getId").invoke(info) as String?
                DeviceSettings.advertisingId = id
                // On success gaidRequested becomes 2, the id (possibly null) is saved under
                // "AdvertisingId" and logged, and Tags is told with this target. Any Exception
                // instead sets gaidRequested to 3 and clears advertisingId.
                DeviceSettings.gaidRequested = 2
                DeviceSettings.setStoredString("AdvertisingId", id)
                DDODebug.LogD("ddo_common", "gaid 1>>>>>> =", DeviceSettings.advertisingId)
                Tags.onAdvertisingIdLoaded(target)
            } catch (e: Exception) {
                DDODebug.LogE("ddo_common", e)
                DeviceSettings.gaidRequested = 3
                DeviceSettings.advertisingId = null
            }

            14 -> (target as CallbackRelay).callback.onEvent()
            15 -> {
                val connection = target as IgniteServiceConnection
                // The whole bind attempt holds connection.lock. If the connection has no context,
                // nothing is bound and nothing is reported.
                synchronized(connection.lock) {
                    // The explicit intent names the remote service class inside
                    // connection.packageName. BIND_AUTO_CREATE asks the system to create the
                    // service if it is not running.
                    val serviceIntent = Intent().apply {
                        setClassName(connection.packageName, "com.digitalturbine.ignite.cl.IgniteRemoteService")
                    }
                    val context = connection.context
                    if (context != null) {
                        try {
                            context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
                        } catch (throwable: Throwable) {
                            IgniteLog.instance.logger?.e("Failed to bind IgniteRemoteService", throwable)
                            // Every bind failure is logged. It is also reported unless its message
                            // contains "Too many bind requests"; a null message is always
                            // reported.
                            if (throwable.message == null || !throwable.message!!.contains("Too many bind requests")) {
                                ErrorReporter.report(ErrorCategory.ONE_DT_GENERAL_ERROR, h1_2.i0(throwable, ErrorReason.IGNITE_SERVICE_UNAVAILABLE))
                            }
                        }
                    }
                }
            }

            16 -> {
                val mediaView = target as MediaView
                // Rebuilds the view's media API from scratch: old child views and the component
                // API are dropped, and a new API is created from a loader built on the stored
                // constructor context. It is attached before initialize is called with the same
                // constructor params.
                mediaView.removeAllViews()
                mediaView.mAdComponentViewApi = null
                val loader = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.context)
                mediaView.mMediaViewApi = loader.createMediaViewApi()
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi)
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView)
            }

            17 -> {
                val runnable = target as ConfigurationItemTask
                (runnable.dialog as DialogHandle).dismiss()
                val activity = runnable.activity as ConfigurationItemDetailActivity
                ConfigurationItemDetailActivity.m(activity.l, activity.m)
                // Each entry in n is marked unselected before n is cleared, so the entries no
                // longer report a selection. The adapter o is then told to redraw.
                val iterator = activity.n.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as SelectableEntry).selected = false
                }
                activity.n.clear()
                activity.o.notifyDataSetChanged()
            }

            18 -> {
                val detail = target as ConfigurationItemDetailActivity
                detail.o.notifyDataSetChanged()
            }

            19 -> {
                val loader = target as SearchSectionLoader
                var results: SearchResults? = null
                // Mode 0 groups all registered items into sections and picks the one under
                // sectionKey; mode 1 wraps all items as a search result. mode must be 0 or 1,
                // because any other value leaves results null and the non-null assertion throws.
                when (loader.mode) {
                    0 -> {
                        val repo = ConfigurationRepository.getInstance()
                        val sections = SectionRegistry.itemsById.values
                        results = repo.groupSections(sections).sectionsByKey[loader.sectionKey] as SearchResults?
                    }
                    1 -> {
                        val sections = ArrayList(SectionRegistry.itemsById.values)
                        results = SearchResults(sections, SectionType.SEARCH, R.string.gmts_search_title)
                    }
                }
                val items = results!!.items
                if (items != null) {
                    loader.rows.clear()
                    val rows = ArrayList<Any>()
                    val modified = results.source
                    // An empty result becomes a single header row holding the repository's empty
                    // message for that section type.
                    if (items.isEmpty()) {
                        rows.add(SectionHeaderRow(ConfigurationRepository.getInstance().emptyMessageFor(modified)))
                    } else {
                        if (ConfigurationRepository.getInstance().isRegistrationEnabled()) {
                            val app = SectionRegistry.getContext()
                            // The test-device notice is added only when registration is enabled
                            // and the device is marked registered neither in settings nor in the
                            // shared-preferences flag. It is never added to search results.
                            if (!ConfigurationRepository.getSettings().testDeviceRegistered && !app.getSharedPreferences("com.google.android.gms.ads.SHARED_PREFS", 0).getBoolean("com.google.android.gms.ads.TEST_DEVICE", false)) {
                                if (modified != SectionType.SEARCH) {
                                    rows.add(TestDeviceNoticeRow())
                                }
                            }
                        }
                        val errors = mutableListOf<ConfigurationRow>()
                        val warnings = mutableListOf<ConfigurationRow>()
                        val matches = mutableListOf<ConfigurationRow>()
                        for (item in items as List<ConfigurationItem?>) {
                            val repo = ConfigurationRepository.getInstance()
                            val row = repo.createRow(item)
                            when {
                                // Items for which j() is true go to errors; otherwise items for
                                // which i() is true go to matches; the rest go to warnings. Each
                                // item is checked in that order, so an item lands in exactly one
                                // group.
                                item!!.j() -> errors.add(row)
                                item.i() -> matches.add(row)
                                else -> warnings.add(row)
                            }
                        }
                        Collections.sort(errors)
                        Collections.sort(warnings)
                        Collections.sort(matches)
                        val errorsHeader = SectionHeaderRow(R.string.gmts_section_missing_components)
                        val warningsHeader = SectionHeaderRow(R.string.gmts_section_configuration_errors)
                        val matchesHeader = SectionHeaderRow(R.string.gmts_section_working)
                        // Groups appear in a fixed order (missing components, configuration
                        // errors, working), and an empty group is left out along with its header.
                        // For example, two j() items and one plain item give: missing header, 2
                        // rows, configuration header, 1 row.
                        if (errors.isNotEmpty()) {
                            rows.add(errorsHeader)
                            rows.addAll(errors)
                        }
                        if (warnings.isNotEmpty()) {
                            rows.add(warningsHeader)
                            rows.addAll(warnings)
                        }
                        if (matches.isNotEmpty()) {
                            rows.add(matchesHeader)
                            rows.addAll(matches)
                        }
                    }
                    // The new rows replace the old ones, and the adapter's current filter text is
                    // applied again so the visible list matches it.
                    loader.rows.addAll(rows)
                    val adapter = loader.adapter
                    RowFilter(adapter).filter(adapter.filterText)
                }
            }

            20 -> try {
                (target as Runnable).run()
            } catch (e: Exception) {
                LogUtil.error("Executor", "Background execution failure.", e)
            }

            21 -> {
                val handler = target as StreamMediaPeriod
                // Same teardown as action 9: each buffer is reset and its session released and
                // cleared, any held resource is released and cleared, and pendingInput is always
                // dropped.
                for (buffer in handler.sampleBuffers) {
                    buffer.reset(true)
                    val session = buffer.session
                    if (session != null) {
                        session.release(buffer.dispatcher)
                        buffer.session = null
                        buffer.sessionFormat = null
                    }
                }
                val holder = handler.resourceReleaser
                val resource = holder.resource as StreamResource?
                if (resource != null) {
                    resource.release()
                    holder.resource = null
                }
                holder.pendingInput = null
            }

            // Choreographer.getInstance belongs to the calling thread, so this must run on a
            // thread with a Looper.
            22 -> Choreographer.getInstance().postFrameCallback(target as ChoreographerCallback)
            23 -> {
                val manager = target as ConsentManager
                if (manager.isActive()) {
                    val consentInfo = manager.storage.getRetryInfo()
                    // Inactive managers do nothing. If the clock is still before retryAfter, only
                    // a retry is scheduled and no network work starts.
                    if (Date(manager.clock.currentTimeMillis()).before(consentInfo.retryAfter)) {
                        manager.scheduleRetry()
                    } else {
                        val source = manager.taskSource as ConsentTaskSource
                        val networkTask = source.createNetworkTask(false)
                        val syncTask = source.createSyncTask()
                        // whenAllComplete finishes even when one task fails, so the continuation
                        // always sees both results. The final continuation waits for that chained
                        // task, and both run on the manager's executor.
                        val combinedTask = Tasks.whenAllComplete(networkTask, syncTask)
                        val beginnerTask = combinedTask.continueWithTask(manager.executor, TaskContinuation(manager, networkTask, syncTask, 15))
                        Tasks.whenAllComplete(beginnerTask).continueWith(manager.executor, CompletionContinuation(7, manager, beginnerTask))
                    }
                }
            }

            24 -> {
                val request = target as CallbackRequest
                CallbackRequest.`_access$100`(request)
                // The result is delivered only when a callback is set and the request is not
                // canceled. Only the Success state calls onSuccess with requestResult; every other
                // state calls onFailure with errorResult.
                if (request.callback != null && !request.isCanceled()) {
                    if (request.currentState == RequestState.Success) {
                        request.callback!!.onSuccess(request.requestResult)
                    } else {
                        request.callback!!.onFailure(request.errorResult)
                    }
                }
            }

            25 -> {
                val bridgeMraid = target as MraidController
                val state = bridgeMraid.container.getMraidViewState()
                if (state == MraidViewState.RESIZED) {
                    val v = bridgeMraid.container
                    val resizeView = v.holder.webView
                    // Each step has its own try, so a failure while removing views does not stop
                    // the web view from being put back. Index -1 appends it at the end, and the
                    // state becomes DEFAULT either way.
                    try {
                        v.removeAllViews()
                    } catch (ignored: Throwable) {
                    }
                    try {
                        ViewUtils.removeFromParent(resizeView)
                        v.addView(resizeView, -1)
                    } catch (ignored: Throwable) {
                    }
                    v.setViewState(MraidViewState.DEFAULT)
                } else if (state == MraidViewState.EXPANDED) {
                    // The expanded container is detached and dropped. The saved orientation is
                    // restored and cleared only when an activity is found, and collapse follows in
                    // every case.
                    bridgeMraid.expandedContainer?.let {
                        it.removeAllViews()
                        ViewUtils.removeFromParent(it)
                    }
                    bridgeMraid.expandedContainer = null
                    bridgeMraid.findActivity()?.let {
                        bridgeMraid.savedOrientation?.let { requestedOrientation -> it.requestedOrientation = requestedOrientation }
                        bridgeMraid.savedOrientation = null
                    }
                    bridgeMraid.container.collapse()
                } else if (bridgeMraid.container.canHide()) {
                    bridgeMraid.container.setViewState(MraidViewState.HIDDEN)
                    MraidController.onHidden(bridgeMraid)
                }
            }

            26 -> {
                val timer = target as ProgressOverlay
                // showing is cleared right away, even when the fade cannot run because the view or
                // container is missing. The fade lasts 400 ms on a layer and ends through
                // fadeOutListener.
                timer.showing = false
                val parent = timer.view
                if (parent != null && timer.container != null) {
                    parent.animate().alpha(0.0f).setDuration(400L).setListener(timer.fadeOutListener).withLayer()
                }
            }

            27 -> {
                val timer = target as ProgressTicker
                var elapsed = timer.elapsedMillis
                // Time advances only while the view is shown: 16 ms per tick, capped at the
                // duration. For example, a duration of 5000 and elapsed 4990 give 5006, capped to
                // 5000; that yields a ratio of 100 and 5 of 5 seconds.
                if (timer.view.isShown) {
                    elapsed += 16
                    if (elapsed > timer.durationMillis) {
                        elapsed = timer.durationMillis
                    }
                    timer.elapsedMillis = elapsed
                    val progress = timer.durationMillis
                    val ratio = (timer.elapsedMillis * 100.0f) / progress
                    val owner = (timer.callback as TimerCallback).controller
                    val listener = owner.progressOverlay
                    if (listener != null) {
                        val durationSeconds = (timer.durationMillis / 1000).toInt()
                        val elapsedSeconds = (timer.elapsedMillis / 1000).toInt()
                        listener.onProgress(ratio, elapsedSeconds, durationSeconds)
                    }
                }
                // The finish check uses the local elapsed value, which only moves while the view
                // is shown; otherwise the ticker keeps polling every 16 ms. At the end the overlay
                // completes, and close runs only if the container is not released, autoClose is on
                // and closeDelay is above 0.
                if (elapsed >= timer.durationMillis) {
                    val controller = (timer.callback as TimerCallback).controller
                    val overlay = controller.progressOverlay
                    if (overlay != null) {
                        overlay.complete()
                    }
                    if (!controller.container.released.get() && controller.autoClose && controller.closeDelay > 0.0f) {
                        controller.close()
                    }
                } else {
                    timer.view.postDelayed(this, 16L)
                }
            }

            28 -> {
                val timer = target as ProgressTimerView
                val runner = timer.listener
                // Nothing runs without a listener, and in that case the countdown is not posted
                // again.
                if (runner != null) {
                    var elapsed = timer.state.elapsed
                    if (timer.isShown) {
                        elapsed += 50L
                        timer.state.elapsed = elapsed
                        // Reports percent done and whole seconds left, rounded up. For example, a
                        // duration of 3000 and elapsed 1000 give 33 percent and ceil(2.0) = 2
                        // seconds.
                        runner.onCountdown((100L * elapsed / timer.state.duration).toInt(), Math.ceil((timer.state.duration - elapsed) / 1000.0).toInt())
                    }
                    // Once elapsed reaches the duration, the timer stops and no further post
                    // happens. The completion listener runs only when closeDelay is above 0.
                    if (elapsed >= timer.state.duration) {
                        timer.stop()
                        if (timer.state.closeDelay > 0.0f) {
                            timer.completionListener?.onComplete()
                        }
                    } else {
                        timer.postDelayed(this, 50L)
                    }
                }
            }

            else -> try {
                // Activation happens only while Omid is inactive. target must be a Context; the
                // partner name and version are recorded, and the initialized flag is set last.
                if (!Omid.isActive()) {
                    Omid.activate(target as Context)
                    Omid.updateLastActivity()
                    OmidSession.partner = Partner.createPartner("Appodeal", "1.6.1")
                    OmidSession.initialized.set(true)
                }
            } catch (throwable: Throwable) {
                // Any Throwable from activation is reported rather than thrown, so run never fails
                // from this branch.
                ErrorReporter.report(throwable)
            }
        }
    }
}
