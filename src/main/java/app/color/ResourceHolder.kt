/*
 * Bundles several unrelated roles into one class: the constructor used sets kind, and kind decides
 * how the shared fields storage, delegate and index are read. The roles are an identity-keyed map
 * held in two parallel arrays, sorted spans of values keyed by position with a moving cursor, a
 * sync-code frame seeker over extractor input, a stack-trace trimmer, fan-out of media load events
 * to listener handlers, a billing product-details listener, a timer-driven state source and a
 * shader or color state list inflated from XML. Each method casts the shared fields to the types
 * its role expects, so calling a method on an instance built for another role fails with a
 * ClassCastException.
 */
package app.color

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.util.SparseArray
import android.util.Xml

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.norletor.pay.DDOPayData
import com.norletor.pay.DDOPayList
import com.norletor.util.debug.DDODebug
import com.moloco.sdk.internal.publisher.CoroutineUtils
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.TimerHolder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ActiveState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.IdleState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.StateSource

import mediasource.LoadEventInfo
import source.ListenerAndHandler
import source.LoadEventTask
import mediasource.MediaLoadData
import source.MediaPeriodId
import mediasource.MediaSourceEventListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

import java.io.IOException
import java.io.Serializable
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

import extractor.ExtractorInput
import extractor.SampleNumberHolder
import extractor.StreamMetadata
import extractor.TimestampSearchResult
import extractor.TimestampSeeker

import org.xmlpull.v1.XmlPullParserException

import events.LoadErrorTask

import workdb.ConfigurationItemTask

import base.Checks

import arrays.ArrayHelpers
import colorstate.ColorStateListInflater
import dispatch.DispatchTask
import flows.FlowMapper
import core.Preconditions
import core.ValueHolder
import flows.StartPolicies
import mediautil.ParsableByteArray
import mediautil.Util
import metadata.MetadataDecoderFactory
import app.rendering.ModeDispatcher
import pay.google.GooglePayPlugin
import stacktrace.StackTraceTrimmer
import styleable.Styleable
import styling.TypedArrays
import trimming.FallbackTrimmer

/**
 * Holder shared by several unrelated roles; [kind] selects which one an instance plays and how
 * [storage], [delegate] and [index] are used.
 */
public class ResourceHolder : TimestampSeeker, ProductDetailsResponseListener, StackTraceTrimmer, StateSource {

  /**
   * Role selector set by the constructors; the when branches in put, flush, remove, removeBefore,
   * getValue, lastValue and isEmpty switch on it.
   */
  @JvmField
  public var kind: Int = 0

  /**
   * Role-dependent payload: key array, SparseArray of spans, StreamMetadata, shader, trimmer
   * array, TimerHolder, media period id or product type string.
   */
  @JvmField
  public var storage: Any? = null

  /**
   * Role-dependent partner of storage: value array, ValueHolder that receives discarded span
   * values, listener list, SampleNumberHolder, color state list, fallback trimmer, GooglePayPlugin
   * or StateFlow.
   */
  @JvmField
  public var delegate: Any? = null

  /**
   * Role-dependent integer: entry count for the array map, span cursor (-1 means unset), sync
   * code, trim threshold, window index, pay type, default color or timer value.
   */
  @JvmField
  public var index: Int = 0

  /** Kind 11, the ad config ConfigUtils.parse reads: its tag description. */
  @JvmField
  public var tagDescription: String? = null

  /** Kind 11: the config's scroll value, 0 when it gives none. */
  @JvmField
  public var scroll: Int = 0

  /** Kind 11: the config's ads, as ads.config.AdData. */
  @JvmField
  public var resources: List<*>? = null

  /**
   * Generic constructor that sets all four shared fields as given, for callers whose role needs no
   * setup.
   */
  public constructor(storage: Any?, index: Int, delegate: Serializable?, kind: Int) {
    this.kind = kind
    this.storage = storage
    this.index = index
    this.delegate = delegate
  }

  /**
   * Forwards to the scope-first constructor with the arguments swapped.
   */
  public constructor(i: Int, scope: CoroutineScope) : this(scope, i)

  /**
   * Builds the timer-backed state source: TimerHolder ticks are mapped and turned into a StateFlow
   * in the given scope, starting idle when b1 is 0 and active otherwise.
   */
  public constructor(scope: CoroutineScope, b1: Int) {
    kind = 12
    index = b1
    val holder = TimerHolder(b1, scope)
    storage = holder
    delegate = CoroutineUtils.stateIn(
      FlowMapper(holder.ticks, 7), scope, StartPolicies.standard,
      if (b1 == 0) IdleState.INSTANCE else ActiveState(b1)
    )
  }

  /**
   * Array-map role with room for 16 entries before set has to grow the arrays.
   */
  public constructor() : this(16) {
    kind = 0
  }

  /**
   * Array-map role; storage holds keys and delegate the matching values at the same positions,
   * with index counting the filled slots from 0.
   */
  public constructor(initialCapacity: Int) {
    kind = 0
    storage = arrayOfNulls<Any>(initialCapacity)
    delegate = arrayOfNulls<Any>(initialCapacity)
  }

