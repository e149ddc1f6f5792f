/*
 * Implements many unrelated callback interfaces in one class and chooses its behavior from an
 * untyped target plus an integer kind. Each secondary constructor fixes the kind for its target's
 * type, and the Int-only constructor builds a default target from the kind. Each method casts
 * target to the type it expects, so calling a method on an instance built for a different target
 * fails with a ClassCastException. Where one interface method serves several kinds, as in
 * onUserEarnedReward, handleUrl and backgroundScanner, a when on kind picks the branch.
 */
package app.core2

import adcache.PendingAd
import app.mraid.AdConfig
import adfeatures.FeatureDefaults
import adfeatures.FeatureSet
import app.mraid.MraidController
import app.mraid.MraidWebViewListener
import adload.AdLoadCallback
import adload.AdRequest
import adstore.AdCache
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.util.SparseArray
import appsettings.Settings
import appsettings.SettingsTransform
import audio.AudioEventTask
import audio.processing.PlayerState
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.moloco.sdk.internal.services.bidtoken.e0_2
import crashlog.CrashLog
import crashlog.NativeFileSource
import crashreport.ExitInfo
import defaults.DefaultSettingsTransform
import encoding.ObjectWriter
import hls.HlsDefaults
import hls.HlsPeriod
import imaging.FormatChecker
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.Field
import java.util.concurrent.CountDownLatch
import jsonencoding.JsonEncoderContext
import jsonencoding.JsonEncoderSettings
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import managerads.ManagerLoadedAd
import managerads.ManagerRewardedAdWrapper
import mediacommon.MimeTypeUtil
import mediacommon.TrackGroupInfo
import mediasource.LoaderCallback
import mediasource.PendingResultHandler
import mediasource.SequencedLoader
import mediasource.TrackGroupList
import mediautil.AppConstants
import mediautil.Logger
import mobileads.LoadedAd
import mobileads.RewardedAdWrapper
import app.rendering.ModeDispatcher
import org.json.JSONException
import org.json.JSONObject
import pending.PendingValue
import playback.PlaybackSession
import refs.ControllerRef
import renderer.CapabilityFlags
import renderer.PlayerStub
import app.core.ServiceStub
import sessionfiles.EnvironmentContext
import settingsv3.SettingsHelper
import streaming.StreamCallback

