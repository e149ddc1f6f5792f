/*
 * CyreLioTracker turns incoming DDOEvents into tracking and user-property calls. onEvent switches
 * on the event's action string and reads its arguments by position. Where an argument is a
 * DDOBundle, it copies the entries into a JSONObject. It then calls track, one of the static
 * userAdd/userSet/userSetOnce helpers, or posts a timer task to TaskQueue. The helpers tag the
 * JSON with a prefix constant and hand it to ServiceHolder.trackUserProperties. userProperties,
 * pendingProperties and pendingOnce hold keys across calls, so later events merge into what
 * earlier ones left there.
 */
package cyrelio

import adapter.SdkAdapter

import app.event.dispatch.EventListener

import app.runner.TaskQueue

import tracking.ServiceHolder
import tracking.TimerEndTask
import tracking.TimerStateTask

import config.BundleKeys

import com.norletor.event.DDOEvent
import com.norletor.model.DDOModelBase
import com.norletor.util.DDOBundle
import com.norletor.util.debug.DDODebug

import imaging.BitmapDecoder

import model.ModelWrapper

import org.json.JSONException
import org.json.JSONObject

class CyreLioTracker() : SdkAdapter(), EventListener {

    companion object {
        private const val LOG_TAG = "ddo_cyrelio"
        private const val TGA_PRETEXT_USER_ADD = "#user_add"
        private const val TGA_PRETEXT_USER_SET = "#user_set"
        private const val TGA_PRETEXT_USER_SET_ONCE = "#user_set_once"

        @JvmField
        var instance: CyreLioTracker? = null

        /**
         * 当前用户属性增加数量
         */
        @JvmStatic
        fun userAdd(jsonobj: JSONObject?) {
            // A null object returns before logging or sending anything. Any exception is logged
            // and swallowed, so callers never see a failure.
            try {
                if (jsonobj == null) return
                DDODebug.LogD(LOG_TAG, "userAdd:", DDODebug.LogStr(jsonobj))
                val ta = ServiceHolder.Companion.getInstance()
                // The prefix constant is the only thing that tells this call apart from userSet
                // and userSetOnce; the JSON object itself is passed on.
                ServiceHolder.trackUserProperties(TGA_PRETEXT_USER_ADD, jsonobj)
            }catch (e: Exception){
                DDODebug.LogE(LOG_TAG, e)
            }
        }
        /**
         * 当前用户属性
         */
        @JvmStatic
        fun userSet(jsonobj: JSONObject?) {
            try {
                if (jsonobj == null) return
                DDODebug.LogD(LOG_TAG, "userSet:", DDODebug.LogStr(jsonobj))
                val ta = ServiceHolder.Companion.getInstance()
                ServiceHolder.trackUserProperties(TGA_PRETEXT_USER_SET, jsonobj)
            }catch (e: Exception){
                DDODebug.LogE(LOG_TAG, e)
            }
        }
        /**
         * 首次用户属性
         */
        @JvmStatic
        fun userSetOnce(jsonobj: JSONObject?) {
            try {
                if (jsonobj == null) return
                DDODebug.LogD(LOG_TAG, "userSetOnce:", DDODebug.LogStr(jsonobj))
                val ta = ServiceHolder.Companion.getInstance()
                ServiceHolder.trackUserProperties(TGA_PRETEXT_USER_SET_ONCE, jsonobj)
            }catch (e: Exception){
                DDODebug.LogE(LOG_TAG, e)
            }
        }
    }
    init {
        // Runs on every construction and logs the version name read through the named BuildConfig
        // class.
        logVersionName(LOG_TAG, "com.norletor.cyrelio.BuildConfig")
    }

    /**
     * Created on first use by userSetOnceModel or userSetOnceBundle and kept afterwards, so keys
     * from earlier calls are sent again with later ones.
     */
    var userProperties: JSONObject? = null
    @JvmField
    var appKey: String = ""

    /**
     * Filled by one onEvent branch, where a repeated key overwrites the old value; nothing in this
     * class sends or clears it.
     */
    val pendingProperties: JSONObject = JSONObject()
    /**
     * Merged from bundles in one onEvent branch and then sent whole through userSet, so each such
     * event resends every key gathered so far.
     */
    val pendingOnce = JSONObject()

