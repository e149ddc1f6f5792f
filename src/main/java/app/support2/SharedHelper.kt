/*
 * Packs many unrelated helpers into one class that holds just four untyped slots, payload, holder
 * and target, plus kind, an integer that records which constructor built the instance. Each
 * constructor sets kind and fills the slots. The matching methods then cast those slots back to
 * the types that constructor stored, so calling a method on an instance of another kind fails with
 * a ClassCastException. Some roles are stateful and depend on call order. The sample tracks must
 * be prepared before samples are sent. The drm queue keeps one in-flight session in holder and the
 * waiting sessions in payload.
 */
package app.support2

import android.content.ClipDescription
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log

import coil.request.NullRequestDataException
import coil.target.GenericViewTarget

import com.norletor.room.DDOAppDatabase
import com.google.ads.mediation.mintegral.MintegralConstants
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.mbridge.msdk.out.SDKInitStatusListener

import org.json.JSONObject

import java.io.IOException
import java.lang.reflect.Constructor
import java.util.concurrent.atomic.AtomicBoolean

import bidformat.BidFormatBuilder
import bidformat.Failures
import bidformat.MimeTypeUtils
import bidreader.TsSectionReader
import bitmap.HardwareService
import checks.StateChecks
import collect.FrozenList
import common.InstallIdProvider
import common.ResourceLookup
import configs.BitmapConfigUtils
import content.ContentSource
import crash.CrashContext
import drm.RequestTask
import drm.Session
import drm.SessionManager
import extension.ExtensionLoader
import extract.ExtractorSink
import extract.TrackSink
import extraction.MediaExtractor
import extractor.OutputSink
import extractor.OutputTrack
import failure.FailingSource
import format.FormatBuilder
import format.TrackFormat
import gradient.GradientDirection
import app.overlay.GradientType
import http.HttpRequestFactory
import ids.TaskIds
import image.DecodeOptions
import image.FailureResult
import image.LoadRequest
import imaging.BitmapConfigs
import imaging.FixedHardwareService
import imaging.HardwareBitmaps
import imaging.LimitedHardwareService
import imaging.LoaderOptions
import imaging.RequestUtils
import inject.ValueProvider
import lazymode.InitMode
import loader.ImageLoaderImpl
import logging.Logger
import mediacommon.ClockShifter
import mediacommon.DeviceInfo
import mediacommon.PayloadBytes
import mediareader.SectionReader
import mediautil.Platform
import mediautil.SectionBytes
import mediautil.TimestampShifter
import network.HttpResult
import provider.InstanceFactory
import render.RenderCallback
import resource.Releasable
import settings.SettingsRequest
import size.ImageSize
import size.SizeDimension
import store.DatabaseHelper
import support.HeaderRequest
import textlayout.LayoutState
import textlayout.MaxWidthInitializer
import textmetrics.MetricsInitializer
import textpaint.StylePaint
import textwidth.WidthInitializer
import ts.TrackIds
import util.Helpers

/** Several unrelated helpers share this class; [kind] tells which one an instance is. */
class SharedHelper : ContentSource, Releasable, SDKInitStatusListener, InstanceFactory, SectionReader, FailingSource, TsSectionReader {
    @JvmField var kind: Int = 0
    @JvmField var payload: Any? = null
    @JvmField var holder: Any? = null
    @JvmField var target: Any? = null

    /**
     * Ad SDK role: payload holds the context, holder the completion callback and target the
     * adapter, which is the layout that onInitSuccess and onInitFail read back.
     */
    constructor(adapter: MintegralMediationAdapter, context: Context, callback: InitializationCompleteCallback) : this(context, callback, adapter, 6)

