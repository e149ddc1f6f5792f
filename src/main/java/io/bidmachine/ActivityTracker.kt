package io.bidmachine

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.runner.ActionRunner
import display.DimenUtils
import context.AppContext

import java.lang.ref.WeakReference

/**
 * Provides runtime tracking of foreground activities through the lifecycle callback interface.
 *
 * Updates the global [WeakReference] to the latest started or resumed [Activity] and posts
 * an [ActionRunner] task when an activity is resumed or paused.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Unused, but the stub is here for the interface.
    }

    /**
     * runCatching keeps a failure from reaching the lifecycle dispatcher. The weak reference
     * doesn't keep the activity alive.
     */
    override fun onActivityStarted(activity: Activity) {
        runCatching { DimenUtils.activityRef = WeakReference(activity) }
    }

    /**
     * Resume and pause post different ActionRunner types; only start and resume update the
     * reference.
     */
    override fun onActivityResumed(activity: Activity) {
        runCatching {
            DimenUtils.activityRef = WeakReference(activity)
            AppContext.mainHandler.post(ActionRunner(19))
        }
    }

    /**
     * A failure while posting is swallowed, like the other callbacks.
     */
    override fun onActivityPaused(activity: Activity) {
        runCatching { AppContext.mainHandler.post(ActionRunner(18)) }
    }

    override fun onActivityStopped(activity: Activity) {
        // Unused, but the stub is here for the interface.
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Unused, but the stub is here for the interface.
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Unused, but the stub is here for the interface.
    }
}