    /**
     * The CyreLio session this tracker's records go to, made on first use
     * (VelmeTroHelper.getRegistry()).
     */
    val value: app.util.CyreLioSession
        get() = app.velmetro.VelmeTroHelper.getRegistry()


    /**
     * A null properties object takes the name-only path through BitmapDecoder.trackEvent.
     * Otherwise the event goes to the ServiceHolder instance together with its properties and a
     * false flag.
     */
    override fun track(eventName: String, properties: JSONObject?) {
        if (properties == null) {
            DDODebug.LogD(LOG_TAG, "track:", eventName)
            BitmapDecoder.trackEvent(eventName)
        } else {
            DDODebug.LogD(LOG_TAG, "track:", eventName, ", params:", DDODebug.LogStr(properties))
            ServiceHolder.Companion.getInstance()
                .track(properties, eventName, false)
        }
    }

    /**
     * Only a ModelWrapper adds anything; any other model, or null, sends nothing. An empty
     * object_id falls back to the BundleKeys.ID constant as the stored value.
     */
    fun userSetOnceModel(model: DDOModelBase?) {
        try {
            if (userProperties == null) userProperties = JSONObject()
            var uid = ""
            if (model is ModelWrapper) {
                uid = model.object_id
                if (uid.isEmpty()) uid = BundleKeys.ID
                userProperties!!.put(BundleKeys.ID, uid)
                userSetOnce(userProperties)
            }
        } catch (e: Exception) {
            DDODebug.LogE(LOG_TAG, e)
        }
    }

    /**
     * Each bundle entry overwrites the same key in userProperties. For example, stored {a:1}
     * merged with bundle {a:2,b:3} sends {a:2,b:3}. A null bundle sends nothing.
     */
    fun userSetOnceBundle(bundle: DDOBundle?) {
        try {
            if (userProperties == null) userProperties = JSONObject()
            if (bundle != null) {
                for (key in bundle.bundle.keySet()) {
                    val value = bundle.bundle.get(key)
                    userProperties!!.put(key, value)
                }
                userSetOnce(userProperties)
            }
        } catch (e: java.lang.Exception) {
            DDODebug.LogE(LOG_TAG, e)
        }
    }

