/*
 * Collects helper logic for an Android app's ad and media playback code in one class that
 * implements many callback interfaces at once. The companion object holds the static side: it
 * launches and later tears down a fullscreen webview ad through static fields on
 * FullscreenWebviewActivity, parses native ad JSON, sends HTTP POST requests and reads their
 * responses, picks retry and fallback policies for media load errors, and creates codecs and audio
 * attributes. Instance methods build metadata decoders, track selections and audio tracks, and set
 * card padding; most interface overrides return fixed values or do nothing. postRequest stores
 * lastUrl for the one-argument readResponse, and closeFullscreenAd clears the activity fields that
 * showFullscreenAd sets.
 */
package app.velmetro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioTrack
import android.media.MediaCodec
import android.os.Bundle
import android.os.Parcel
import android.os.Trace
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.cardview.widget.CardView
import androidx.datastore.core.CorruptionException
import androidx.fragment.app.t0_2
import androidx.lifecycle.a1_2

import coil.memory.MemoryCache

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.moloco.sdk.acm.db.MetricsDb
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.u1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.d0_2

import app.util.CyreLioSession

import eg.p0_2

import gs.z1_2

import hd.g0_2

import io.bidmachine.media3.common.ParserException
import io.bidmachine.media3.datasource.DataSourceException
import io.bidmachine.media3.datasource.HttpDataSource.CleartextNotPermittedException
import io.bidmachine.media3.datasource.HttpDataSource.InvalidResponseCodeException
import io.bidmachine.media3.exoplayer.upstream.Loader.UnexpectedLoaderException

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.OutputStreamWriter
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets
import java.text.BreakIterator
import java.util.Locale
import java.util.zip.GZIPOutputStream

import kotlin.math.ceil

import app.core.a0_2

import nl.x_2

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import s3.l2
import s3.y_2

import z0.e2_2

/**
 * Each interface override below returns a fixed value, forwards or does nothing, so one instance
 * can be passed wherever any of these callbacks is expected; rewardListener is the only instance
 * field.
 */