    /**
     * Image-decoding role: target receives the hardware-bitmap policy that createRequestOptions
     * consults, payload the loader and holder its options.
     */
    constructor(imageLoader: ImageLoaderImpl, options: LoaderOptions) {
        this.kind = 5
        var i = Build.VERSION.SDK_INT
        // Policy choice: on API 26 or later and not blocked, versions O and O_MR1 get the limited
        // service and newer versions get FixedHardwareService(true). When blocked, or below 26,
        // hardware bitmaps are turned off with FixedHardwareService(false).
        this.target = if (i >= 26) {
            if (!HardwareBitmaps.blocked) {
                if (!(Build.VERSION_CODES.O == i || Build.VERSION_CODES.O_MR1 == i)) FixedHardwareService(true) else LimitedHardwareService()
            } else FixedHardwareService(false)
        } else {
            // static read kept for class initialisation
            HardwareBitmaps.blocked
            FixedHardwareService(false)
        }
        this.payload = imageLoader
        this.holder = options
    }

    /**
     * Database role: holder and target get an inserter and an updater, each built around this
     * instance.
     */
    constructor(db: DDOAppDatabase) {
        this.kind = 0
        payload = db
        holder = RecordInserter(this, 0)
        target = RecordUpdater(this, 0)
    }

    /**
     * Track role for prepareSampleTrack and sendSample: payload starts as a format that carries
     * only the given sample MIME type.
     */
    constructor(k: String?) {
        this.kind = 8
        val builder = FormatBuilder()
        builder.sampleMimeType = k
        this.payload = TrackFormat(builder)
    }

    /**
     * Track role for prepareTrack and sendAudioSample: payload is a format with a transport-stream
     * container and the normalized sample MIME type s.
     */
    constructor(s: String?, i: Int) {
        this.kind = 14
        payload = io.bidmachine.media3.common.b(BidFormatBuilder().apply {
            containerMimeType = MimeTypeUtils.normalize("video/mp2t")
            sampleMimeType = MimeTypeUtils.normalize(s)
        })
    }

    constructor(s: String?, factory: HttpRequestFactory) : this(s, factory, 0)

    /**
     * Settings-fetch role: parseSettingsResponse later reads the logger from target and uses the
     * url in payload for its messages.
     */
    constructor(url: String?, factory: HttpRequestFactory, i: Int) {
        val logger = Logger.instance
        this.kind = 10
        // The null check runs after kind is set but before any slot is written, so a failed
        // construction leaves no half-filled instance behind.
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        target = logger
        holder = factory
        payload = url
    }

    constructor(payload: Any?, holder: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.holder = holder
        this.target = target
    }

    /**
     * Drm provisioning role: payload is the queue of waiting sessions, and holder stays null until
     * enqueueRequest starts a request.
     */
    constructor(manager: SessionManager) {
        this.kind = 13
        target = manager
        payload = HashSet<Session>()
    }

    /**
     * Extension role: holder is the flag that records a missing extension class, and target, the
     * fallback constructor, starts null.
     */
    constructor(loader: ExtensionLoader) : this(loader, AtomicBoolean(false), null, 4)

    constructor(crashContext: CrashContext, i: Int) : this(crashContext)

    /**
     * Crash-reporting role. The result is recorded in payload as a platform name and in holder as
     * an optional version string, and both stay null when neither probe matches.
     */
    constructor(crashContext: CrashContext) {
        this.kind = 9
        target = crashContext
        // Checks a string resource first. A nonzero id means the resource is present, and its text
        // becomes holder, the editor version.
        val resourceId = ResourceLookup.resourceId(crashContext.context as Context, "com.google.firebase.crashlytics.unity_version", "string")
        val logger = Logger.instance
        if (resourceId != 0) {
            payload = "Unity"
            holder = (crashContext.context as Context).resources.getString(resourceId)
            logger.debug("Unity Editor version is: " + (holder as String?))
        } else {
            var flutter = false
            // Without that resource, the platform is detected by opening a known asset file and
            // closing it at once. An IOException counts as absent, and so does a null
            // AssetManager.
            if ((crashContext.context as Context).assets != null) {
                flutter = try {
                    (crashContext.context as Context).assets.open("flutter_assets/NOTICES.Z")?.close()
                    true
                } catch (e: IOException) {
                    false
                }
            }
            if (flutter) {
                payload = "Flutter"
                holder = null
                logger.debug("Development platform is: Flutter")
            } else {
                payload = null
                holder = null
            }
        }
    }