    /**
     * Any exception in any branch, including a failed cast of an argument, is caught at the bottom
     * and logged, so a malformed event is dropped instead of crashing the caller.
     */
    override fun onEvent(event: DDOEvent) {
        try {
            when (event.mEventAction) {
                "66c40eb3e5b556998b393a39e575c74e" -> {
                    val eventName = event.getString(0)
                    DDODebug.LogD(LOG_TAG, "track:", eventName)
                    BitmapDecoder.trackEvent(eventName)
                }
                "e6f5b0dde03e81faa9ba89d53fe9e9e1" -> {
                    val eventName = event.getString(0)
                    // A null property object here leads to the name-only path inside track.
                    val prop = event.getObject(1) as JSONObject?
                    track(eventName, prop)
                }
                "02c22a697c07bb7336d349e93bc3ec3b" -> {
                    val eventName = event.getString(0)
                    val prop = event.getObject(1) as DDOBundle
                    val b = prop.bundle
                    var jo: JSONObject? = null
                    // A null or empty bundle is tracked by name alone. The return leaves onEvent,
                    // which is safe only because this is the branch's last work.
                    if (b == null || b.isEmpty) {
                        track(eventName, null)
                        return
                    }
                    // A JSONException drops the whole event, so no partial property set is ever
                    // tracked.
                    try {
                        jo = JSONObject()
                        for (key in b.keySet()) {
                            jo.put(key, b[key])
                        }
                    } catch (e: JSONException) {
                        DDODebug.LogE(LOG_TAG, e)
                        return
                    }
                    track(eventName, jo)
                }
                "a71d5c357298eecda97f6da1e478b803" -> {
                    // The non-null cast throws on a missing argument, which the outer catch logs.
                    // A null inner bundle sends nothing.
                    val b = (event.getObject(0) as DDOBundle).bundle
                    val jo = JSONObject()
                    if (b != null) {
                        for (key in b.keySet()) {
                            jo.put(key, b[key])
                        }
                        userAdd(jo)
                    }
                }
                "87cc65a3289078a523dc6a6d5bfb4c5a" -> {
                    val jobj = event.getObject(0) as JSONObject?
                    userAdd(jobj)
                }
                "9ecb689eac39b0c620f9ab61b4c9accd" -> {
                    userSetOnceBundle(event.getObject(0) as DDOBundle?)
                }
                "ae06aedcc42e4e5da3fbd1b13770b08c" -> {
                    userSet(event.getObject(0) as JSONObject?)
                }
                "c9f2e303af1537120d9791a27a258e5d" -> {
                    // Each key is put under its own try, so one bad value does not stop the rest
                    // from merging. Nothing is sent from this branch.
                    val jobj = event.getObject(0) as JSONObject
                    for (key in jobj.keys()) {
                        val value = jobj[key]
                        try {
                            pendingProperties.put(key, value)
                            DDODebug.LogD(LOG_TAG, " L ", DDODebug.LogStr(pendingProperties))
                        } catch (e: java.lang.Exception) {
                            DDODebug.LogE(LOG_TAG, e)
                        }
                    }
                }
                "3d03c4212c2baa72ef862e49734b5dc6" -> {
                    // A null inner bundle ends the branch. Null values are skipped, so they never
                    // overwrite an earlier value of the same key.
                    val b = (event.getObject(0) as DDOBundle).bundle ?: return
                    try {
                        for (key in b.keySet()) {
                            val value = b[key] ?: continue
                            try {
                                pendingOnce.put(key, value)
                            } catch (e: java.lang.Exception) {
                                DDODebug.LogE(LOG_TAG, e)
                            }
                        }
                        userSet(pendingOnce)
                    } catch (e: java.lang.Exception) {
                        DDODebug.LogE(LOG_TAG, e)
                    }
                }
                "6d0b6726683faa2a2ec1662da74a56d1" -> {
                    userSetOnce(event.getObject(0) as JSONObject?)
                }
                "708ef2f3829ed9ad8f518f482bb0ffcf" -> {
                    userSetOnceModel(event.getObject(0) as DDOModelBase?)
                }
                "b99bb1ff2c81184e659d3b18fd91dbc0" -> {
                    // The timer action comes from getString() without an index, while the name and
                    // properties come from positions 1 and 2. An action string matching none of
                    // the four cases does nothing.
                    val timerAction = event.getString()
                    val eventName = event.getString(1)
                    val prop = event.getObject(2) as JSONObject?
                    when (timerAction) {
                        "trackTimerStart" -> {
                            val ta = ServiceHolder.Companion.getInstance()
                            // elapsedRealtime is a monotonic clock, so wall-clock changes do not
                            // shift the recorded times.
                            val startTime = android.os.SystemClock.elapsedRealtime()
                            // The start, pause and resume tasks differ only in the final integer
                            // (1, 2 and 0). Each is posted to the queue instead of run inline, so
                            // their order is the queue's order.
                            TaskQueue.getInstance().post(TimerStateTask(eventName, startTime, 1))
                        }
                        "trackTimerPause" -> {
                            val ta = ServiceHolder.Companion.getInstance()
                            val startTime = android.os.SystemClock.elapsedRealtime()
                            TaskQueue.getInstance().post(TimerStateTask(eventName, startTime, 2))
                        }
                        "trackTimerResume" -> {
                            val ta = ServiceHolder.Companion.getInstance()
                            val startTime = android.os.SystemClock.elapsedRealtime()
                            TaskQueue.getInstance().post(TimerStateTask(eventName, startTime, 0))
                        }
                        "trackTimerEnd" -> {
                            val ta = ServiceHolder.Companion.getInstance()
                            val startTime = android.os.SystemClock.elapsedRealtime()
                            // The end action needs properties. A null prop throws here, the outer
                            // catch logs it, and no end task is posted.
                            TaskQueue.getInstance().post(TimerEndTask(eventName, startTime, ta, prop!!))
                        }
                    }
                }
                else -> {
                    // An unrecognised action is treated as a name-only event taken from argument
                    // 0.
                    val eventName = event.getString(0)
                    DDODebug.LogD(LOG_TAG, "track:", eventName)
                    BitmapDecoder.trackEvent(eventName)
                }
            }
        } catch (e: Exception) {
            DDODebug.LogE(LOG_TAG, e)
        }
    }
}
