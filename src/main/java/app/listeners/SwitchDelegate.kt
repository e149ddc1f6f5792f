/*
 * Bundles many unrelated callback interfaces into one object whose fixed target and kind, set at
 * construction, pick the branch that each interface method runs. Every method casts target, and
 * usually its argument, to the types its kind expects, so a kind paired with the wrong target
 * fails with ClassCastException when that method is called. Some branches pass values through or
 * build messages naming an unsupported enum constant. Others forward events to player listeners,
 * insets helpers, app-set-ID helpers or track and subtitle code. The same kind value means
 * different things in different methods.
 */
package app.listeners

import android.view.View

import com.explorestack.protobuf.Struct
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.inmobi.media.B1
import com.unity3d.ads.adplayer.AndroidWebViewContainer
import com.unity3d.ads.core.data.datasource.AndroidAppSetIdDataSource
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.ui.AdActivity

import collect.FrozenList

import io.bidmachine.ContextProvider
import io.bidmachine.CustomParams
import io.bidmachine.Executable
import io.bidmachine.nativead.view.VideoPlayerActivity
import io.bidmachine.protobuf.rendering.Rendering
import io.bidmachine.protobuf.sdk.LifecycleMetric
import io.bidmachine.protobuf.sdk.MetricRequirement
import io.bidmachine.protobuf.sdk.OverlapMetric
import io.bidmachine.protobuf.sdk.Placement
import io.bidmachine.protobuf.sdk.VisibilityMetric

import ads.bidmachine.RendererCacheHolder

import player.Holder
import mediacommon.TrackGroupInfo
import io.bidmachine.media3.exoplayer.ExoPlaybackException as PlayerIssue
import player.PlayerListener
import androidx.media3.common.Metadata as PlayerMetadata
import player.PlayerState
import player.Tags
import player.TrackSet

import errors.ErrorCodes
import player.ComponentListener as InternalListener
import playback.PlaybackItem

import viewinsets.InsetsListener
import viewinsets.WindowInsetsWrapper

import supplier.ValueSupplier
import codec.CodecInfo
import codec.CodecInfoCache
import lifecycle.Provider
import mediautil.Util as MediaUtil
import core.Resolver
import app.functional2.ValueConsumer
import app.functional2.ValueMapper
import trackselection.SelectionParameters
import trackselection.TrackCandidate
import trackselection.TrackCandidateFactory
import trackselection.TrackSorter
import extractor.StreamMetadata as AudioStreamInfo
import seeking.TimestampConverter
import callbacks.PairCallback
import subtitle.EncodedSample
import subtitle.SubtitleTranscoder
import subtitle.CuesWithTiming as TimedCues
import units.UnitData
import units.UnitRegistry
import edge.EdgeController
import edge.EdgeInsets
import cues.CueBatch
import tracking.ViewTracker
import rendering.RendererLoader