    /**
     * Text-measurement role: the three slots hold lazily computed values built with InitMode.NONE,
     * so nothing is measured until the first read.
     */
    constructor(sequence: CharSequence, paint: StylePaint, i: Int) {
        this.kind = 2
        val mode = InitMode.NONE
        payload = Helpers.lazyWith(mode, MetricsInitializer(i, sequence, paint, 2))
        holder = Helpers.lazyWith(mode, WidthInitializer(5, sequence, paint))
        target = Helpers.lazyWith(mode, MaxWidthInitializer(this, sequence, paint, 2))
    }

    constructor(state: LayoutState, callback: RenderCallback) : this(state, null, callback, 12)

    /**
     * Gradient role: the slots only carry the type, direction and color list for whoever reads
     * them.
     */
    constructor(type: GradientType, direction: GradientDirection, colors: List<*>) {
        this.kind = 15
        payload = type
        holder = direction
        target = colors
    }

    override fun getSource(): Any? {
        return null
    }

    /**
     * Needs prepareSampleTrack first, since it installs the shifter in holder and the output track
     * in target.
     */
    override fun sendSample(data: SectionBytes) {
        // Both branches only check that holder is set; the value returned by the branch is not
        // used.
        when (this.kind) {
            8 -> {
                StateChecks.requireSet(holder as TimestampShifter)
                // static read kept for class initialisation
                Platform.sdkInt
            }
            else -> {
                Helpers.requireSet(holder as ClockShifter)
                DeviceInfo.sdkInt
            }
        }
        // The output time is the last unadjusted time plus the offset. When no time is recorded
        // yet, the shifter's first-sample time is used, which may itself be unset. Each read locks
        // the shifter so that both values come from the same state.
        val shifter = holder as TimestampShifter
        // -9223372036854775807L marks an unset time
        val timestampUs: Long = synchronized(shifter) {
            val lastUs = shifter.lastUnadjustedUs
            if (lastUs != -9223372036854775807L) lastUs + shifter.offsetUs else shifter.firstSampleTimestampUs()
        }
        val offsetShifter = holder as TimestampShifter
        val offsetUs: Long = synchronized(offsetShifter) {
            offsetShifter.offsetUs
        }
        // Nothing is written until both the time and the offset are set, so early samples are
        // dropped silently.
        if (timestampUs != -9223372036854775807L) {
            if (offsetUs != -9223372036854775807L) {
                // The format is rebuilt only when the offset changes. For example, if the offset
                // moves from 0 to 5000 µs, one updated format is emitted and stored in payload,
                // and later samples with the same offset skip this step.
                if (offsetUs != (payload as TrackFormat).subsampleOffsetUs) {
                    val builder = (payload as TrackFormat).buildUpon()
                    builder.subsampleOffsetUs = offsetUs
                    val updated = TrackFormat(builder)
                    payload = updated
                    (target as OutputTrack).format(updated)
                }
                // bytesLeft is read before sampleData consumes the bytes, so the same size is
                // passed to the metadata call.
                val size = data.bytesLeft()
                (target as OutputTrack).sampleData(size, data)
                val output = target as OutputTrack
                output.sampleMetadata(timestampUs, 1, size, 0, null)
            }
        }
    }

