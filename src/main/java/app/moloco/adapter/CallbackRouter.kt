/*
 * Serves as one two-argument callback object for many unrelated call sites, each selected by the
 * integer fixed at construction. Each case casts the stored payload and both arguments to the
 * types it expects and then acts. The actions are finishing Moloco ad creation for mediation ads,
 * delegating to other SDK helpers, logging download retries, pushing stream results into a
 * channel, wiring renderer state, copying HTTP headers or values, or checking that a flow
 * collector's context matches its emission context. No state is kept between calls beyond the two
 * constructor values.
 */
package app.moloco.adapter

import builders.UrlBuilder
import io.ktor.client.request.HttpRequestBuilder as RetryResult
import com.google.ads.mediation.moloco.MolocoInterstitialAd
import com.google.ads.mediation.moloco.MolocoNativeAd
import com.google.ads.mediation.moloco.MolocoRewardedAd
import com.google.android.gms.ads.AdError
import com.inmobi.media.Wa
import com.inmobi.media.X5
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaDownloader as f_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.i_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.j_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.p_2
import kotlin.coroutines.CoroutineContext.Element as CoroutineElement
import app.dispatch.ResumableContinuation
import flow.CheckedCollector
import headers.ExcludedHeaders
import info.ServiceInfo
import java.io.File
import kotlinx.coroutines.Job as ContextJob
import job.JobKey
import job.JobTree
import job.ParentHandle
import kotlin.jvm.functions.Function2
import request.RequestBuilder
import io.ktor.client.plugins.HttpRetryModifyRequestContext as RequestContext
import kotlinx.coroutines.channels.ProducerScope as StreamSession
import kotlinx.coroutines.channels.SendChannel as StreamSink
import values.ValuesBuilder

/**
 * Runs one of several callbacks on [payload]; [caseId] picks which one.
 */