  /**
   * Trimmer role: traces longer than 1024 frames go through each trimmer and, if still too long,
   * through a FallbackTrimmer.
   */
  public constructor(trimmers: Array<StackTraceTrimmer>) {
    kind = 10
    index = 1024
    storage = trimmers
    delegate = FallbackTrimmer(1024, 1)
  }

  /**
   * Span role whose discarded values go to the ValueHolder; the cursor starts at -1 until the
   * first put.
   */
  public constructor(handler: ValueHolder) {
    kind = 9
    storage = SparseArray<Any?>()
    delegate = handler
    index = -1
  }

  /**
   * Same span role as the ValueHolder constructor, under kind 4 with a MetadataDecoderFactory as
   * delegate.
   */
  public constructor(factory: MetadataDecoderFactory) {
    kind = 4
    storage = SparseArray<Any?>()
    delegate = factory
    index = -1
  }

  /**
   * Same span role under kind 14 with a ModeDispatcher as delegate.
   */
  public constructor(dispatcher: ModeDispatcher) {
    kind = 14
    storage = SparseArray<Any?>()
    delegate = dispatcher
    index = -1
  }

  /**
   * Complex-color result: either a shader, or a color state list with its default color, as
   * createFromXml builds it.
   */
  public constructor(shader: Shader?, colors: ColorStateList?, defaultColor: Int) {
    kind = 1
    storage = shader
    delegate = colors
    index = defaultColor
  }

  /**
   * Forwards to the sync-code constructor with the arguments swapped.
   */
  public constructor(metadata: StreamMetadata, i: Int) : this(i, metadata)

  /**
   * Frame-seeker role: index is the 16-bit sync code findSyncPosition looks for, and the fresh
   * SampleNumberHolder receives the sample number of each matched frame.
   */
  public constructor(syncCode: Int, metadata: StreamMetadata) {
    kind = 5
    storage = metadata
    index = syncCode
    delegate = SampleNumberHolder()
  }

  /**
   * Type 11 keeps every shared field at its default, and type 15 only sets index to -1.
   */
  public constructor(type: Int, extra: Int) {
    kind = type
    if (type != 11) {
      if (type != 15) {
        // Any other type becomes a listener list, as the list constructor below sets up.
        kind = 3
        delegate = CopyOnWriteArrayList<Any?>()
        index = 0
        storage = null
      } else {
        index = -1
      }
    }
  }

  /**
   * Listener-list role: each load event is dispatched to every listener/handler pair in listeners.
   */
  public constructor(listeners: CopyOnWriteArrayList<*>, windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
    kind = 3
    delegate = listeners
    index = windowIndex
    storage = mediaPeriodId
  }

  /**
   * Billing-listener role: skuType chooses which offer details onProductDetailsResponse reads, and
   * payType is copied into the resulting pay list.
   */
  public constructor(plugin: GooglePayPlugin, skuType: String, payType: Int) {
    kind = 6
    delegate = plugin
    storage = skuType
    index = payType
  }