@Suppress("UNUSED")
class VelmeTroHelper() : androidx.lifecycle.d1_2,
    bm.a,
    b0.z_2,
    b4.a,
    com.moloco.sdk.internal.bidtoken.b,
    com.moloco.sdk.internal.publisher.d1_2,
    OnUserEarnedRewardListener,
    com.moloco.sdk.internal.services.usertracker.c_2,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.l_2,
    d6.h_2,
    e5.a,
    eh.d_2,
    f5.b1_2,
    kl.u0_2,
    tl.o,
    yl.q_2,
    am.i_2,
    em.p_2,
    hm.i_2,
    lm.d_2,
    gm.q_2,
    h5.s_2,
    g7.e_2,
    jt.c0_2,
    l8.l_2,
    m8.f_2 {

    companion object {

        /** URL of the most recent POST request, used when reading the response headers. */
        @JvmField
        var lastUrl: String? = null

        @JvmField
        var instance: VelmeTroHelper? = null

        /**
         * Passes the ad, the two display-state events and the metrics recorder to
         * FullscreenWebviewActivity through its static fields, then starts it. The ad and recorder
         * are held as weak references, so these fields do not keep them alive. The fields are set
         * before the launch so they are already in place when the activity starts.
         * closeFullscreenAd clears them again.
         */
        @JvmStatic
        fun showFullscreenAd(
            context: Context,
            isAdDisplayingEvent: z1_2,
            webviewAd: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.c_2,
            metricsRecorder: com.moloco.sdk.acm.recorder.b,
            isAdForciblyClosed: z1_2
        ) {
            MolocoLogger.info("FullscreenWebviewActivity", "Showing ad")
            FullscreenWebviewActivity.k = WeakReference(webviewAd)
            FullscreenWebviewActivity.n = isAdDisplayingEvent
            FullscreenWebviewActivity.o = isAdForciblyClosed
            FullscreenWebviewActivity.m = WeakReference(metricsRecorder)
            val intent = Intent(context, FullscreenWebviewActivity::class.java)
            // A new task is required when starting an activity from a context that is not itself
            // an Activity, such as the application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        /**
         * timeProvider is not used; the first value is an expiry one hour ahead, 3,600,000 ms
         * added to the current wall-clock time, and the other arguments are fixed.
         */
        @JvmStatic
        fun createConfig(timeProvider: fn.h_2): eh.b {
            return eh.b(
                System.currentTimeMillis() + 3600000,
                y_2(8, 4, 9),
                a5.l_2(true, false, false),
                10.0,
                1.2,
                60
            )
        }

        /**
         * The inner use block closes the GZIPOutputStream, which writes the gzip trailer, before
         * toByteArray runs; reading the buffer inside that block would return truncated output.
         */
        @JvmStatic
        fun compressGzip(bs: ByteArray): ByteArray =
            ByteArrayOutputStream().use { byteArrayOutputStream -> GZIPOutputStream(byteArrayOutputStream).use { it.write(bs) }; byteArrayOutputStream.toByteArray() }

        /** Removes [key] from the ordered set held in the shared state, retrying until the update sticks. */
        @JvmStatic
        fun removeListener(key: androidx.activity.result.i_2?) {
            val state = e2_2.q
            var current: b1.f_2
            var updated: e1.b
            // Compare-and-set loop: it takes a snapshot, builds a new set from it and repeats
            // while state.i(current, updated) returns false, so a write that races with another
            // update is redone from the fresh value.
            do {
                current = state.value as b1.f_2
                val set = current as e1.b
                updated = set
                var hashMap = set.c
                val links = hashMap.get(key) as e1.a?
                if (links != null) {
                    // A null key hashes to 0, matching how it would have been inserted.
                    val hash = key?.hashCode() ?: 0
                    val root = hashMap.a
                    val newRoot = root.v(hash, 0, key)
                    // v hands back the same root when nothing was removed; a new root means one
                    // entry is gone, so the size drops by one, and a null root is replaced by the
                    // shared empty map.
                    if (root !== newRoot) {
                        hashMap = if (newRoot == null) {
                            d1.c_2.c
                        } else {
                            d1.c_2(newRoot, hashMap.b - 1)
                        }
                    }
                    // endOfChain is the sentinel that marks a missing neighbour at either end of
                    // the order.
                    val endOfChain = f1.b.a
                    var previous = links.a
                    val next = links.b
                    if (previous !== endOfChain) {
                        // The neighbour on each side is rewired: the key before the removed one
                        // now links forward to its old next, and the key after it links back to
                        // its old previous. The !! throws if a neighbour is missing from the map.
                        val previousLinks = hashMap.get(previous)!! as e1.a
                        hashMap = hashMap.a(previous, e1.a(previousLinks.a, next))
                    }
                    if (next !== endOfChain) {
                        val nextLinks = hashMap.get(next)!! as e1.a
                        hashMap = hashMap.a(next, e1.a(previous, nextLinks.b))
                    }
                    // Example with order A, B, C: removing B keeps first A and last C; removing A
                    // makes B first; removing the only key leaves both ends at endOfChain.
                    val first = if (previous !== endOfChain) set.a else next
                    if (next !== endOfChain) {
                        // When the removed key had a successor, the old last element stays last;
                        // otherwise the removed key was last and its predecessor becomes the new
                        // last.
                        previous = set.b_3
                    }
                    updated = e1.b(first, previous, hashMap)
                }
            } while (current !== updated && !state.i(current, updated))
        }

        /**
         * A null array yields an empty list. Each element must be an object with integer "event"
         * and "method", or JSONException is thrown; "url" is optional and becomes null when
         * absent.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseTrackers(array: JSONArray?): List<com.moloco.sdk.internal.publisher.nativead.model.f_2> {
            if (array == null) return emptyList()
            val list = ArrayList<com.moloco.sdk.internal.publisher.nativead.model.f_2>()

            for (i in 0 until array.length()) {
                val tracker = array.getJSONObject(i)

                list.add(
                    com.moloco.sdk.internal.publisher.nativead.model.f_2(
                        tracker.getInt("event"),
                        tracker.getInt("method"),
                        if (tracker.has("url")) tracker.getString("url") else null
                    )
                )
            }

            return list
        }

        /**
         * Elements without "id" are skipped. The asset kind is taken from the first of "title",
         * "img", "video" or "data" that is present, in that order, and an element with none of
         * them is dropped. "required" counts only when it equals 1. For example,
         * {"id":3,"required":1,"img":{"url":"u"}} gives an image asset with id 3 and required
         * true.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseNativeAssets(array: JSONArray?): List<com.moloco.sdk.internal.publisher.nativead.model.e_2> {
            if (array == null) return emptyList()
            val result = ArrayList<com.moloco.sdk.internal.publisher.nativead.model.e_2>()

            for (i in 0 until array.length()) {
                val asset = array.getJSONObject(i)
                if (!asset.has("id")) continue

                val id = asset.getInt("id")
                val isRequired = asset.optInt("required", 0) == 1

                val maybeResult = asset.optJSONObject("title")?.let {
                    val title = it.getString("text")
                    if (it.has("len")) it.getInt("len")
                    com.moloco.sdk.internal.publisher.nativead.model.c_2(id, isRequired, title)
                } ?: asset.optJSONObject("img")?.let {
                    if (it.has("type")) it.getInt("type")
                    val url = it.getString("url")
                    if (it.has("w")) it.getInt("w")
                    if (it.has("h")) it.getInt("h")
                    com.moloco.sdk.internal.publisher.nativead.model.b(id, isRequired, url)
                } ?: asset.optJSONObject("video")?.let {
                    val vastTag = it.getString("vasttag")
                    com.moloco.sdk.internal.publisher.nativead.model.d_2(id, vastTag, isRequired)
                } ?: asset.optJSONObject("data")?.let {
                    if (it.has("type")) it.getInt("type")
                    if (it.has("len")) it.getInt("len")
                    val value = it.getString("value")
                    com.moloco.sdk.internal.publisher.nativead.model.a(id, isRequired, value)
                }
                maybeResult?.let { result.add(it) }
            }

            return result
        }

        /**
         * Always returns a new list: list1's elements, then list2's, in order; a null argument
         * adds nothing.
         */
        @JvmStatic
        fun <T> mergeLists(list1: List<T>?, list2: List<T>?): ArrayList<T> {
            val merged = ArrayList<T>()

            list1?.let { merged.addAll(it) }
            list2?.let { merged.addAll(it) }

            return merged
        }

        /**
         * The when has no else branch, so these four cases cover every input; v.b gives null,
         * which means no MIME type.
         */
        @JvmStatic
        fun getMimeType(input: v.f_2): String? {
            return when (input) {
                is v.c_2 -> "image/*"
                is v.e_2 -> "video/*"
                is v.d_2 -> "image/gif"
                is v.b -> null
            }
        }

        @JvmStatic
        fun getConfigHolder(): a0_2 = a0_2.g.value

        /**
         * Returns the unset time value, meaning no retry, when the top-level error is a parser,
         * file-not-found, cleartext-not-permitted or unexpected-loader exception, or when any
         * error in the cause chain is a DataSourceException with reason 2008. Otherwise the delay
         * is (loadErrorInfo.a - 1) * 1000 ms, capped at 5000: a = 1 gives 0, a = 3 gives 2000, and
         * a = 8 gives 5000.
         */
        @JvmStatic
        fun getRetryDelayMs(loadErrorInfo: ve.t_2): Long {
            var current: Throwable? = loadErrorInfo.d
            // Only the top-level exception is checked against these four types; causes are walked
            // only for the 2008 reason.
            if (current !is ParserException && current !is FileNotFoundException && current !is CleartextNotPermittedException && current !is UnexpectedLoaderException) {
                while (current != null) {
                    if (current is DataSourceException && current.a == 2008) {
                        return -9223372036854775807 // C.TIME_UNSET
                    }
                    current = current.cause
                }
                return Math.min((loadErrorInfo.a - 1) * 1000, 5000).toLong()
            }
            return -9223372036854775807 // C.TIME_UNSET
        }

        /**
         * A fallback is offered only for an InvalidResponseCodeException whose status is 403, 404,
         * 410, 416, 500 or 503. Kind 1 with 300000 ms (five minutes) is preferred when
         * fallbackOptions.a(1) allows it, then kind 2 with 60000 ms. Example: a 404 where only
         * kind 2 is allowed gives (2, 60000). Any other case returns null.
         */
        @JvmStatic
        fun getFallbackPolicy(
            fallbackOptions: hm.f_2,
            loadErrorInfo: ve.t_2,
        ): i5.l_2? {
            val exception: Throwable? = loadErrorInfo.d

            if (exception is InvalidResponseCodeException) {
                return when (exception.d) {
                    403, 404, 410, 416, 500, 503 -> {
                        if (fallbackOptions.a(1)) {
                            i5.l_2(1, 300000L)
                        } else if (fallbackOptions.a(2)) {
                            i5.l_2(2, 60000L)
                        } else {
                            null
                        }
                    }

                    else -> {
                        null
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun wrapWebViewInFrame(context: Context, webView: u1_2): FrameLayout {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.visibility = View.VISIBLE

            val frameLayout = FrameLayout(context)
            frameLayout.addView(
                webView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            return frameLayout
        }

        /**
         * Maps each tracker recorded for the event to its b value; an event with no entry gives an
         * empty list.
         */
        @JvmStatic
        fun getUrlsForEvent(
            trackersMap: LinkedHashMap<d0_2, List<com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.c0_2>>,
            event: d0_2,
        ) = trackersMap[event]?.map { it.b } ?: emptyList()

        @JvmStatic
        fun buildAudioAttributes(
            audioAttributes: kl.d_2,
            tunneling: Boolean,
        ): AudioAttributes {
            return if (tunneling) {
                // Tunneled playback uses fixed attributes: movie content, media usage and the
                // hardware A/V sync flag. The caller's attributes are ignored in that case.
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .setFlags(AudioAttributes.FLAG_HW_AV_SYNC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            } else {
                // Without tunneling, the caller's attributes are converted and used unchanged.
                audioAttributes.a().a_4
            }
        }

        @JvmStatic
        fun getRegistry(): CyreLioSession = CyreLioSession.instance.value

        /**
         * Any exception, including a bad URL or a connection failure, is caught and returned as a
         * result whose h holds the exception and f holds its message, so callers check the result
         * rather than catch. Content-Type is set only for a non-empty contentType, and because the
         * extra headers are applied afterwards, a "Content-Type" entry in headers replaces it. The
         * body is written as UTF-8 only when data is non-empty.
         */
        @JvmStatic
        fun postRequest(
            url: String,
            data: String?,
            contentType: String?,
            headers: Map<String, String>?,
        ): k.e_2 {
            var writer: BufferedWriter? = null
            var connection: HttpURLConnection? = null
            try {
                // Stored before connecting for the one-argument readResponse, which passes lastUrl
                // on when it reads the response headers; this request passes its own url.
                lastUrl = url
                connection = openConnection2(url, "POST")
                connection.doOutput = true
                connection.useCaches = false
                if (!TextUtils.isEmpty(contentType)) {
                    connection.setRequestProperty("Content-Type", contentType)
                }
                headers?.forEach { (key, value) -> connection.setRequestProperty(key, value) }
                connection.connect()
                if (!TextUtils.isEmpty(data)) {
                    writer = BufferedWriter(
                        OutputStreamWriter(connection.outputStream, StandardCharsets.UTF_8)
                    )
                    writer.write(data)
                    writer.flush()
                }
                // readResponse disconnects the connection itself, so the success path needs no
                // disconnect here.
                return readResponse(connection, url)
            } catch (ex: Exception) {
                connection?.disconnect()
                val failure = k.e_2()
                failure.h = ex
                failure.f = ex.message
                return failure
            } finally {
                // The writer is closed on every path; an IOException from close is passed to n.b.f
                // and not rethrown, so it cannot replace the returned result.
                try {
                    writer?.close()
                } catch (ex: IOException) {
                    n.b.f(ex)
                }
            }
        }

        /**
         * Both timeouts are 30 seconds, and output is enabled only for POST. A malformed URL
         * throws MalformedURLException, an IOException; a URL whose connection is not an
         * HttpURLConnection fails the cast with ClassCastException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection2(httpAddress: String, method: String): HttpURLConnection {
            val connection = URL(httpAddress).openConnection() as HttpURLConnection
            connection.requestMethod = method
            connection.useCaches = false
            connection.connectTimeout = 30000
            connection.readTimeout = 30000
            if (method == "POST") connection.doOutput = true
            return connection
        }

        /**
         * Uses lastUrl, a single shared field, so the URL passed on is whichever one the most
         * recent postRequest stored, from any caller.
         */
        @JvmStatic
        fun readResponse(connection: HttpURLConnection): k.e_2 = readResponse(connection, lastUrl)

        /**
         * The status code is read first; if ll.c_2.o accepts it, g is filled from the connection
         * and url. Bodies for codes below 400 go to e from inputStream, and bodies for 400 and
         * above go to f from errorStream, so a 404 leaves e unset. An IOException at any step
         * discards the partly filled result and returns a fresh failure object. The finally block
         * disconnects on every path.
         */
        private fun readResponse(connection: HttpURLConnection, url: String?): k.e_2 {
            val result = k.e_2()
            return try {
                result.b = connection.responseCode
                if (ll.c_2.o(result.b)) {
                    result.g = ll.c_2.m(connection, url)
                }
                result.c = connection.contentLength
                result.d = connection.date
                if (result.b < 400) {
                    result.e = ll.c_2.k(connection.inputStream)
                } else {
                    result.f = ll.c_2.k(connection.errorStream)
                }
                result
            } catch (ex: IOException) {
                val failure = k.e_2()
                failure.h = ex
                failure.f = ex.message
                failure
            } finally {
                connection.disconnect()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: j.f_2): MediaCodec {
            // The codec name becomes part of the trace section label, so traces show which codec
            // took the time.
            val codecName = configuration.a_4.a_4
            Trace.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun getImageLoaderInstance(): d.c_2 = d.c_2.i.value
    }

    /** Where an earned reward goes when this object is a rewarded ad's reward listener. */
    @JvmField
    var rewardListener: OnUserEarnedRewardListener? = null

    /**
     * Used when this object wraps another listener; onUserEarnedReward forwards to it.
     */
    constructor(rewardListener: OnUserEarnedRewardListener?) : this() {
        this.rewardListener = rewardListener
    }

    constructor(value: Int, label: String) : this()

    constructor(sequence: CharSequence, endIndex: Int, locale: Locale) : this() {
        if (sequence.length < 0) {
            throw IllegalArgumentException("input start index is outside the CharSequence")
        }
        // endIndex may equal the length: a five-character sequence accepts 0 through 5, and
        // anything outside that range throws IllegalArgumentException.
        if (endIndex < 0 || endIndex > sequence.length) {
            throw IllegalArgumentException("input end index is outside the CharSequence")
        }
        val wordInstance = BreakIterator.getWordInstance(locale)
        wordInstance.setText(k2.a(endIndex, sequence))
    }

    /**
     * Reverses showFullscreenAd. It clears the ad reference, passes false to the display event's j
     * and drops that event. It finishes the activity only if it is still alive, since a finishing
     * or destroyed activity needs no finish call. Last, it clears the activity and recorder
     * references.
     */
    fun closeFullscreenAd() {
        MolocoLogger.info("FullscreenWebviewActivity", "Closing ad")
        FullscreenWebviewActivity.k.clear()
        val isAdDisplaying = FullscreenWebviewActivity.n
        if (isAdDisplaying != null) {
            (isAdDisplaying as z1_2).j(false)
        }
        FullscreenWebviewActivity.n = null
        val activity: Activity? = FullscreenWebviewActivity.l.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
        }
        FullscreenWebviewActivity.l.clear()
        FullscreenWebviewActivity.m.clear()
    }

    /**
     * Double-checked lazy creation: the first read takes no lock, then MetricsDb.m is checked
     * again while holding this helper's lock before anything is built. The application context is
     * used so the database does not hold an Activity. If building fails, the error is wrapped in
     * IllegalStateException and m stays null, so the next call tries again.
     */
    fun getMetricsDb(context: Context): MetricsDb {
        return MetricsDb.m ?: synchronized(this) {
            MetricsDb.m ?: (try {
                x6.h_2.c(context.applicationContext, MetricsDb::class.java, "metrics-db").b() as MetricsDb
            } catch (ex: Exception) {
                throw IllegalStateException("Database creation failed", ex)
            }).also { MetricsDb.m = it }
        }
    }

    fun createMetadataDecoder(format: androidx.media3.common.b): nl.a {
        // The five MIME types here match supportsFormat; any other type throws, so callers check
        // supportsFormat first. The two lists must be changed together.
        return when (format.n) {
            "application/id3" -> {
                x5.c_2(null)
            }
            "application/x-emsg" -> {
                v5.a()
            }
            "application/x-scte35" -> {
                z5.a()
            }
            "application/x-icy" -> {
                w5.a()
            }
            "application/vnd.dvb.ait" -> {
                u5.a()
            }
            else -> throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: ${format.n}")
        }
    }

    fun createMetadataDecoderLegacy(
        format: io.bidmachine.media3.common.b
    ): rt.a {
        // Same mapping for the other format class, read from format.o. The emsg and AIT types both
        // use um.b, with arguments 1 and 0.
        return when (format.o) {
            "application/id3" -> {
                ym.h_2(null)
            }
            "application/x-emsg" -> {
                um.b(1)
            }
            "application/x-scte35" -> {
                an.c_2()
            }
            "application/x-icy" -> {
                xm.a()
            }
            "application/vnd.dvb.ait" -> {
                um.b(0)
            }
            else -> throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: ${format.o}")
        }
    }

    fun createTrackSelections(
        outputs: Array<gm.p_2?>,
        random: hm.c_2,
    ): Array<gm.r_2?> {
        // Per-index overrides are derived from all outputs up front and then looked up by position
        // i.
        val selectionOverrides = gm.b.i(outputs)
        val result = arrayOfNulls<gm.r_2>(outputs.size)
        for (i in outputs.indices) {
            val output = outputs[i]
            // A null output, or one with no tracks, leaves null in that slot. A single track gets
            // a fixed gm.s_2 selection, and several tracks get gm.b with the shared random source
            // and fixed numeric arguments.
            if (output != null) {
                val tracks = output.b
                if (tracks.size != 0) {
                    result[i] = if (tracks.size == 1) {
                        gm.s_2(tracks[0], output.c, output.a)
                    } else {
                        gm.b(
                            output.a,
                            tracks,
                            output.c,
                            random,
                            10000,
                            25000,
                            25000,
                            selectionOverrides.get(i) as p0_2
                        )
                    }
                }
            }
        }
        return result
    }

    /**
     * Follows the same slot rules as createTrackSelections: null for missing or empty outputs,
     * h5.u_2 for one track and h5.b for several.
     */
    fun createAdaptiveSelections(
        outputs: Array<h5.r_2?>,
    ): Array<h5.t_2?> {
        val selectionOverrides = h5.b.d(outputs)
        val result = arrayOfNulls<h5.t_2>(outputs.size)
        for (i in outputs.indices) {
            val output = outputs[i]
            if (output != null) {
                val tracks = output.b
                if (tracks.size != 0) {
                    val group = output.a
                    result[i] = if (tracks.size == 1) {
                        h5.u_2(tracks[0], output.c, group)
                    } else {
                        val overrides = selectionOverrides.get(i) as p0_2
                        val selection = h5.b(group, tracks)
                        if (25000L < 10000) {
                            s4.m_2.f(
                                "AdaptiveTrackSelection",
                                "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs"
                            )
                        }
                        p0_2.v(overrides)
                        selection
                    }
                }
            }
        }
        return result
    }

    /**
     * Converts each item to a Bundle with the g0_2(24) function, stores the list under "c" and the
     * timestamp under "d", and flattens it through a Parcel. marshall copies the bytes out, so the
     * Parcel can be recycled before they are returned.
     */
    fun serializeBundle(timestamp: Long, items: p0_2): ByteArray {
        val toBundle = g0_2(24)
        val arrayList = ArrayList<Bundle>(items.size)
        for (item in items) {
            arrayList.add(toBundle.apply(item) as Bundle)
        }
        val bundle = Bundle()
        bundle.putParcelableArrayList("c", arrayList)
        bundle.putLong("d", timestamp)
        val parcel = Parcel.obtain()
        parcel.writeBundle(bundle)
        val bytes = parcel.marshall()
        parcel.recycle()
        return bytes
    }

    /**
     * Both branches use the same format from x_2.q, the same attributes, buffer size
     * audioSinkFormat.f, stream mode and session id. The builder branch runs when x_2.a_4 is at
     * least 23, and it additionally applies l2.t with audioSinkFormat.e when that value is at
     * least 29.
     */
    fun createAudioTrack(
        audioSinkFormat: a5.u_2,
        audioAttributes: kl.d_2,
        audioSessionId: Int,
    ): AudioTrack =
        if (x_2.a_4 >= 23) {
            val format = x_2.q(
                audioSinkFormat.b,
                audioSinkFormat.c,
                audioSinkFormat.a
            )
            val attributes = buildAudioAttributes(audioAttributes, audioSinkFormat.d)
            AudioTrack.Builder()
                .setAudioAttributes(attributes)
                .setAudioFormat(format)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .setBufferSizeInBytes(audioSinkFormat.f)
                .setSessionId(audioSessionId).apply {
                    if (x_2.a_4 >= 29) l2.t(this, audioSinkFormat.e)
                }.build()
        } else {
            AudioTrack(
                buildAudioAttributes(audioAttributes, audioSinkFormat.d),
                x_2.q(audioSinkFormat.b, audioSinkFormat.c, audioSinkFormat.a),
                audioSinkFormat.f,
                AudioTrack.MODE_STREAM,
                audioSessionId
            )
        }

    fun mapChannelCount(contentChannelCount: Int): Int {
        // Only an input of 7 maps to 6; every other count, including 0, maps to 3.
        return if (contentChannelCount == 7) 6 else 3
    }

    fun setCardElevation(
        cardView: oa.b,
        elevation: Float,
    ) {
        // The drawable's stored elevation and both flags are rewritten, and the drawable redrawn,
        // only when one of them changed, which avoids needless invalidation.
        val backgroundDrawable = cardView.b as i0.a
        val useCompatPadding = (cardView.c as CardView).useCompatPadding
        val preventCornerOverlap = (cardView.c as CardView).preventCornerOverlap
        if (elevation != backgroundDrawable.e || backgroundDrawable.f != useCompatPadding || backgroundDrawable.g != preventCornerOverlap) {
            backgroundDrawable.e = elevation
            backgroundDrawable.f = useCompatPadding
            backgroundDrawable.g = preventCornerOverlap
            backgroundDrawable.b(null)
            backgroundDrawable.invalidateSelf()
        }
        // Without compat padding, all padding is zero. Otherwise the horizontal and vertical
        // amounts come from the elevation, the radius and preventCornerOverlap, rounded up: a
        // computed 4.2 becomes 5. They are applied the same on opposite sides.
        if (!(cardView.c as CardView).useCompatPadding) {
            cardView.k(0, 0, 0, 0)
        } else {
            val background = cardView.b as i0.a
            val currentElevation = background.e
            val maxRadius = background.a
            val hPadding =
                ceil(i0.b.a(currentElevation, maxRadius, (cardView.c as CardView).preventCornerOverlap).toDouble()).toInt()
            val vPadding = ceil(i0.b.b(currentElevation, maxRadius, (cardView.c as CardView).preventCornerOverlap).toDouble()).toInt()
            cardView.k(hPadding, vPadding, hPadding, vPadding)
        }
    }

    fun supportsFormat(format: androidx.media3.common.b): Boolean {
        val mimeType = format.n
        return "application/id3" == mimeType || "application/x-emsg" == mimeType || "application/x-scte35" == mimeType ||
            "application/x-icy" == mimeType || "application/vnd.dvb.ait" == mimeType
    }

    fun supportsFormatLegacy(format: io.bidmachine.media3.common.b): Boolean {
        val mimeType = format.o
        return "application/id3" == mimeType || "application/x-emsg" == mimeType || "application/x-scte35" == mimeType ||
            "application/x-icy" == mimeType || "application/vnd.dvb.ait" == mimeType
    }

    /**
     * The lock is this helper instance, so only calls on the same instance are serialized while
     * e.w_2.g is created.
     */
    @Synchronized
    fun getSingleton(): e.w_2 {
        if (e.w_2.g == null) {
            e.w_2.g = e.w_2()
        }
        return e.w_2.g
    }

    /**
     * A cache lookup that never finds an entry; m below discards every write, so nothing is ever
     * cached.
     */
    override fun d(key: MemoryCache.Key): l8.c_2? {
        return null
    }

    override fun m(key: MemoryCache.Key, value: Bitmap, extras: Map<String, Any>, size: Int) {

    }

    /** Marks the buffer as end of stream and reports that a buffer was read. */
    override fun l(formatHolder: oa.b, buffer: x4.f_2, readFlags: Int): Int {
        buffer.t(4)
        return -4
    }

    /**
     * Fixed answers: there is no next element, it always reports ready, it never throws an error
     * and it skips no data.
     */
    override fun next() = false
    override fun isReady() = true
    override fun maybeThrowError() {}
    override fun skipData(positionUs: Long) = 0
    /**
     * Initializes im.c_2.d once. The outer lock serializes initializers, and the inner lock guards
     * the flag and value for readers. A caller that finds c already set returns at once. The
     * snapshot is computed while holding only the outer lock, so readers that take the inner lock
     * are not blocked during that work. c is set in the same locked step that publishes d.
     */
    override fun load() {
        synchronized(im.c_2.a) {
            val lock = im.c_2.b
            synchronized(lock) {
                if (im.c_2.c) {
                    return
                }
            }
            val snapshot = im.c_2.a()
            synchronized(lock) {
                im.c_2.d = snapshot
                im.c_2.c = true
            }
        }
    }
    override fun cancelLoad() {}
    /**
     * Identity mapping; e below reports -1 for any input.
     */
    override fun a(value: Long) = value
    override fun e(input: l5.s_2) = -1L
    override fun c(loadErrorAction: Int) {}

    override fun b(menu: b0.o, closeAll: Boolean) {}
    /**
     * g and h always throw NoSuchElementException, like an iterator with no elements.
     */
    override fun g(): Long {
        throw NoSuchElementException()
    }
    override fun h(): Long {
        throw NoSuchElementException()
    }
    override fun startSeek(position: Long) {}
    override fun s(menu: b0.o): Boolean = false
    /**
     * The seek map gets the same unset time value that getRetryDelayMs returns.
     */
    override fun createSeekMap(): l5.c0_2 = l5.w_2(-9223372036854775807L)

    /**
     * Same as r but with the fixed yl.n_2.n and no options.
     */
    override fun i(): hm.n_2 {
        return yl.p_2(yl.n_2.n, null)
    }

    /**
     * Rethrows the exception, so corruption is never replaced with fallback data; the Any return
     * type is never reached.
     */
    override fun k(exception: CorruptionException): Any {
        throw exception
    }

    override fun o(): Boolean {
        return true
    }

    /**
     * A reward is dropped when no listener was given.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        rewardListener?.onUserEarnedReward(item)
    }

    override fun shutdown() {

    }

    /**
     * Copies the configuration's five fields, in order, into a new h7.h_2.
     */
    override fun f(configuration: g7.d_2): g7.f_2 =
        h7.h_2(
            configuration.a,
            configuration.b,
            configuration.c,
            configuration.d,
            configuration.e
        )

    @Throws(IOException::class)
    override fun p(configuration: j.f_2): am.j_2 {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            val surface = configuration.d
            var flags = 0
            // The detached-surface flag is used only when there is no output surface and the
            // codec configuration allows it.
            if (surface == null && configuration.a_4.j && x_2.a_4 >= 35) {
                flags = MediaCodec.CONFIGURE_FLAG_DETACHED_SURFACE
            }
            // In MediaCodec.configure's order: the format from b, the surface (may be null), the
            // crypto from e, then the flags.
            codec.configure(configuration.b, surface, configuration.e, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return am.u_2(codec, configuration.f as am.h_2)
        } catch (ex: IOException) {
            codec?.release()
            throw ex
        } catch (ex: RuntimeException) {
            codec?.release()
            throw ex
        }
    }

    /**
     * json is not read, and the same fixed configuration as createConfig is returned.
     */
    override fun q(timeProvider: fn.h_2, json: JSONObject): eh.b {
        return createConfig(timeProvider)
    }

    override fun r(format: yl.n_2, options: yl.k_2): hm.n_2 {
        return yl.p_2(format, options)
    }

    /**
     * modelClass is ignored; every call returns a new t0_2(true).
     */
    override fun j(modelClass: Class<*>): a1_2 {
        return t0_2(true)
    }
}