    /**
     * Follows the same flow as sendSample but for the prepareTrack role: payload is the
     * transport-stream format, and target is the sink track that receives the data.
     */
    override fun sendAudioSample(data: PayloadBytes) {
        when (this.kind) {
            8 -> {
                StateChecks.requireSet(holder as TimestampShifter)
                // static read kept for class initialisation
                Platform.sdkInt
            }
            else -> {
                Helpers.requireSet(holder as ClockShifter)
                DeviceInfo.sdkInt
            }
        }
        val shifter = holder as ClockShifter
        val timestampUs: Long = synchronized(shifter) {
            val lastUs = shifter.lastUnadjustedUs
            if (lastUs != -9223372036854775807L) lastUs + shifter.offsetUs else shifter.firstSampleTimestampUs()
        }
        val offsetShifter = holder as ClockShifter
        val offsetUs: Long = synchronized(offsetShifter) {
            offsetShifter.offsetUs
        }
        if (timestampUs != -9223372036854775807L) {
            if (offsetUs != -9223372036854775807L) {
                // Compares the offset with the field t of the stored format and rebuilds the
                // format through a() only when the two differ.
                if (offsetUs != (payload as io.bidmachine.media3.common.b).t) {
                    val builder = (payload as io.bidmachine.media3.common.b).a()
                    builder.subsampleOffsetUs = offsetUs
                    val updated = io.bidmachine.media3.common.b(builder)
                    payload = updated
                    (target as TrackSink).format(updated)
                }
                val size = data.bytesLeft()
                (target as TrackSink).sampleData(size, 0, data)
                val output = target as TrackSink
                output.sampleMetadata(timestampUs, 1, size, 0, null)
            }
        }
    }

    /**
     * Must run before sendAudioSample. It advances the id generator, opens a track under the new
     * id, and publishes the stored format on it.
     */
    override fun prepareTrack(
        shifter: ClockShifter,
        output: ExtractorSink,
        ids: TrackIds
    ) {
        holder = shifter
        ids.nextId()
        target = output.track(ids.currentId(), 5)
        (target as TrackSink).format(payload as io.bidmachine.media3.common.b)
    }

    override fun getUri(): Uri? {
        return payload as Uri?
    }

    /**
     * Same setup as prepareTrack, but for the TrackFormat role that sendSample uses.
     */
    override fun prepareSampleTrack(
        shifter: TimestampShifter,
        output: OutputSink,
        ids: TrackIds
    ) {
        holder = shifter
        ids.nextId()
        target = output.track(ids.currentId(), 5)
        (target as OutputTrack).format(payload as TrackFormat)
    }

    override fun release() {}

    /**
     * Builds a DatabaseHelper each time it is called, from three providers: a Context in payload,
     * a String in holder and an Int in target.
     */
    override fun get(): Any? {
        return DatabaseHelper((payload as ValueProvider<*>).get() as Context, (holder as ValueProvider<*>).get() as String, (target as ValueProvider<*>).get() as Int)
    }

    override fun getDescription(): ClipDescription? {
        return holder as ClipDescription?
    }

    override fun getDataUri(): Uri? {
        return target as Uri?
    }