class TaggedHandler(target: Any?, kind: Int) : SuccessContinuation<Settings, Void>, NativeFileSource,
    AdLoadCallback, OnUserEarnedRewardListener, MraidWebViewListener, LoaderCallback, StreamCallback,
    ObjectWriter, FormatChecker {

    /**
     * Mutable, but the methods read it only to choose a branch, so changing it after construction
     * redirects later calls.
     */
    @JvmField
    var kind: Int = kind

    @JvmField
    val target: Any? = target

    /**
     * The target comes from initialTarget, so for example kind 29 gets a fresh PendingValue(0).
     */
    constructor(kind: Int) : this(initialTarget(kind), kind)

    /**
     * Sends cached crash reports once app settings arrive. A null result is only logged, and the
     * task still completes so the chain does not fail. Otherwise the controller is prepared, the
     * send runs on the worker's executor, and only then is reportsSent completed.
     */
    override fun then(result: Settings?): Task<Void> {
        if (result == null) {
            CrashLog.instance.i("Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }

        val operation = target as ControllerRef
        ReportController.prepare(operation.controller as ReportController)
        val controller = operation.controller as ReportController
        controller.reportSender.send(null, controller.worker.executor)

        (operation.controller as ReportController).reportsSent.trySetResult(null)
        return Tasks.forResult(null)
    }

    /**
     * Returns JSON text. An IOException part-way through is swallowed, so the caller may get
     * truncated output rather than an exception.
     */
    operator fun invoke(x: Any?): String {
        val sb = StringWriter()
        try {
            encode(x, sb)
        } catch (ignored: IOException) {
            // the output written so far is returned
        }
        return sb.toString()
    }

    @Throws(IOException::class)
    fun encode(x: Any?, output: Writer) {
        val settings = target as JsonEncoderSettings
        val context = JsonEncoderContext(
            output, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNulls
        )
        context.add(x)
        context.close()
        context.writer.flush()
    }

    override fun onFailure(t: Throwable) {
        target as PendingResultHandler
        throw NullPointerException()
    }

    override fun onSuccess(result: Any?) {
        target as PendingResultHandler
        throw NullPointerException()
    }

    /**
     * Forwards the loader event to the period's callback as a request to continue loading that
     * period.
     */
    override fun onEvent(loader: SequencedLoader) {
        val collector = target as HlsPeriod
        collector.callback.onContinueLoadingRequested(collector)
    }

    /**
     * Kind 10 targets a RewardedAdWrapper. Every other kind is cast to ManagerRewardedAdWrapper,
     * so a target of another type throws here.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        when (kind) {
            10 -> {
                val listener = (target as RewardedAdWrapper).listener
                listener.onUserEarnedReward()
            }
            else -> {
                val listener = (target as ManagerRewardedAdWrapper).listener
                listener.onUserEarnedReward()
            }
        }
    }

    override fun handleUrl(url: String?): Boolean {
        when (kind) {

            30 -> {
                // An mraid://<command>?<params> URL goes to the MRAID controller; the web view loads any other.
                val uri = url?.let { Uri.parse(it) }
                // A null url yields a null uri and also returns false.
                if (uri?.scheme != "mraid") return false
                val params = HashMap<String, String?>()
                // getQueryParameter keeps only the first value of a repeated name, and a missing
                // host becomes an empty command name.
                for (name in uri.queryParameterNames) params[name] = uri.getQueryParameter(name)
                (target as MraidController).handleCommand(uri.host ?: "", params)
                return true
            }

            7 -> {
                val fromUrl = url!!
                val command = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.s_2

                // A parse exception becomes null here and is reported as an invalid url rather
                // than thrown.
                val uriResult = runCatching { Uri.parse(fromUrl) }.getOrNull()
                val parseResult = if (uriResult == null) {
                    val failureMessage = "Invalid url: $fromUrl"
                    val failure = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.b0_2(false, failureMessage)
                    com.moloco.sdk.internal.d0_2(failure)
                } else if (uriResult.scheme != "mraid") {
                    val failureMessage = "Non-mraid url scheme: $fromUrl"
                    val failure = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.b0_2(false, failureMessage)
                    com.moloco.sdk.internal.d0_2(failure)
                } else {
                    // Repeated names are joined, so ?a=1&a=2 stores a as "1,2". LinkedHashMap
                    // keeps the parameters in their order in the url.
                    val params = LinkedHashMap<String, String>()
                    for (name in uriResult.queryParameterNames) {
                        params.put(name, TextUtils.join(",", uriResult.getQueryParameters(name)))
                    }

                    // A null result from any branch falls through to the unknown/unsupported
                    // failure below. That includes "resize" always, "open" with no url, and
                    // "setOrientationProperties" with bad values.
                    val mraidCommand: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f0_2? = when (uriResult.host) {
                        "expand" -> {
                            val expandUrl = params["url"]
                            // A missing url gives the command a null uri, and an unparsable url
                            // also yields null through runCatching.
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.c0_2(
                                if (expandUrl == null) null else runCatching { Uri.parse(expandUrl) }.getOrNull()
                            )
                        }
                        "resize" -> {
                            null
                        }
                        "open" -> {
                            val openUrl = params["url"]
                            if (openUrl == null) {
                                null
                            } else {
                                runCatching {
                                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.d0_2(Uri.parse(openUrl))
                                }.getOrNull()
                            }
                        }
                        "close" -> {
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.a0_2.b
                        }
                        "setOrientationProperties" -> {
                            // The strict parse accepts only "true" or "false", so "TRUE" or "1"
                            // gives null and the command is rejected.
                            val allowOrientationChange = params["allowOrientationChange"]?.toBooleanStrictOrNull()
                            if (allowOrientationChange == null) {
                                null
                            } else {
                                val forceOrientation = params["forceOrientation"]
                                // If this lookup returns null for the forceOrientation value,
                                // including when the parameter is absent, no command is built.
                                val orientation = e0_2.e(forceOrientation)
                                if (orientation == null) {
                                    null
                                } else {
                                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e0_2(allowOrientationChange, orientation)
                                }
                            }
                        }
                        else -> null
                    }

                    if (mraidCommand != null) {
                        com.moloco.sdk.internal.e0_2(mraidCommand)
                    } else {
                        val mraidFailure = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.b0_2(true, "Unknown/unsupported mraid command ${uriResult.host}")
                        com.moloco.sdk.internal.d0_2(mraidFailure)
                    }
                }

                // A successful parse launches the command handler and reports the url as handled.
                // A failure returns a flag taken from the failure object built above.
                when (parseResult) {
                    is com.moloco.sdk.internal.e0_2<*> -> {
                        @Suppress("UNCHECKED_CAST")
                        val handleCommand = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.r_2(
                            parseResult, command, null
                        ) as suspend CoroutineScope.() -> Unit
                        command.b.launch(block = handleCommand)
                        return true
                    }
                    is com.moloco.sdk.internal.d0_2<*> -> {
                        val v1 = parseResult.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.b0_2
                        return v1.a
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // A null url counts as handled.
                if (url == null) return true

                // These are prefix checks in this order, so any url starting with "tel", such as
                // "telephone:...", uses the tel flag. Urls matching none of the prefixes return
                // true.
                if (url.startsWith("sms")) return (target as AdConfig).sms
                if (url.startsWith("tel")) return (target as AdConfig).tel
                if (url.startsWith("calendar")) return (target as AdConfig).calendar
                if (url.startsWith("storePicture")) return (target as AdConfig).storePicture
                return true
            }
        }
    }

    /**
     * This method and the other File getters below each return one fixed path held by the
     * EnvironmentContext target.
     */
    override fun buildFallbackUrl(): File {
        return (target as EnvironmentContext).sessionFile
    }

    override fun prepareMoveConfirmation(): File {
        return (this.target as EnvironmentContext).nativeFiles.minidumpFile as File
    }

    override fun prepareSaveConfirmation(): File {
        return (target as EnvironmentContext).metadataFile
    }

    override fun osFile(): File {
        return (target as EnvironmentContext).osFile
    }

    /**
     * Returns null when nativeFiles is null, because the safe call stops there.
     */
    override fun editor(): ExitInfo? {
        val context = this.target as EnvironmentContext
        return context.nativeFiles?.exitInfo as ExitInfo?
    }

    override fun retryPrepareSave(): File {
        return (this.target as EnvironmentContext).deviceFile
    }

    /**
     * Stores the pending ad in its cache's map under the request's key and replaces any earlier ad
     * with the same key. Kinds 8 and 9 cast the ad to LoadedAd, and every other kind casts it to
     * ManagerLoadedAd.
     */
    fun backgroundScanner() {
        val saveBuffer = target as PendingAd

        @Suppress("UNCHECKED_CAST")
        val buffers = (saveBuffer.cache as AdCache).ads as MutableMap<Any?, Any?>

        when (kind) {
            8 -> buffers.put((saveBuffer.request as AdRequest).key, saveBuffer.ad as LoadedAd)
            9 -> buffers.put((saveBuffer.request as AdRequest).key, saveBuffer.ad as LoadedAd)
            11 -> buffers.put((saveBuffer.request as AdRequest).key, saveBuffer.ad as ManagerLoadedAd)
            else -> buffers.put((saveBuffer.request as AdRequest).key, saveBuffer.ad as ManagerLoadedAd)
        }
    }

    /**
     * Each constructor below ties one target type to a fixed kind, for example a CountDownLatch to
     * 14 and a MraidController to 30.
     */
    constructor(dataAgeChecker: androidx.recyclerview.widget.d_2) : this(dataAgeChecker, 6)

    constructor(features: FeatureSet) : this(features, 18)

    constructor() : this(HlsDefaults(5), 23)

    constructor(field: Field) : this(field, 4)

    constructor(binder: com.google.gson.internal.bind.n_2) : this(binder, 5)

    constructor(latch: CountDownLatch) : this(latch, 14)

    constructor(period: HlsPeriod) : this(period, 24)

    constructor(player: PlayerState) : this(player, 22)

    constructor(session: PlaybackSession) : this(session, 27)

    internal constructor(controller: MraidController) : this(controller, 30)

    /**
     * Counts down the latch target, exactly as release does.
     */
    fun countDown() {
        (target as CountDownLatch).countDown()
    }

    override fun rootBufferSize(): File {
        return (target as EnvironmentContext).appFile
    }

    /**
     * If the dispatcher has no handler, the error is only logged and no listener is told.
     */
    fun reportAudioError(e: Exception) {
        Logger.d("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as PlayerState).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, e, 1))
        }
    }

    /**
     * Runs once per wrapper as each finishes preparing. Each call decrements the shared count, and
     * only the call that brings it to 0 or below builds the track groups. The first pass sizes the
     * array and the second fills it in wrapper order. For example, wrappers with 2 and 3 groups
     * give 5 slots: indexes 0 and 1 come from the first wrapper and 2 to 4 from the second.
     */
    fun onPrepared() {
        val period = target as HlsPeriod
        if (--period.pendingPrepareCount > 0) return

        val results = period.wrappers
        var count = 0
        for (result in results) {
            result.assertPrepared()
            count += result.trackGroups.length
        }
        val flatResults = arrayOfNulls<TrackGroupInfo>(count)

        var index = 0
        for (file in period.wrappers) {
            file.assertPrepared()
            val r = file.trackGroups.length
            val renderers = file
            var s = 0
            while (s < r) {
                file.assertPrepared()
                val group = renderers.trackGroups.get(s)
                flatResults[index++] = group
                s++
            }
        }
        // The track groups must be set before the callback runs, since the callback receives the
        // period.
        period.trackGroups = TrackGroupList(flatResults)
        period.callback.onPrepared(period)
    }

    fun release() {
        (target as CountDownLatch).countDown()
    }

    @Throws(JSONException::class)
    fun parseSettings(data: JSONObject): Settings {
        val settingsVersion = data.getInt("settings_version")

        // Choose the appropriate settings transform based on the settings version.
        val json: SettingsTransform = if (settingsVersion != 3) {
            CrashLog.instance.d(
                "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.",
                null
            )
            DefaultSettingsTransform()
        } else {
            SettingsHelper()
        }
        return json.build(target as SettingsHelper, data)
    }

    /**
     * Non-image or null MIME types give create(0, ...). Image types default to create(1, ...), and
     * the listed types give create(4, ...) when the platform level allows it. For example,
     * "image/heic" on level 25 skips its branch and falls through to create(1, ...), as
     * "image/avif" does below level 34. "image/png" returns create(4, ...) on any level.
     */
    fun formatSupport(format: io.bidmachine.media3.common.b): Int {
        val mimeType = format.o
        if (mimeType != null && MimeTypeUtil.isImage(mimeType)) {
            val sdkInt = AppConstants.sdkInt
            when (mimeType) {
                "image/avif" -> if (sdkInt >= 34) return CapabilityFlags.create(4, 0, 0, 0)
                "image/heic", "image/heif" -> if (sdkInt >= 26) return CapabilityFlags.create(4, 0, 0, 0)
                "image/jpeg", "image/webp", "image/bmp", "image/png" -> return CapabilityFlags.create(4, 0, 0, 0)
            }
            return CapabilityFlags.create(1, 0, 0, 0)
        }
        return CapabilityFlags.create(0, 0, 0, 0)
    }

    companion object {
        // Default target for each kind created without an explicit target.
        private fun initialTarget(kind: Int): Any? {
            return when (kind) {
                20 -> {
                    val sdk = AppConstants.sdkInt
                    if (sdk >= 35) PlayerStub()
                    else if (sdk >= 23) ServiceStub(0)
                    else null
                }
                29 -> PendingValue(0)
                25 -> SparseArray<Any>()
                26 -> ModeDispatcher(21)
                else -> FeatureDefaults()
            }
        }
    }
}