  public companion object {

    /** Inflates a gradient or a color selector from the given XML resource. */
    @JvmStatic
    @Throws(IOException::class, XmlPullParserException::class)
    public fun createFromXml(resources: Resources, id: Int, theme: Resources.Theme?): ResourceHolder {
      // The attribute set reads straight from the parser, so it describes whichever tag the parser
      // is on when attributes are obtained.
      val xml: XmlResourceParser = resources.getXml(id)
      val set: AttributeSet = Xml.asAttributeSet(xml)
      var next: Int
      // Skips to the first START_TAG (2) or stops at END_DOCUMENT (1), so a resource with no
      // element fails just below.
      do {
        next = xml.next()
      } while (next != 2 && next != 1)
      if (next != 2) {
        throw XmlPullParserException("No start tag found")
      }
      val name = xml.getName()
      // Only gradient and selector roots are accepted; a selector becomes a color state list and a
      // holder with no shader.
      if (!name.equals("gradient")) {
        if (!name.equals("selector")) {
          throw XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name)
        }
        val list: ColorStateList = ColorStateListInflater.inflate(resources, xml, set, theme)
        return ResourceHolder(null, list, list.getDefaultColor())
      }
      val name1 = xml.getName()
      if (!name1.equals("gradient")) {
        throw XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name1)
      }
      val array: TypedArray = TypedArrays.obtainAttributes(resources, theme, set, Styleable.GRADIENT_COLOR)
      // Every attribute falls back to 0 when the tag omits it, so for example a gradient giving
      // only endX gets a line from (0, 0) to (endX, 0).
      val startX = if (!TypedArrays.hasAttribute(xml, "startX")) 0.0f else array.getFloat(8, 0.0f)
      val startY: Float
      if (!TypedArrays.hasAttribute(xml, "startY")) {
        startY = 0.0f
      } else {
        startY = array.getFloat(9, 0.0f)
      }
      val endX = if (!TypedArrays.hasAttribute(xml, "endX")) 0.0f else array.getFloat(10, 0.0f)
      val endY = if (!TypedArrays.hasAttribute(xml, "endY")) 0.0f else array.getFloat(11, 0.0f)
      val centerX: Float
      if (!TypedArrays.hasAttribute(xml, "centerX")) {
        centerX = 0.0f
      } else {
        centerX = array.getFloat(3, 0.0f)
      }
      val centerY: Float
      if (!TypedArrays.hasAttribute(xml, "centerY")) {
        centerY = 0.0f
      } else {
        centerY = array.getFloat(4, 0.0f)
      }
      val type: Int
      if (!TypedArrays.hasAttribute(xml, "type")) {
        type = 0
      } else {
        type = array.getInt(2, 0)
      }
      val startColor: Int
      if (!TypedArrays.hasAttribute(xml, "startColor")) {
        startColor = 0
      } else {
        startColor = array.getColor(0, 0)
      }
      // Remembered separately because it picks between three and two fallback stops when no item
      // children are given.
      val hasCenterColor = TypedArrays.hasAttribute(xml, "centerColor")
      val centerColor = if (!TypedArrays.hasAttribute(xml, "centerColor")) 0 else array.getColor(7, 0)
      val endColor: Int
      if (!TypedArrays.hasAttribute(xml, "endColor")) {
        endColor = 0
      } else {
        endColor = array.getColor(1, 0)
      }
      val tileMode: Int
      if (!TypedArrays.hasAttribute(xml, "tileMode")) {
        tileMode = 0
      } else {
        tileMode = array.getInt(6, 0)
      }
      val gradientRadius: Float
      if (!TypedArrays.hasAttribute(xml, "gradientRadius")) {
        gradientRadius = 0.0f
      } else {
        gradientRadius = array.getFloat(5, 0.0f)
      }
      // The gradient's typed array is released before the children are read, because each item
      // obtains its own array.
      array.recycle()
      // Children are read only one level below the gradient tag, and the loop ends at the END_TAG
      // (3) that closes it or at the end of the document.
      val innerDepth = xml.getDepth() + 1
      val offsets = ArrayList<Float>(20)
      val colors = ArrayList<Int>(20)
      while (true) {
        val eventType = xml.next()
        if (eventType == 1) {
          break
        }
        val depth = xml.getDepth()
        if (depth < innerDepth && eventType == 3) {
          break
        }
        // Each item must carry both color and offset, otherwise parsing stops with an exception;
        // deeper tags and other names are ignored.
        if (eventType == 2 && depth <= innerDepth && xml.getName().equals("item")) {
          val itemArray: TypedArray = TypedArrays.obtainAttributes(resources, theme, set, Styleable.GRADIENT_COLOR_ITEM)
          val hasColor = itemArray.hasValue(0)
          val hasOffset = itemArray.hasValue(1)
          if (!hasColor || !hasOffset) {
            throw XmlPullParserException(
              xml.getPositionDescription() +
                ": <item> tag requires a 'color' attribute and a 'offset' attribute!"
            )
          }
          val color = itemArray.getColor(0, 0)
          val offset = itemArray.getFloat(1, 0.0f)
          itemArray.recycle()
          colors.add(color)
          offsets.add(offset)
        }
      }
      // Item children, when present, override startColor, centerColor and endColor entirely.
      var stops: ConfigurationItemTask?
      if (colors.size > 0) {
        stops = ConfigurationItemTask(2, colors, offsets)
      } else {
        stops = null
      }
      // With no items the stops are the start, optional center and end colors spread evenly, for
      // example offsets 0, 0.5 and 1 when a center color exists.
      if (stops == null) {
        if (hasCenterColor) {
          stops = ConfigurationItemTask()
          stops.colors = intArrayOf(startColor, centerColor, endColor)
          stops.offsets = floatArrayOf(0.0f, 0.5f, 1.0f)
        } else {
          stops = ConfigurationItemTask()
          stops.colors = intArrayOf(startColor, endColor)
          stops.offsets = floatArrayOf(0.0f, 1.0f)
        }
      }
      val shader: Shader
      // Type 1 gives a radial, type 2 a sweep and any other value a linear gradient; tileMode 1
      // maps to REPEAT, 2 to MIRROR and anything else to CLAMP.
      if (type != 1) {
        if (type != 2) {
          shader = LinearGradient(
            startX, startY, endX, endY, stops.colors as IntArray, stops.offsets as FloatArray,
            if (tileMode != 1) (if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR) else Shader.TileMode.REPEAT
          )
        } else {
          shader = SweepGradient(centerX, centerY, stops.colors as IntArray, stops.offsets as FloatArray)
        }
      } else {
        // A radial gradient needs a positive radius, so 0 (also the value when the attribute is
        // missing) is rejected.
        if (gradientRadius <= 0.0f) {
          throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
        }
        shader = RadialGradient(
          centerX, centerY, gradientRadius, stops.colors as IntArray, stops.offsets as FloatArray,
          if (tileMode != 1) (if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR) else Shader.TileMode.REPEAT
        )
      }
      // Gradient results carry no color state list and a default color of 0.
      return ResourceHolder(shader, null, 0)
    }
  }

  /**
   * Traces no longer than index are returned as they are; longer ones go through the trimmers in
   * array order, and the loop stops once the latest result is within index.
   */
  override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
    if (elements.size <= index) {
      return elements
    }
    val trimmers = storage as Array<StackTraceTrimmer>
    val length = trimmers.size
    var trimmed = elements
    for (i in 0 until length) {
      val trimmer = trimmers[i]
      if (trimmed.size <= index) {
        break
      }
      trimmed = trimmer.trim(elements)
    }
    // Only when every trimmer leaves more than index frames does the FallbackTrimmer get the last
    // result.
    return if (trimmed.size > index) (delegate as FallbackTrimmer).trim(trimmed) else trimmed
  }

  public fun put(key: Int, value: Any?) {
    // The three branches are identical; each keeps span keys non-decreasing and hands a replaced
    // value to the ValueHolder.
    when (kind) {
      9 -> {
        // The first put after creation or flush needs an empty array and sets the cursor to its
        // first slot.
        if (index == -1) {
          Checks.checkState((storage as SparseArray<Any?>).size() == 0)
          index = 0
        }
        if ((storage as SparseArray<Any?>).size() > 0) {
          val spans = storage as SparseArray<Any?>
          val lastKey = spans.keyAt(spans.size() - 1)
          // Keys must arrive in non-decreasing order; a smaller key than the last fails the
          // argument check.
          Preconditions.checkArgument(key >= lastKey)
          // For an equal key, SparseArray.append falls back to replacing the value, so the old
          // value is passed on first and is not lost silently.
          if (lastKey == key) {
            val last = storage as SparseArray<Any?>
            (delegate as ValueHolder).accept(last.valueAt(last.size() - 1))
          }
        }
        (storage as SparseArray<Any?>).append(key, value)
      }
      4 -> {
        if (index == -1) {
          Checks.checkState((storage as SparseArray<Any?>).size() == 0)
          index = 0
        }
        if ((storage as SparseArray<Any?>).size() > 0) {
          val spans = storage as SparseArray<Any?>
          val lastKey = spans.keyAt(spans.size() - 1)
          Preconditions.checkArgument(key >= lastKey)
          if (lastKey == key) {
            val last = storage as SparseArray<Any?>
            (delegate as ValueHolder).accept(last.valueAt(last.size() - 1))
          }
        }
        (storage as SparseArray<Any?>).append(key, value)
      }
      else -> {
        if (index == -1) {
          Checks.checkState((storage as SparseArray<Any?>).size() == 0)
          index = 0
        }
        if ((storage as SparseArray<Any?>).size() > 0) {
          val spans = storage as SparseArray<Any?>
          val lastKey = spans.keyAt(spans.size() - 1)
          Preconditions.checkArgument(key >= lastKey)
          if (lastKey == key) {
            val last = storage as SparseArray<Any?>
            (delegate as ValueHolder).accept(last.valueAt(last.size() - 1))
          }
        }
        (storage as SparseArray<Any?>).append(key, value)
      }
    }
  }

  /**
   * Span roles hand every stored value to the delegate in key order, then empty the array and
   * unset the cursor so the next put starts fresh.
   */
  public fun flush() {
    when (kind) {
      4 -> {
        for (i in 0 until (storage as SparseArray<Any?>).size()) {
          (delegate as ValueHolder).accept((storage as SparseArray<Any?>).valueAt(i))
        }
        index = -1
        (storage as SparseArray<Any?>).clear()
      }
      9 -> {
        for (i in 0 until (storage as SparseArray<Any?>).size()) {
          (delegate as ValueHolder).accept((storage as SparseArray<Any?>).valueAt(i))
        }
        index = -1
        (storage as SparseArray<Any?>).clear()
      }
      14 -> {
        for (i in 0 until (storage as SparseArray<Any?>).size()) {
          (delegate as ValueHolder).accept((storage as SparseArray<Any?>).valueAt(i))
        }
        index = -1
        (storage as SparseArray<Any?>).clear()
      }
      else -> {
        // Other roles treat storage as a weak reference: it is cleared, and every shared field is
        // dropped.
        val reference: Reference<*>? = storage as WeakReference<*>?
        if (reference != null) {
          reference.clear()
        }
        storage = null
        delegate = null
        index = -1
      }
    }
  }

  /**
   * Both calls to findSyncPosition return sample numbers, which are compared directly with timeUs
   * to place the target before, inside or after the frame found at the current position.
   */
  override fun searchForTimestamp(info: ExtractorInput, timeUs: Long): TimestampSearchResult {
    val inputPosition: Long = info.getPosition()
    val nextSyncPosition = findSyncPosition(info)
    val afterSyncPosition: Long = info.getPeekPosition()
    // Skips at least 6 bytes, or the minimum frame size when larger, so the second search cannot
    // find the same frame again.
    info.advancePeekPosition(Math.max(6, (storage as StreamMetadata).minFrameSize))
    val endOfSyncPosition = findSyncPosition(info)
    val afterEndOfSyncPosition: Long = info.getPeekPosition()
    // Target inside the current frame: the result points at the peek position just after the first
    // sync search.
    if (nextSyncPosition <= timeUs && endOfSyncPosition > timeUs) {
      return TimestampSearchResult(0, -9223372036854775807L, afterSyncPosition)
    }
    // Target at or after the next frame: the result carries that frame's sample number and the
    // peek position after the second search.
    if (endOfSyncPosition <= timeUs) {
      return TimestampSearchResult(-2, endOfSyncPosition, afterEndOfSyncPosition)
    }
    // Otherwise the target is earlier, and the result carries the first frame's sample number and
    // the position where the search began.
    return TimestampSearchResult(-1, nextSyncPosition, inputPosition)
  }

  /**
   * Drops spans from the end while their key is greater than position, giving each dropped value
   * to the ValueHolder. With keys 0, 10 and 20, remove(10) drops only the entry at 20.
   */
  public fun remove(position: Int) {
    when (kind) {
      9 -> {
        var i = (storage as SparseArray<Any?>).size() - 1
        while (i >= 0 && position < (storage as SparseArray<Any?>).keyAt(i)) {
          (delegate as ValueHolder).accept((storage as SparseArray<Any?>).valueAt(i))
          (storage as SparseArray<Any?>).removeAt(i)
          i--
        }
        // The cursor is clamped to the new last slot, or set to -1 once no spans remain.
        index = if ((storage as SparseArray<Any?>).size() > 0) minOf(index, (storage as SparseArray<Any?>).size() - 1) else -1
      }
      4 -> {
        var i = (storage as SparseArray<Any?>).size() - 1
        while (i >= 0 && position < (storage as SparseArray<Any?>).keyAt(i)) {
          (delegate as ValueHolder).accept((storage as SparseArray<Any?>).valueAt(i))
          (storage as SparseArray<Any?>).removeAt(i)
          i--
        }
        index = if ((storage as SparseArray<Any?>).size() > 0) minOf(index, (storage as SparseArray<Any?>).size() - 1) else -1
      }
      else -> {
        var i = (storage as SparseArray<Any?>).size() - 1
        while (i >= 0 && position < (storage as SparseArray<Any?>).keyAt(i)) {
          (delegate as ValueHolder).accept((storage as SparseArray<Any?>).valueAt(i))
          (storage as SparseArray<Any?>).removeAt(i)
          i--
        }
        index = if ((storage as SparseArray<Any?>).size() > 0) minOf(index, (storage as SparseArray<Any?>).size() - 1) else -1
      }
    }
  }

  /**
   * An entry is dropped only when the entry after it starts at or before position, so the span
   * covering position and at least one entry always remain; each dropped value goes to the
   * ValueHolder and the cursor moves back one slot.
   */
  public fun removeBefore(position: Int) {
    when (kind) {
      9 -> {
        var i = 0
        while (i < (storage as SparseArray<Any?>).size() - 1) {
          val next = i + 1
          if (position < (storage as SparseArray<Any?>).keyAt(next)) {
            break
          }
          (delegate as ValueHolder).accept((storage as SparseArray<Any?>).valueAt(i))
          (storage as SparseArray<Any?>).removeAt(i)
          if (index > 0) index--
          i = next
        }
      }
      4 -> {
        var i = 0
        while (i < (storage as SparseArray<Any?>).size() - 1) {
          val next = i + 1
          if (position < (storage as SparseArray<Any?>).keyAt(next)) {
            break
          }
          (delegate as ValueHolder).accept((storage as SparseArray<Any?>).valueAt(i))
          (storage as SparseArray<Any?>).removeAt(i)
          if (index > 0) index--
          i = next
        }
      }
      else -> {
        var i = 0
        while (i < (storage as SparseArray<Any?>).size() - 1) {
          val next = i + 1
          if (position < (storage as SparseArray<Any?>).keyAt(next)) {
            break
          }
          (delegate as ValueHolder).accept((storage as SparseArray<Any?>).valueAt(i))
          (storage as SparseArray<Any?>).removeAt(i)
          if (index > 0) index--
          i = next
        }
      }
    }
  }

  /**
   * Every dispatcher here posts the task to the listener's handler through Util.postOrRun;
   * iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed during
   * dispatch do not disturb the loop.
   */
  public fun downstreamFormatChanged(mediaLoadData: MediaLoadData) {
    for (listenerAndHandler in delegate as CopyOnWriteArrayList<ListenerAndHandler>) {
      val listener: MediaSourceEventListener = listenerAndHandler.listener
      val task = DispatchTask(this, listener, mediaLoadData, 7)
      Util.postOrRun(listenerAndHandler.handler, task)
    }
  }

  /**
   * Finds [key] by identity; returns its position, or `-(insertionPoint + 1)` when it is absent.
   * Keys are kept sorted by identity hash code.
   */
  public fun indexOfKey(key: Any?): Int {
    // Binary search by identity hash over the first index keys; hashes may collide, so a match is
    // confirmed with === and equal-hash neighbours are then scanned.
    val hash = System.identityHashCode(key)
    var high = index - 1
    var low = 0
    while (low <= high) {
      var mid = (low + high) ushr 1
      val midKey = (storage as Array<Any?>)[mid]
      val midHash = System.identityHashCode(midKey)
      if (midHash < hash) {
        low = mid + 1
        continue
      }
      if (midHash > hash) {
        high = mid - 1
        continue
      }
      if (key === midKey) {
        return mid
      }
      // Equal hash codes: look at the neighbours on both sides.
      var result = mid - 1
      while (-1 < result) {
        val other = (storage as Array<Any?>)[result]
        if (other === key) {
          return result
        }
        if (System.identityHashCode(other) != hash) {
          break
        }
        result--
      }
      // Then scans right; when the key is not found, the negative result encodes the slot after
      // the colliding run as its insertion point.
      mid++
      val size = index
      while (true) {
        if (mid >= size) {
          result = -(index + 1)
          break
        }
        val other = (storage as Array<Any?>)[mid]
        if (other === key) {
          result = mid
          break
        }
        if (System.identityHashCode(other) != hash) {
          mid++
          result = -mid
          break
        }
        mid++
      }
      return result
    }
    // Absent without collisions: low is the insertion point, so low 2 gives -3, which set turns
    // back into slot 2.
    low++
    return -low
  }

  /** Scans forward from the peek position for a frame header matching the sync code in [index]. */
  public fun findSyncPosition(input: ExtractorInput): Long {
    // Stops 6 bytes before the end so a 2-byte sync code plus header bytes can still be peeked.
    while (input.getPeekPosition() < input.getLength() - 6L) {
      val metadata = storage as StreamMetadata
      val syncCode = index
      val holder = delegate as SampleNumberHolder
      val peekPosition = input.getPeekPosition()
      val header = ByteArray(2)
      var read = 0
      input.peekFully(header, 0, 2)
      // The first two bytes are joined big-endian: bytes 0x12 and 0x34 give 0x1234, which must
      // equal the sync code in index.
      if (((header[0].toInt() and 0xff) shl 8 or (header[1].toInt() and 0xff)) == syncCode) {
        val scratch = ParsableByteArray(16)
        System.arraycopy(header, 0, scratch.data, 0, 2)
        val data = scratch.data
        var count: Int
        // Fills the 16-byte scratch with up to 14 more header bytes, stopping early at end of
        // input; the limit is set to what was actually read.
        while (read < 14) {
          count = input.peek(2 + read, 14 - read, data)
          if (count == -1) {
            break
          }
          read += count
        }
        scratch.setLimit(read)
        // Resets the peek position back to the candidate's first byte, so a header check that
        // passes leaves the peek at the frame start.
        input.resetPeekPosition()
        input.advancePeekPosition((peekPosition - input.getPosition()).toInt())
        if (CoroutineUtils.checkFrameHeader(scratch, metadata, syncCode, holder)) {
          break
        }
      } else {
        input.resetPeekPosition()
        input.advancePeekPosition((peekPosition - input.getPosition()).toInt())
      }
      // On a mismatch or a failed check, the search moves on one byte.
      input.advancePeekPosition(1)
    }
    // Near the end the peek runs to the end of input and the stream's total sample count is
    // returned instead of a frame's sample number.
    if (input.getPeekPosition() >= input.getLength() - 6L) {
      input.advancePeekPosition((input.getLength() - input.getPeekPosition()).toInt())
      return (storage as StreamMetadata).totalSamples
    }
    // Sample number left in the SampleNumberHolder by the header check that passed.
    return (delegate as SampleNumberHolder).sampleNumber
  }

  /**
   * StateFlow built by the timer constructor.
   */
  override fun state(): StateFlow<*> {
    return delegate as StateFlow<*>
  }

  /**
   * All three branches return the value of the highest key; there must be at least one span.
   */
  public fun lastValue(): Any? {
    when (kind) {
      4 -> {
        val spans = storage as SparseArray<Any?>
        return spans.valueAt(spans.size() - 1)
      }
      9 -> {
        val spans = storage as SparseArray<Any?>
        return spans.valueAt(spans.size() - 1)
      }
      else -> {
        val spans = storage as SparseArray<Any?>
        return spans.valueAt(spans.size() - 1)
      }
    }
  }

  /**
   * All three branches report whether no spans are stored.
   */
  public fun isEmpty(): Boolean {
    when (kind) {
      4 -> return (storage as SparseArray<Any?>).size() == 0
      9 -> return (storage as SparseArray<Any?>).size() == 0
      else -> return (storage as SparseArray<Any?>).size() == 0
    }
  }

  /**
   * Fan-out of a completed load to each registered listener.
   */
  public fun loadCompleted(loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
    for (listenerAndHandler in delegate as CopyOnWriteArrayList<ListenerAndHandler>) {
      val listener: MediaSourceEventListener = listenerAndHandler.listener
      val task = LoadEventTask(this, listener, loadEventInfo, mediaLoadData, 0)
      Util.postOrRun(listenerAndHandler.handler, task)
    }
  }

  /**
   * Response code 0 is the billing library's OK; any other code reports failure 1 to the plugin
   * and nothing else runs.
   */
  override fun onProductDetailsResponse(result: BillingResult, result1: QueryProductDetailsResult) {
    if (DDODebug.IsDebug()) {
      DDODebug.LogD("app_google_pay", "New query results:", result.toString())
    }
    if (result.getResponseCode() == 0) {
      val productDetailsList = result1.getProductDetailsList()
      val plugin = delegate as GooglePayPlugin
      val skuType = storage as String
      val payType = index
      if (productDetailsList.isEmpty()) {
        DDODebug.LogD("app_google_pay", "onQuerySuccess list is null ")
      }
      val list = DDOPayList()
      list.mType = payType
      if (DDODebug.IsDebug()) {
        DDODebug.LogD(
          "app_google_pay", "skuType:", skuType,
          "Number of products list.size:" + DDODebug.LogStr(productDetailsList.size)
        )
      }
      DDODebug.LogToast("app_google_pay", "onQuerySuccess onSuccess =", DDODebug.LogStr(productDetailsList))
      // Only products with pay data registered under their product id in the plugin are handled;
      // others are skipped.
      for (i in 0 until productDetailsList.size) {
        val details: ProductDetails = productDetailsList.get(i)
        val productId = details.getProductId()
        val payDataMap = plugin.payDataByProduct
        val dataList: List<*>?
        if (payDataMap != null && payDataMap.containsKey(productId)) {
          dataList = plugin.payDataByProduct.get(productId) as List<*>?
        } else {
          dataList = null
        }
        if (dataList == null) {
          continue
        }
        for (i1 in 0 until dataList.size) {
          val data = dataList.get(i1) as DDOPayData?
          if (data != null) {
            // A mismatched id is only logged as an error; the data is still filled in and added.
            if (!data.mProductId.equals(details.getProductId())) {
              DDODebug.LogE(
                "app_google_pay",
                Exception("ProductId=" + data.mProductId + ",details.getSku()=" + details.getProductId())
              )
            }
            // For subscriptions, the offer with no offer id fills the base price fields and every
            // other offer fills the offer price fields; each uses its first pricing phase, so a
            // later offer overwrites an earlier one.
            if ("subs" == skuType) {
              if (details.getSubscriptionOfferDetails() != null &&
                !details.getSubscriptionOfferDetails()!!.isEmpty()
              ) {
                for (i2 in 0 until details.getSubscriptionOfferDetails()!!.size) {
                  if (details.getSubscriptionOfferDetails()!!.get(i2).getOfferId() == null) {
                    data.mPrice = details.getSubscriptionOfferDetails()!!.get(i2)
                      .getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice()
                    data.mPriceAmountMicros = details.getSubscriptionOfferDetails()!!.get(i2)
                      .getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros()
                    data.mPriceCurrencyCode = details.getSubscriptionOfferDetails()!!.get(i2)
                      .getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()
                  } else {
                    data.mOfferPrice = details.getSubscriptionOfferDetails()!!.get(i2)
                      .getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice()
                    data.mOfferPriceAmountMicros = details.getSubscriptionOfferDetails()!!.get(i2)
                      .getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros()
                    data.mOfferPriceCurrencyCode = details.getSubscriptionOfferDetails()!!.get(i2)
                      .getPricingPhases().getPricingPhaseList().get(0).getPriceCurrencyCode()
                  }
                }
              }
            } else if ("inapp" == skuType && details.getOneTimePurchaseOfferDetails() != null) {
              data.mPrice = details.getOneTimePurchaseOfferDetails()!!.getFormattedPrice()
              data.mPriceAmountMicros = details.getOneTimePurchaseOfferDetails()!!.getPriceAmountMicros()
              data.mPriceCurrencyCode = details.getOneTimePurchaseOfferDetails()!!.getPriceCurrencyCode()
            }
            list.addData(data)
            // Caches the details by product id on the plugin, keeping the latest ones for each id.
            plugin.productDetailsMap.put(details.getProductId(), details)
            DDODebug.LogD("app_google_pay", DDODebug.LogStr(data))
          }
        }
      }
      // The callback fires only when at least one pay data was matched.
      if (list.size >= 1) {
        val callback = plugin.callback
        if (callback != null) {
          callback.onPaymentDataList(list)
        }
      }
    } else {
      (delegate as GooglePayPlugin).reportPayFailure(1, result)
    }
  }

  /**
   * Fan-out of a started load to each registered listener.
   */
  public fun loadStarted(loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
    for (listenerAndHandler in delegate as CopyOnWriteArrayList<ListenerAndHandler>) {
      val listener: MediaSourceEventListener = listenerAndHandler.listener
      val task = LoadEventTask(this, listener, loadEventInfo, mediaLoadData, 2)
      Util.postOrRun(listenerAndHandler.handler, task)
    }
  }

  /**
   * Fan-out of a load error, with the exception and cancel flag, to each registered listener.
   */
  public fun loadError(
    loadEventInfo: LoadEventInfo,
    mediaLoadData: MediaLoadData,
    error: IOException,
    wasCanceled: Boolean
  ) {
    for (listenerAndHandler in delegate as CopyOnWriteArrayList<ListenerAndHandler>) {
      val listener: MediaSourceEventListener = listenerAndHandler.listener
      val task = LoadErrorTask(this, listener, loadEventInfo, mediaLoadData, error, wasCanceled, 1)
      Util.postOrRun(listenerAndHandler.handler, task)
    }
  }

  /**
   * Fan-out of a canceled load to each registered listener.
   */
  public fun loadCanceled(loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
    for (listenerAndHandler in delegate as CopyOnWriteArrayList<ListenerAndHandler>) {
      val listener: MediaSourceEventListener = listenerAndHandler.listener
      val task = LoadEventTask(this, listener, loadEventInfo, mediaLoadData, 1)
      Util.postOrRun(listenerAndHandler.handler, task)
    }
  }

  /**
   * Builds a new state from the timer value in index and the holder's scope, and restarts the
   * holder's tracker with it.
   */
  override fun reset() {
    val holder = storage as TimerHolder
    val task = CoroutineUtils.createState(index, holder.scope, null)
    holder.tracker.restart(task)
  }

  /** Stores [value] under [key], growing both arrays when they are full. */
  public fun set(key: Any, value: Any?) {
    // Replaces the value in place when the key is already present, without touching the key array.
    val found = indexOfKey(key)
    if (found >= 0) {
      (delegate as Array<Any?>)[found] = value
    } else {
      // Insertion point decoded from indexOfKey: -3 becomes slot 2.
      val insertAt = -(found + 1)
      val size = index
      val keys = storage as Array<Any?>
      val grow: Boolean
      // A full key array makes both arrays be replaced by ones twice the size; otherwise they are
      // reused.
      if (size == keys.size) {
        grow = true
      } else {
        grow = false
      }
      val newKeys: Array<Any?>
      if (grow) {
        newKeys = arrayOfNulls<Any>(size * 2)
      } else {
        newKeys = keys
      }
      val after = insertAt + 1
      // ArrayHelpers moves the existing keys into newKeys around insertAt, and the new key is
      // written into that slot.
      ArrayHelpers.copyRange(keys, after, newKeys, insertAt, size)
      if (grow) {
        ArrayHelpers.copyRangeDefault(storage as Array<Any?>, newKeys, 0, insertAt, 6)
      }
      newKeys[insertAt] = key
      storage = newKeys
      val newValues: Array<Any?>
      if (grow) {
        newValues = arrayOfNulls<Any>(index * 2)
      } else {
        newValues = delegate as Array<Any?>
      }
      // Values are moved the same way as keys so both arrays keep matching positions.
      ArrayHelpers.copyRange(delegate as Array<Any?>, after, newValues, insertAt, index)
      if (grow) {
        ArrayHelpers.copyRangeDefault(delegate as Array<Any?>, newValues, 0, insertAt, 6)
      }
      newValues[insertAt] = value
      delegate = newValues
      // The count grows only on insertion, not on replacement.
      index++
    }
  }

  /**
   * All three branches walk the cursor from its last place to the span with the greatest key at or
   * before position, or the first span when position is earlier. With keys 0, 10 and 20 and
   * position 15, the cursor stops at key 10. There must be at least one span.
   */
  public fun getValue(position: Int): Any? {
    when (kind) {
      4 -> {
        if (index == -1) {
          index = 0
        }
        while (index > 0 && position < (storage as SparseArray<Any?>).keyAt(index)) {
          index--
        }
        while (index < (storage as SparseArray<Any?>).size() - 1 && position >= (storage as SparseArray<Any?>).keyAt(index + 1)) {
          index++
        }
        return (storage as SparseArray<Any?>).valueAt(index)
      }
      9 -> {
        if (index == -1) {
          index = 0
        }
        while (index > 0 && position < (storage as SparseArray<Any?>).keyAt(index)) {
          index--
        }
        while (index < (storage as SparseArray<Any?>).size() - 1 && position >= (storage as SparseArray<Any?>).keyAt(index + 1)) {
          index++
        }
        return (storage as SparseArray<Any?>).valueAt(index)
      }
      else -> {
        if (index == -1) {
          index = 0
        }
        while (index > 0 && position < (storage as SparseArray<Any?>).keyAt(index)) {
          index--
        }
        while (index < (storage as SparseArray<Any?>).size() - 1 && position >= (storage as SparseArray<Any?>).keyAt(index + 1)) {
          index++
        }
        return (storage as SparseArray<Any?>).valueAt(index)
      }
    }
  }
}