class SwitchDelegate(val target: Any?, val kind: Int) : ValueMapper, InsetsListener, OnSuccessListener<Any?>, ValueSupplier, Executable<Any?>, Provider,
	ValueConsumer, TrackCandidateFactory, TimestampConverter, PairCallback, Resolver {
	/**
	 * Returns the argument unchanged for every kind; the casts only check that target and value
	 * have the types the kind expects.
	 */
	override fun apply(value: Any?): Any? {
		when (kind) {
			0 -> {
				val webView = target as SourceHolder
				val windowInsets = value as SourceValue?
				return windowInsets
			}
			
			1 -> {
				val webView = target as UnitRegistry
				val adUnitData = value as UnitData?
				return adUnitData
			}
			
			else -> {
				val edgeToEdge = target as EdgeController
				val insets = value as EdgeInsets?
				return insets
			}
		}
	}
	
	// Microseconds to a sample index, clamped to the stream's range
	override fun toTargetTime(i: Long): Long {
		val chunkIndexEstimator = target as AudioStreamInfo
		// For 44100 Hz and i = 2,000,000 this gives 88,200, which is clamped to 49,999 when there
		// are 50,000 total samples; multiplying before dividing keeps sub-second precision.
		return MediaUtil.constrain(i * chunkIndexEstimator.sampleRate / 1000000L, 0L, chunkIndexEstimator.totalSamples - 1L)
	}
	
	override fun accept(value: Any?) {
		val transcoder = target as SubtitleTranscoder
		val cues = value as TimedCues
		val startTimeUs = cues.startTimeUs
		val cueList = cues.cues
		val durationUs = cues.durationUs
		val encoded = transcoder.encoder.encode(durationUs, cueList)
		val sample = EncodedSample(startTimeUs, encoded)
		transcoder.samples.add(sample)
		val minTimeUs = transcoder.minTimeUs
		// Every sample is stored, but it is output at once only when minTimeUs equals
		// -9223372036854775807L or the cue starts at or after minTimeUs. With minTimeUs at
		// 5,000,000, a cue at 4,000,000 is stored but not output.
		if (minTimeUs == -9223372036854775807L || cues.startTimeUs >= minTimeUs) {
			transcoder.output(sample)
		}
	}
	
	override fun get(): Any? {
		// Kinds 0, 21 to 23 and every unlisted kind build a message naming an unsupported enum
		// constant or metric case, while kind 19 returns loaded renderers instead.
		when (kind) {
			0 -> return "Unsupported ScaleType - " + (target as Rendering.Image.ScaleType).name
			19 -> {
				val zipResourceDataSource = target as ContextProvider
				val trackedViews = ViewTracker.trackedViews
				val loaded = RendererLoader.loaded
				return RendererLoader.load(RendererCacheHolder.getInstance(zipResourceDataSource.applicationContext))
			}
			
			// %s uses the field's toString, so a null value prints as null.
			20 -> return String.format("VideoPlayerActivity started, position: %s", (target as VideoPlayerActivity).a_4)
			21 -> {
				val originalRenderedContent = target as MetricRequirement
				return "Unsupported Metric - " + originalRenderedContent.metricCase.name + ", it must be GeometryMetric or VisibilityMetric or LifecycleMetric or OverlapMetric"
			}
			
			22 -> {
				val scope = target as OverlapMetric.OverlapScope
				return "Unsupported OverlapScope - " + scope.name
			}
			
			23 -> {
				val visibilityScope = target as VisibilityMetric.VisibilityScope
				return "Unsupported VisibilityScope - " + visibilityScope.name
			}
			
			else -> return "Unsupported LifecycleState - " + (target as LifecycleMetric.LifecycleState).name
		}
	}
	
	override fun score(o: Any?): Int {
		val format = target as io.bidmachine.media3.common.b
		val codecInfo = o as CodecInfo
		val decoderInfos = CodecInfoCache.cache
		var idBitmap = format.o
		// Scores 1 only when all of these hold: the codec's MIME type equals the target's o or its
		// fallback MIME type, the codec passes isFormatSupported with false, and isCodecSupported
		// is true. Every other case scores 0.
		if ((codecInfo.mimeType.equals(idBitmap) || codecInfo.mimeType.equals(CodecInfoCache.fallbackMimeType(format))) && codecInfo.isFormatSupported(format, false)) {
			return if (codecInfo.isCodecSupported(format)) 1 else 0
		}
		return 0
	}
	
	override fun create(rendererIndex: Int, group: TrackGroupInfo, support: IntArray): List<TrackCandidate> {
		val context = target as SelectionParameters?
		val order = TrackSorter.ORDER
		val builder = FrozenList.builder<TrackCandidate>()
		// Builds one candidate per track: a group of 3 yields candidates for indexes 0 to 2, each
		// paired with support at the same index, so support must hold at least group.length
		// entries.
		for (i: Int in 0 until group.length) {
			val candidate = TrackCandidate(rendererIndex, group, i, context, support[i])
			builder.add(candidate)
		}
		return builder.build()
	}
	
	override fun handle(p0: Any?, p1: Any?) {
		Tags.verify(target)
		val first = p0 as PlaybackItem?
		val second = p1 as PlaybackItem?
		throw NullPointerException()
	}
	
	override fun onApplyInsets(v: View, windowInsets: WindowInsetsWrapper): WindowInsetsWrapper {
		when (kind) {
			// Each kind hands the target, view and insets to a static helper on the target's own
			// class and returns the insets that helper gives back.
			0 -> return AndroidWebViewContainer.b(target as AndroidWebViewContainer, v, windowInsets)
			1 -> return WebView.a(target as WebView, v, windowInsets)
			else -> return AdActivity.a(target as AdActivity, v, windowInsets)
		}
	}
	
	override fun execute(param0: Any?) {
		val builder = target as Placement.Builder
		val params = param0 as CustomParams
		val newBuilder = Struct.newBuilder()
		params.fillStructBuilder(newBuilder)
		// Custom data is set only when the params produced at least one field, so empty params
		// leave the builder's existing custom data as it was.
		if (newBuilder.fieldsCount > 0) {
			builder.setCustomData(newBuilder)
		}
	}
	
	override fun invoke(obj: Any?) {
		when (kind) {
			2 -> {
				val webMessagePort = target as PlayerMetadata?
				val listener = obj as PlayerListener
				val defaultCode = ErrorCodes.DEFAULT
				listener.onMetadata(webMessagePort)
			}
			
			3 -> {
				val webViewAssetLoader_PathHandler = target as Holder?
				val listener = obj as PlayerListener
				val defaultCode = ErrorCodes.DEFAULT
				listener.onHolderChanged(webViewAssetLoader_PathHandler)
			}
			
			4 -> {
				val webMessage = target as CueBatch?
				(obj as PlayerListener).onCueBatch(webMessage)
			}
			
			5 -> {
				// Kind 5 reads metadata from the player at delivery time rather than from a
				// captured value, so listeners get the player's current metadata.
				val result = target as InternalListener
				(obj as PlayerListener).onMetadata(result.player.metadata)
			}
			
			6 -> {
				val events = target as PlayerIssue?
				(obj as PlayerListener).onIssue(events)
			}
			
			7 -> {
				val rendererPriorityPolicy = target as TrackSet?
				(obj as PlayerListener).onTrackSet(rendererPriorityPolicy)
			}
			
			else -> {
				val renderersFactory = target as PlayerState?
				(obj as PlayerListener).onState(renderersFactory)
			}
		}
	}
	
	override fun onSuccess(param0: Any?) {
		// Kinds 0 and 1 pass the result and the target function to static helpers in opposite
		// argument orders; any other kind requires an AppSetIdInfo result.
		when (kind) {
			0 -> B1.a(target as (Any?) -> Any?, param0)
			1 -> AndroidAppSetIdDataSource.a(param0, target as (Any?) -> Any?)
			else -> com.vungle.ads.internal.platform.c_2.a(target as com.vungle.ads.internal.platform.c_2, param0 as AppSetIdInfo)
		}
	}
}