class CallbackRouter(
    val payload: Any?,
    val caseId: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Most cases return Unit after their side effect. Cases 3 and 4 return what the delegated call
     * returns, and the fallback returns an Int count. An argument of the wrong type throws
     * ClassCastException at its cast.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = Unit
        when (caseId) {
            0 -> {
                val ad = payload as MolocoInterstitialAd
                val molocoAd = first as InterstitialAd?
                val error = second as MolocoAdError.AdCreateError?
                if (error != null) {
                    val adError = AdError(
                        error.errorCode, error.description, "com.moloco.sdk",
                    )
                    ad.a.onFailure(adError)
                } else if (molocoAd == null) {
                    // Code 103 with the mediation adapter's domain covers the case where neither
                    // an error nor an ad came back.
                    val adError = AdError(
                        103, "Moloco ad object returned was null.",
                        "com.google.ads.mediation.moloco",
                    )
                    ad.a.onFailure(adError)
                } else {
                    // The created ad is stored in e before load starts, with the wrapper itself
                    // passed as the second load argument.
                    ad.e = molocoAd
                    molocoAd.load(ad.c, ad)
                }
            }
            1 -> {
                val ad = payload as MolocoNativeAd
                val molocoAd = first as NativeAd?
                val error = second as MolocoAdError.AdCreateError?
                if (molocoAd == null) {
                    val adError = if (error == null) {
                        AdError(
                            103, "Moloco ad object returned was null.",
                            "com.google.ads.mediation.moloco",
                        )
                    } else {
                        AdError(error.errorCode, error.description, "com.moloco.sdk")
                    }
                    ad.d.onFailure(adError)
                } else {
                    ad.e = molocoAd
                    molocoAd.load(ad.b, ad)
                }
            }
            2 -> {
                // Rewarded creation checks in the same order as case 0: the error first, then a
                // null ad, then it stores and loads the ad.
                val ad = payload as MolocoRewardedAd
                val molocoAd = first as RewardedInterstitialAd?
                val error = second as MolocoAdError.AdCreateError?
                if (error != null) {
                    val adError = AdError(
                        error.errorCode, error.description, "com.moloco.sdk",
                    )
                    ad.a.onFailure(adError)
                } else if (molocoAd == null) {
                    val adError = AdError(
                        103, "Moloco ad object returned was null.",
                        "com.google.ads.mediation.moloco",
                    )
                    ad.a.onFailure(adError)
                } else {
                    ad.e = molocoAd
                    molocoAd.load(ad.c, ad)
                }
            }
            // Cases 3 and 4 pass the String and Map straight to the static a on the payload's
            // class and return its result unchanged.
            3 -> return Wa.a(
                payload as Wa, first as String,
                second as Map<*, *>,
            )
            4 -> return X5.a(payload as X5, first as String, second as Map<*, *>)
            5 -> {
                val downloader = payload as f_2
                val ctx = first as RequestContext
                val result = second as RetryResult
                // Cases 5 and 6 only log, taking the retry count and URL from the retry context,
                // so the second retry logs "Retry attempt #2 for " followed by the request URL.
                MolocoLogger.info(
                    "ChunkedMediaDownloader",
                    "Retry attempt #${ctx.retryCount} for ${ctx.request.url}",
                )
            }
            6 -> {
                val downloader = payload as h_2
                val ctx = first as RequestContext
                val result = second as RetryResult
                MolocoLogger.info(
                    "LegacyMediaDownloader",
                    "Retry attempt #${ctx.retryCount} for ${ctx.request.url}",
                )
            }
            7 -> {
                val session = payload as StreamSession<*>
                val file = first as File
                val progress = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamProgress
                // The file and its progress are wrapped into one g_2 value and offered to the
                // producer's channel; trySend does not suspend, so it can be called from this
                // non-suspending callback.
                val source = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.g_2(file, progress)
                (session as StreamSink<Any?>).trySend(source)
            }
            8 -> {
                val companionView = payload as m_2
                val info = first as ServiceInfo?
                val otherInfo = second as ServiceInfo?
                val handle = UrlBuilder.build(info!!.value)
                val companionImpl = companionView as i_2
                companionImpl.i = handle
            }
            9 -> {
                val view = payload as p_2
                val button = first as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
                val buttonType = second as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
                // The payload must also be a j_2, because both arguments are handed to its x
                // state.
                val linearView = view as j_2
                val state = linearView.x
                state.j.b(button)
                state.j.a(buttonType)
            }
            10 -> {
                val sink = payload as Function2<Any?, Any?, Any?>
                val key = first as String
                val list = second as List<*>
                // Content-Length and Content-Type return at once, so the sink never receives them.
                if (key == "Content-Length" || key == "Content-Type") return unit
                // Listed headers are passed one value at a time, others joined into one value
                if (key in ExcludedHeaders.names) {
                    for (value in list) {
                        sink.invoke(key, value)
                    }
                } else {
                    // Cookie values are joined with "; " and all other values with ",", so ["a",
                    // "b"] reaches the sink as "a,b" under Accept and as "a; b" under Cookie.
                    val separator = if (key == "Cookie") "; " else ","
                    sink.invoke(key, list.joinToString(separator = separator))
                }
            }
            // Cases 11 and 12 copy every value of a list under one name, into the request headers
            // or into a values builder.
            11 -> {
                val builder = payload as RequestBuilder
                val key = first as String
                val list = second as List<*>
                builder.headers.appendAll(list, key)
            }
            12 -> {
                val builder = payload as ValuesBuilder
                val name = first as String
                val list = second as List<*>
                builder.appendAll(list, name)
            }
            else -> {
                // Counts context elements that match the collector's context and
                // rejects emissions from another coroutine.
                val collector = payload as CheckedCollector
                val intValue = first as Int
                val element = second as CoroutineElement
                val key = element.key
                val collectElement = collector.collectContext.get(key)
                val result: Int
                // For any key other than Job, the emission element must be the very same instance
                // as the collector's. A match adds one to the running count, and a mismatch yields
                // Int.MIN_VALUE, which stays negative through any later increments.
                if (key !== JobKey.INSTANCE) {
                    result = if (element === collectElement) intValue + 1 else Int.MIN_VALUE
                } else {
                    val collectJob = collectElement as ContextJob?
                    var emissionJob = element as ContextJob?
                    while (true) {
                        if (emissionJob == null) {
                            emissionJob = null
                            break
                        }
                        if (emissionJob === collectJob || emissionJob !is ResumableContinuation) break
                        val continuation = emissionJob as ResumableContinuation
                        val handle = JobTree.parentHandles.get(continuation) as ParentHandle?
                        emissionJob = if (handle != null) handle.parent else null
                    }
                    // For example, if the collector runs in job J and the emission job is a
                    // ResumableContinuation whose parent handle points to J, the walk reaches J
                    // and passes, while an emission from an unrelated job throws.
                    if (emissionJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $emissionJob, expected child of $collectJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'",
                        )
                    }
                    // The Job entry counts only when the collector's context holds a job, so a
                    // running count of 2 becomes 3 with one and stays 2 without.
                    result = if (collectJob != null) intValue + 1 else intValue
                }
                return result
            }
        }
        return unit
    }
}