    /**
     * Extension role: resolves the extension's constructor under the lock on the holder flag, so
     * concurrent callers see the same outcome.
     */
    fun createExtractor(vararg os: Any?): MediaExtractor? {
        var constructor: Constructor<*>? = null
        val sync = holder as AtomicBoolean
        synchronized(sync) {
            // Once the flag is set, the loader is not asked again. With the ExtensionLoader
            // constructor, target is still null at that point, so this method returns null.
            if ((holder as AtomicBoolean).get()) {
                constructor = target as Constructor<*>?
            } else {
                // While the flag is false, every call asks the loader again, because a constructor
                // that loads successfully is not cached. Only ClassNotFoundException sets the
                // flag; any other failure is wrapped and thrown.
                try {
                    constructor = (payload as ExtensionLoader).loadConstructor()
                } catch (ignored: ClassNotFoundException) {
                    (holder as AtomicBoolean).set(true)
                    constructor = target as Constructor<*>?
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        // A null constructor means no extension is available, and the method returns null instead
        // of throwing.
        val loaded = constructor
        if (loaded == null) {
            return null
        }
        try {
            return loaded.newInstance(*os) as MediaExtractor?
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * This method never returns normally: if Failures.raise returns, a NullPointerException
     * follows.
     */
    override fun fail(): Any? {
        Failures.raise(payload)
        throw NullPointerException()
    }

    /**
     * Settings role: turns an HTTP result into JSON, or into null on failure, and logs each step
     * through the logger stored in target.
     */
    fun parseSettingsResponse(result: HttpResult): JSONObject? {
        val code = result.code
        (target as Logger).debug("Settings response code was: $code")
        // Only status codes 200 to 203 count as success. A 204, for example, logs an error and
        // returns null without looking at the body.
        val valid = code == 200 || (code == 201 || (code == 202 || code == 203))
        val obj = if (!valid) {
            (target as Logger).error("Settings request failed; (status: $code) from ${payload as String?}", null as Throwable?)
            null
        } else {
            val body = result.body
            try {
                // Malformed JSON also gives null, after the error and then the raw body are logged
                // as warnings.
                JSONObject(body)
            } catch (e: Exception) {
                (target as Logger).warning("Failed to parse settings JSON from ${payload as String?}", e)
                (target as Logger).warning("Settings response $body", null as Throwable?)
                null
            }
        }
        return obj
    }

    override fun onInitFail(s: String) {
        val error = MintegralConstants.createSdkError(105, s)
        (holder as InitializationCompleteCallback).onInitializationFailed(error.message)
        Log.w(MintegralMediationAdapter.TAG, error.toString())
    }

    /**
     * Applies the ad request configuration's child-directed flags before reporting success to the
     * callback.
     */
    override fun onInitSuccess() {
        val context = payload as Context
        val sdk = MintegralMediationAdapter.c
        val childDirected = MobileAds.getRequestConfiguration().tagForChildDirectedTreatment
        val underAge = MobileAds.getRequestConfiguration().tagForUnderAgeOfConsent
        // A tag of 1 on either flag wins and gives true. Failing that, a 0 on either gives false.
        // For example, childDirected -1 with underAge 0 gives false. If neither flag matches, the
        // status is left unset and setCoppaStatus is not called.
        val childStatus = if (childDirected == 1 || underAge == 1) true else if (childDirected == 0 || underAge == 0) false else null
        if (childStatus != null) {
            sdk.setCoppaStatus(context, childStatus)
        }
        (holder as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * Image-decoding role. It keeps the requested bitmap config only when three things hold:
     * transformations can work with it, isConfigAllowed accepts it, and the hardware service in
     * target allows this size. Otherwise it falls back to ARGB_8888.
     */
    fun createRequestOptions(
        request: LoadRequest,
        size: ImageSize
    ): DecodeOptions {
        val config =
            if ((request.transformations.isEmpty() || request.bitmapConfig in BitmapConfigs.transformable) && isConfigAllowed(request, request.bitmapConfig) && (target as HardwareService).allowHardware(size)) {
                request.bitmapConfig
            } else {
                Bitmap.Config.ARGB_8888
            }
        // When the loader options disable network observation, the request's own network cache
        // policy is replaced by a fixed value.
        val policy =
            if ((holder as LoaderOptions).networkObserverEnabled) request.networkCachePolicy else 4
        // RGB_565 may only be used when the request allows it, has no transformations, and the
        // chosen config is not ALPHA_8.
        val rgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        val width = size.width
        val undefined = SizeDimension.undefined
        // The request's scale is kept only if both dimensions are defined; otherwise the scale
        // falls back to 2.
        val scale = if (width != undefined && size.height != undefined) {
            request.scale
        } else 2
        return DecodeOptions(
            request.context,
            config,
            request.colorSpace,
            size,
            scale,
            RequestUtils.allowInexactSize(request),
            rgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            policy
        )
    }

    companion object {
        /**
         * Attaches the settings request headers. Each value goes through putHeader, so null
         * parameters are left out instead of being sent empty.
         */
        @JvmStatic
        fun addCrashlyticsHeaders(request: HeaderRequest, params: SettingsRequest) {
            putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", params.googleAppId)
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.2.1")
            putHeader(request, "Accept", "application/json")
            putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", params.deviceModel)
            putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", params.osBuildVersion)
            putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", params.osDisplayVersion)
            putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", (params.installIdProvider as InstallIdProvider).currentIds().installId)
        }

        /**
         * Writes into the request's header map as a mutable map; a header of the same name is
         * overwritten.
         */
        @JvmStatic
        fun putHeader(request: HeaderRequest, name: String, value: String?) {
            if (value != null) {
                (request.headers as MutableMap<Any?, Any?>).put(name, value)
            }
        }

        /**
         * For a NullRequestDataException, the fallback drawable is tried first, and the error
         * drawable is used only if that resolves to null. Every other error goes straight to the
         * error drawable, and the drawable in the result can still be null.
         */
        @JvmStatic
        fun createErrorResult(request: LoadRequest, error: Throwable): FailureResult {
            val drawable: Drawable? =
                if (error is NullRequestDataException) {
                    val fallback = request.defaults.fallback
                    RequestUtils.resolveDrawable(request, request.fallbackResId, request.fallbackDrawable, fallback)
                        ?: RequestUtils.resolveDrawable(request, request.errorResId, request.errorDrawable, request.defaults.error)
                } else {
                    val errorDrawable = request.defaults.error
                    RequestUtils.resolveDrawable(request, request.errorResId, request.errorDrawable, errorDrawable)
                }
            return FailureResult(drawable, request, error)
        }

        /**
         * The instance id is added only when it is non-empty, while the other three keys are
         * always present, even if their values are null.
         */
        @JvmStatic
        fun createMetadataMap(params: SettingsRequest): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            map.put("build_version", params.buildVersion)
            map.put("display_version", params.displayVersion)
            map.put("source", params.source.toString())
            val instance = params.instanceId
            if (!TextUtils.isEmpty(instance)) {
                map.put("instance", instance)
            }
            return map
        }

        /**
         * Configs that are not hardware configs always pass. A hardware config is refused if the
         * request forbids hardware, or if its view target is attached to a window that is not
         * hardware accelerated. A detached view still passes.
         */
        @JvmStatic
        fun isConfigAllowed(request: LoadRequest, config: Bitmap.Config?): Boolean {
            if (!BitmapConfigUtils.isHardware(config)) {
                return true
            }
            if (!request.allowHardware) {
                return false
            }
            val requestTarget = request.target
            if (requestTarget is GenericViewTarget<*>) {
                val view = requestTarget.view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * Every session is queued, but a request is sent only when holder is null, so just one
     * provisioning request is in flight at a time. That first session is the one that gets its
     * request sent.
     */
    fun enqueueRequest(session: Session) {
        (payload as MutableSet<Session>).add(session)
        if (holder == null) {
            holder = session
            val provisionRequest = session.mediaDrm.getProvisionRequest()
            session.currentProvisionRequest = provisionRequest
            val handler = session.requestHandler
            // static read kept for class initialisation
            DeviceInfo.sdkInt
            handler.obtainMessage(1, RequestTask(TaskIds.counter.getAndIncrement(), true, SystemClock.elapsedRealtime(), provisionRequest))
                .sendToTarget()
        }
    }

    /**
     * Clears the in-flight marker, then notifies every queued session of the error with reason
     * code 1 or 3, depending on z.
     */
    fun failPending(error: Exception, z: Boolean) {
        holder = null
        // The queue is copied before it is cleared, so the loop walks a fixed snapshot and any
        // session enqueued during a callback lands in the now-empty set.
        val pending = FrozenList.copyOf(payload as Set<Session>)
        (payload as MutableSet<Session>).clear()
        val iterator = pending.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as Session
            session.onProvisionFailed(error, if (z) 1 else 3)
        }
    }
}
