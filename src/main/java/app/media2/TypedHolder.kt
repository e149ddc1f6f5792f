/*
 * Packs many unrelated roles into one object: the kind set by the constructor decides what primary
 * and secondary hold, and methods cast them to the types they need, throwing ClassCastException if
 * a field holds another type. The media source and DRM callbacks each pass through getPeriodPair,
 * which maps the child's window index and period id into playlist terms, then post a task to the
 * event handler of the MediaSourceList in secondary. parseCues reads a whole WebVTT document with
 * the buffer and css parser that kind 18 creates, collecting style blocks before cues and emitting
 * all cues at the end.
 */
package app.media2

import ads.AdController
import ads.AdTypeState
import ads.InterstitialType
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.text.TextUtils
import android.util.Pair
import android.view.WindowInsetsAnimation
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.w_2
import androidx.work.y_2
import androidx.work.z_2
import backends.BackendRegistry
import backends.CreationContextFactory
import callbacks.IndexedEventTask
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.norletor.util.debug.DDODebug
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.c1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.k1_2
import common.ColorParser
import app.functional2.ValueConsumer as Consumer
import common.Log
import common.OperationState
import mediautil.ParsableByteArray
import config.ConfigSource
import core.FilePayload
import core.Preconditions
import drm.DrmSessionEventListener
import executor.ArchTaskExecutor
import futures.SettableFuture
import graphics.Insets
import handler.SystemHandlerWrapper
import inject.ValueProvider
import io.bidmachine.h1_2
import io.bidmachine.media3.common.ParserException
import logging.Event
import logging.RequestOrigin
import mediasource.LoadEventInfo
import mediasource.MediaLoadData
import source.MediaPeriodId
import mediasource.MediaSourceEventListener
import offline.FilterableManifest
import pay.google.GooglePayPlugin
import playback.LoadErrorTask
import playback.LoadEventTask
import playback.MediaSourceHolder
import playback.MediaSourceList
import playback.PeriodEventTask
import provider.InstanceFactory
import ripple.RippleIndicationInstance
import ripple.RippleHostView
import session.SessionOwner
import app.support.DeviceSettings
import state.StateStore
import text.AsciiCase
import subtitle.OutputOptions
import subtitle.SubtitleParser
import tasks.PairEventTask
import upstream.ManifestParser
import v4.DataSourceInputStream
import webvtt.WebvttCssParser
import webvtt.WebvttCssStyle
import webvtt.WebvttCueInfo
import webvtt.WebvttCueParser
import webvtt.WebvttParserUtil
import webvtt.WebvttSubtitle

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.Locale

import kotlin.NoWhenBranchMatchedException

/**
 * Multi-purpose holder whose behaviour depends on [kind]; [primary] and [secondary]
 * hold the collaborators used for that kind.
 */
class TypedHolder : MediaSourceEventListener, DrmSessionEventListener, z_2, ConsumeResponseListener, Event, InstanceFactory,
    g_2, ManifestParser, SubtitleParser {
    /**
     * Chooses the role the holder plays. Only toString and two constructors branch on it; every
     * other method assumes the right kind and casts primary or secondary directly.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First collaborator, whose type depends on kind: for example a MediaSourceHolder for the
     * period callbacks, a ParsableByteArray for cue parsing, a MutableLiveData for work state or a
     * Context for the wake lock.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second collaborator. For the media callbacks it is the MediaSourceList whose event handler
     * receives the posted tasks, and for the wake-lock role it starts null and later holds the
     * lock that updateWakeLock creates.
     */
    @JvmField
    var secondary: Any? = null

    /** The main-looper handler of the kinds that hold one in [primary]; null for the others. */
    @JvmField
    var handler: Handler? = null

    /**
     * Stores the three values as given, so swapping the two object arguments here silently swaps
     * primary and secondary.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes the same three values in reverse order; both overloads end with identical field
     * contents for the same inputs.
     */
    constructor(secondary: Any?, primary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 15: the AdController goes in secondary and primary starts as a fresh AdTypeState for
     * the interstitial type.
     */
    constructor(controller: AdController) {
        kind = 15
        secondary = controller
        primary = AdTypeState(InterstitialType.INTERSTITIAL)
    }

    constructor(owner: SessionOwner, s: String) {
        kind = 19
        primary = owner
        secondary = s.lowercase(Locale.ENGLISH)
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 1 gets two empty insertion-ordered maps, kinds 4 and 12 leave both fields null,
        // kind 5 pairs a LiveData with a future, kind 18 gets the WebVTT buffer and css parser,
        // and any other kind gets a main-looper handler stored in both primary and handler.
        when (kind) {
            1 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            4, 12 -> {
            }
            5 -> {
                primary = MutableLiveData<Any?>()
                secondary = SettableFuture()
                // Must run after both fields are assigned because setWorkState casts both; it
                // posts z_2.Q8 to the LiveData and touches the future only if that state is a y_2
                // or w_2.
                setWorkState(z_2.Q8)
            }
            18 -> {
                primary = ParsableByteArray()
                secondary = WebvttCssParser()
            }
            else -> primary = MainThreadHandler(Looper.getMainLooper(), 0).also { handler = it }
        }
    }

    /**
     * The Context in primary is what updateWakeLock later uses to reach the PowerManager; the lock
     * it creates is kept in secondary.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        primary = context
        if (kind != 16) {
            secondary = null
        }
    }

    /**
     * Kind 13: a fresh StateStore goes in secondary beside the ConfigSource in primary.
     */
    constructor(source: ConfigSource) {
        kind = 13
        secondary = StateStore.create()
        primary = source
    }

    /**
     * Kind 2: the animation bounds are kept as compat Insets, lower in primary and upper in
     * secondary, which toString prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 2
        primary = Insets.toCompatInsets(bounds.lowerBound)
        secondary = Insets.toCompatInsets(bounds.upperBound)
    }

    /**
     * Kind 10, with the string in primary and the map in secondary, delegating to the kind-first
     * constructor.
     */
    constructor(s: String?, map: Map<*, *>?) : this(10, s, map)

    /**
     * Only kind 2 gets a readable form such as Bounds{lower=... upper=...}; every other kind falls
     * back to the default identity string.
     */
    override fun toString(): String = when (kind) {
        2 -> "Bounds{lower=" + (primary as Insets) + " upper=" + (secondary as Insets) + "}"
        else -> super.toString()
    }

    /**
     * Forwards to primary when it is non-null and does nothing when it is null.
     */
    override fun a() {
        (primary as g_2?)?.a()
    }

    /**
     * Passes the error through to primary unchanged; a null primary drops it.
     */
    override fun a(internalError: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2) {
        (primary as g_2?)?.a(internalError)
    }

    // Reports a load timeout matching the creative type of the banner.
    override fun h(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a) {
        // secondary must be the banner, whose creativeType picks the case below and whose p is
        // passed to the logger.
        val banner = secondary as k1_2
        val creativeType = banner.creativeType
        // A null creative type maps to -1 so it is logged instead of indexing the table by
        // ordinal; otherwise the ordinal is translated through that table into a case from 1 to 7.
        when (if (creativeType == null) -1
        else c1_2.`$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$m_2`[creativeType.ordinal]) {
            -1 -> MolocoLogger.error(banner.p, "creativeType is null", Throwable())
            // Cases 1 to 3 replace the incoming error with the timeout error for the matching
            // banner type, so primary learns whether a VAST, MRAID or static banner timed out.
            1 -> (primary as g_2?)?.h(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.VAST_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            2 -> (primary as g_2?)?.h(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.MRAID_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            3 -> (primary as g_2?)?.h(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a.STATIC_BANNER_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
            // Cases 4 to 7 only log, so no error reaches primary for those creative types.
            4, 5, 6 -> MolocoLogger.error(
                banner.p,
                "Template creative types should not be used with AggregatedBanner. Use TemplateBannerView instead."
            )
            7 -> MolocoLogger.error(banner.p, "Unknown creative type for timeout error")
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Posts code 2. The PeriodEventTask callbacks differ only in this code: 0 for a created
     * period, 1 for keys loaded, 2 for keys restored, 3 for keys removed.
     */
    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        getPeriodPair(windowIndex, mediaPeriodId)?.let { pair ->
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(PeriodEventTask(this, pair, 2))
        }
    }

    override fun getCueReplacementBehavior(): Int = 1

    /**
     * Load callbacks share LoadEventTask and are told apart by its last argument: 0 started, 1
     * completed, 2 canceled; load errors use LoadErrorTask instead.
     */
    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // For a period not active in primary's holder getPeriodPair returns null, so the let block
        // is skipped and nothing is posted; every callback below follows the same rule.
        getPeriodPair(windowIndex, mediaPeriodId)?.let { pair ->
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper)
                .post(LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 2))
        }
    }

    /**
     * PairEventTask with code 3 carries the exception; onDownstreamFormatChanged uses the same
     * task type with code 4 and the load data.
     */
    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {
        getPeriodPair(windowIndex, mediaPeriodId)?.let { pair ->
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(PairEventTask(this, pair, error, 3))
        }
    }

    /**
     * The state value travels in IndexedEventTask with code 3, so it is forwarded when the event
     * handler runs the task.
     */
    override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, state: Int) {
        getPeriodPair(windowIndex, mediaPeriodId)?.let { pair ->
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper)
                .post(IndexedEventTask(this, pair, state, 3))
        }
    }

    /**
     * Builds a new BackendRegistry on every call from the Context and the CreationContextFactory
     * that the two providers supply; nothing is cached here.
     */
    override fun get(): Any {
        val context = (primary as ValueProvider<*>).get() as Context
        val factory = (secondary as ValueProvider<*>).get()
        return BackendRegistry(context, factory as CreationContextFactory)
    }

    override fun getEventType(): String = "request"

    /**
     * Builds the logging parameters from the NetworkConfig in primary and the RequestOrigin in
     * secondary. ad_unit and adapter_name are added only when their values are non-null.
     */
    override fun getParameters(): HashMap<String, String> {
        val configuration = HashMap<String, String>()
        if ((primary as NetworkConfig).d() != null) {
            configuration["ad_unit"] = (primary as NetworkConfig).d()
        }
        configuration["format"] = (primary as NetworkConfig).f().e().formatString
        configuration["adapter_class"] = (primary as NetworkConfig).f().d()
        if ((primary as NetworkConfig).o() != null) {
            configuration["adapter_name"] = (primary as NetworkConfig).o()
        }
        // request_result has three outcomes: success, incomplete for an untested config, and
        // failed for any other result, the only case that also records error_code; a failure with
        // code 3 yields request_result=failed and error_code=3.
        if ((primary as NetworkConfig).q() == TestResult.SUCCESS) {
            configuration["request_result"] = "success"
        } else if ((primary as NetworkConfig).q() == TestResult.UNTESTED) {
            configuration["request_result"] = "incomplete"
        } else {
            configuration["request_result"] = "failed"
            configuration["error_code"] = Integer.toString((primary as NetworkConfig).q().errorCode)
        }
        configuration["origin_screen"] = (secondary as RequestOrigin).screenName
        return configuration
    }

    /**
     * Parses a complete WebVTT document in one pass: after the header it repeatedly classifies the
     * next block, skips NOTE blocks, turns STYLE blocks into css styles and reads cues. primary
     * and secondary are reused across calls, so the buffer is reset to the given range first.
     */
    override fun parseCues(
        data: ByteArray,
        offset: Int,
        length: Int,
        outputOptions: OutputOptions,
        output: Consumer
    ) {
        (primary as ParsableByteArray).reset(data, offset + length)
        (primary as ParsableByteArray).setPosition(offset)
        // The buffer was just limited to offset + length and moved to offset, so offset 10 with
        // length 50 covers bytes 10 through 59. Styles gathered here apply to every cue parsed
        // later in this call.
        val definedStyles = ArrayList<WebvttCssStyle>()
        // A missing or malformed WEBVTT header becomes IllegalArgumentException instead of the
        // checked ParserException, so callers see it as bad input.
        try {
            WebvttParserUtil.validateWebvttHeaderLine(primary as ParsableByteArray)
        } catch (e: ParserException) {
            throw IllegalArgumentException(e)
        }
        // Skip the rest of the header block.
        while (!TextUtils.isEmpty((primary as ParsableByteArray).readLine(StandardCharsets.UTF_8))) {
        }
        // Cues accumulate here and go out only at end of input; if an exception interrupts the
        // loop, nothing reaches output.
        val cueInfos = ArrayList<WebvttCueInfo>()
        // Each pass peeks at one line to choose the block type, then rewinds so the chosen branch
        // reads the block from its first line.
        while (true) {
            val webvttData = primary as ParsableByteArray
            var position = 0
            // 0: end of input, 1: comment block, 2: style block, 3: cue.
            var event = -1
            while (event == -1) {
                position = webvttData.position
                val line: String? = webvttData.readLine(StandardCharsets.UTF_8)
                // A null line means the buffer is exhausted. Only an exact STYLE line starts a
                // style block, any line beginning with NOTE is a comment, and anything else, blank
                // lines included, goes to the cue branch.
                event = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            webvttData.setPosition(position)
            when (event) {
                0 -> {
                    h1_2.P1(WebvttSubtitle(cueInfos), outputOptions, output)
                    return
                }
                1 -> {
                    // A comment block is consumed up to and including the next empty line and adds
                    // nothing.
                    while (!TextUtils.isEmpty(webvttData.readLine(StandardCharsets.UTF_8))) {
                    }
                }
                2 -> {
                    // Styles must come before all cues, so a STYLE block after any cue aborts
                    // parsing with an exception.
                    if (!cueInfos.isEmpty()) {
                        throw IllegalArgumentException("A style block was found after the first cue.")
                    }
                    // Consumes the STYLE line itself, so blockStart points at the first css line.
                    webvttData.readLine(StandardCharsets.UTF_8)
                    val cssParser = secondary as WebvttCssParser
                    val stringBuilder = cssParser.stringBuilder
                    stringBuilder.setLength(0)
                    val blockStart = webvttData.position
                    while (!TextUtils.isEmpty(webvttData.readLine(StandardCharsets.UTF_8))) {
                    }
                    // The css input shares the document bytes but is limited to the block just
                    // skipped, from blockStart up to the current position, so style parsing cannot
                    // run into the cues that follow.
                    val styleInput = cssParser.styleInput
                    styleInput.reset(webvttData.data, webvttData.position)
                    styleInput.setPosition(blockStart)
                    val styles = ArrayList<WebvttCssStyle>()
                    // Reads one rule per pass and stops once no ::cue selector followed by an
                    // opening brace is found; complete rules from earlier passes are kept.
                    while (true) {
                        WebvttCssParser.skipWhitespaceAndComments(styleInput)
                        var selector: String? = null
                        // Only rules starting with ::cue are recognised: "::cue {" gives the empty
                        // selector, "::cue(#id)" gives "#id", and anything else leaves selector
                        // null, which ends the loop.
                        if (styleInput.bytesLeft() >= 5 && "::cue" == styleInput.readString(5, StandardCharsets.UTF_8)) {
                            val selectorStart = styleInput.position
                            val token: String? = WebvttCssParser.parseNextToken(styleInput, stringBuilder)
                            if (token != null) {
                                if ("{" == token) {
                                    // The brace was only peeked; rewinding leaves it for the check
                                    // below that requires an opening brace.
                                    styleInput.setPosition(selectorStart)
                                    selector = ""
                                } else {
                                    if ("(" == token) {
                                        // Read the cue target up to the closing parenthesis.
                                        var index = styleInput.position
                                        val limit = styleInput.limit()
                                        var closed = false
                                        // Scans raw bytes for the first ')'; the decrement
                                        // afterwards steps back onto it, so the text read excludes
                                        // the parenthesis and "::cue( b.loud )" yields the trimmed
                                        // target "b.loud".
                                        while (index < limit && !closed) {
                                            closed = styleInput.data[index++].toInt().toChar() == ')'
                                        }
                                        index--
                                        selector = styleInput.readString(index - styleInput.position, StandardCharsets.UTF_8)
                                            .trim { it <= ' ' }
                                    }
                                    // The target must be followed by ')', and so must any other
                                    // token after ::cue; otherwise selector becomes null and the
                                    // rule loop ends.
                                    if (")" != WebvttCssParser.parseNextToken(styleInput, stringBuilder)) {
                                        selector = null
                                    }
                                }
                            }
                        }
                        if (selector == null || "{" != WebvttCssParser.parseNextToken(styleInput, stringBuilder)) {
                            break
                        }
                        // Every property is reset for the new rule; -1 keeps int properties such
                        // as bold and underline unset until a declaration sets them to 1 or 2.
                        val style = WebvttCssStyle()
                        style.targetId = ""
                        style.targetTag = ""
                        style.targetClasses = Collections.emptySet<String>()
                        style.targetVoice = ""
                        style.fontFamily = null
                        style.hasFontColor = false
                        style.hasBackgroundColor = false
                        style.linethrough = -1
                        style.underline = -1
                        style.bold = -1
                        style.italic = -1
                        style.fontSizeUnit = -1
                        style.rubyPosition = -1
                        style.combineUpright = false
                        // A non-empty selector is split into voice, tag, id and classes:
                        // "span#intro.a.b" gives tag span, id intro and classes a and b. A
                        // bracketed part is cut off first, and if VOICE_NAME_PATTERN matches it,
                        // its first group becomes the voice.
                        if ("" != selector) {
                            var target: String = selector
                            val voiceStart = target.indexOf('[')
                            if (voiceStart != -1) {
                                val matcher = WebvttCssParser.VOICE_NAME_PATTERN.matcher(target.substring(voiceStart))
                                if (matcher.matches()) {
                                    style.targetVoice = matcher.group(1)!!
                                }
                                target = target.substring(0, voiceStart)
                            }
                            val classDivision = target.split(".").toTypedArray()
                            val tagAndId = classDivision[0]
                            val idStart = tagAndId.indexOf('#')
                            if (idStart != -1) {
                                style.targetTag = tagAndId.substring(0, idStart)
                                style.targetId = tagAndId.substring(idStart + 1)
                            } else {
                                style.targetTag = tagAndId
                            }
                            // The class set is replaced only when at least one dot is present, so
                            // a bare tag keeps the empty set.
                            if (classDivision.size > 1) {
                                val end = classDivision.size
                                Preconditions.checkArgument(end <= classDivision.size)
                                style.targetClasses = HashSet(Arrays.asList(*Arrays.copyOfRange(classDivision, 1, end)))
                            }
                        }
                        // Reads declarations until '}' or end of input; each pass peeks one token
                        // and, unless it closes the block, rewinds to parse a property and its
                        // value.
                        var blockEndFound = false
                        var token: String? = null
                        while (!blockEndFound) {
                            val declarationStart = styleInput.position
                            token = WebvttCssParser.parseNextToken(styleInput, stringBuilder)
                            blockEndFound = token == null || "}" == token
                            if (!blockEndFound) {
                                styleInput.setPosition(declarationStart)
                                WebvttCssParser.skipWhitespaceAndComments(styleInput)
                                val property: String? = WebvttCssParser.parseIdentifier(styleInput, stringBuilder)
                                // Only a name followed by a colon is treated as a declaration; if
                                // either is missing, nothing is set on this pass.
                                if ("" != property && ":" == WebvttCssParser.parseNextToken(styleInput, stringBuilder)) {
                                    WebvttCssParser.skipWhitespaceAndComments(styleInput)
                                    val valueBuilder = StringBuilder()
                                    var value: String? = null
                                    // Joins value tokens up to ';' or '}' and rewinds so the
                                    // terminator is read again below; reaching end of input leaves
                                    // value null, and the declaration is ignored.
                                    while (true) {
                                        val valueTokenStart = styleInput.position
                                        val valueToken: String = WebvttCssParser.parseNextToken(styleInput, stringBuilder) ?: break
                                        if ("}" == valueToken || ";" == valueToken) {
                                            styleInput.setPosition(valueTokenStart)
                                            value = valueBuilder.toString()
                                            break
                                        }
                                        valueBuilder.append(valueToken)
                                    }
                                    if (value != null && "" != value) {
                                        val terminatorStart = styleInput.position
                                        val terminator: String? = WebvttCssParser.parseNextToken(styleInput, stringBuilder)
                                        // A '}' is left unread so the outer loop sees it and
                                        // closes the rule, whereas ';' is consumed.
                                        if ("}" == terminator) {
                                            styleInput.setPosition(terminatorStart)
                                        }
                                        if (";" == terminator || "}" == terminator) {
                                            // Unknown properties are ignored, and known ones
                                            // accept only specific values: font-weight: bold sets
                                            // bold to 1, but font-weight: 700 leaves it at -1.
                                            when (property) {
                                                "color" -> {
                                                    style.fontColor = ColorParser.parseColor(value, true)
                                                    style.hasFontColor = true
                                                }
                                                "background-color" -> {
                                                    style.backgroundColor = ColorParser.parseColor(value, true)
                                                    style.hasBackgroundColor = true
                                                }
                                                "ruby-position" -> {
                                                    if ("over" == value) {
                                                        style.rubyPosition = 1
                                                    } else if ("under" == value) {
                                                        style.rubyPosition = 2
                                                    }
                                                }
                                                "text-combine-upright" -> {
                                                    // True for "all" or for any value starting with
                                                    // "digits", such as "digits 2".
                                                    style.combineUpright = "all" == value || value.startsWith("digits")
                                                }
                                                "text-decoration" -> {
                                                    if ("underline" == value) {
                                                        style.underline = 1
                                                    }
                                                }
                                                "font-family" -> {
                                                    style.fontFamily = AsciiCase.toLowerCase(value)
                                                }
                                                "font-weight" -> {
                                                    if ("bold" == value) {
                                                        style.bold = 1
                                                    }
                                                }
                                                "font-style" -> {
                                                    if ("italic" == value) {
                                                        style.italic = 1
                                                    }
                                                }
                                                "font-size" -> {
                                                    // Group 2 of the match sets fontSizeUnit to 3 for %,
                                                    // 2 for em or 1 for px, and group 1 is parsed as the
                                                    // float size; a value the pattern rejects only logs
                                                    // a warning and leaves the size unset.
                                                    val matcher = WebvttCssParser.FONT_SIZE_PATTERN.matcher(AsciiCase.toLowerCase(value))
                                                    if (!matcher.matches()) {
                                                        Log.warn("WebvttCssParser", "Invalid font-size: '$value'.")
                                                    } else {
                                                        when (matcher.group(2)!!) {
                                                            "%" -> style.fontSizeUnit = 3
                                                            "em" -> style.fontSizeUnit = 2
                                                            "px" -> style.fontSizeUnit = 1
                                                            else -> throw IllegalStateException()
                                                        }
                                                        style.fontSize = matcher.group(1)!!.toFloat()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only a rule closed by '}' is kept; reaching end of input inside a rule
                        // drops it.
                        if ("}" == token) {
                            styles.add(style)
                        }
                    }
                    // Styles from every STYLE block accumulate, and each later cue is parsed
                    // against all of them.
                    definedStyles.addAll(styles)
                }
                3 -> {
                    val cueHeaderPattern = WebvttCueParser.CUE_HEADER_PATTERN
                    // A cue starts either with the timing header itself or with an identifier line
                    // followed by the header; the identifier is trimmed and passed to parseCue. If
                    // neither line matches, both lines are consumed and no cue is added.
                    val firstLine: String? = webvttData.readLine(StandardCharsets.UTF_8)
                    var cueInfo: WebvttCueInfo? = null
                    if (firstLine != null) {
                        val matcher = cueHeaderPattern.matcher(firstLine)
                        if (matcher.matches()) {
                            cueInfo = WebvttCueParser.parseCue(null, matcher, webvttData, definedStyles)
                        } else {
                            // The first line may be a cue identifier followed by the header.
                            val secondLine: String? = webvttData.readLine(StandardCharsets.UTF_8)
                            if (secondLine != null) {
                                val headerMatcher = cueHeaderPattern.matcher(secondLine)
                                if (headerMatcher.matches()) {
                                    cueInfo = WebvttCueParser.parseCue(
                                        firstLine.trim { it <= ' ' },
                                        headerMatcher,
                                        webvttData,
                                        definedStyles
                                    )
                                }
                            }
                        }
                    }
                    if (cueInfo != null) {
                        cueInfos.add(cueInfo)
                    }
                }
            }
        }
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        getPeriodPair(windowIndex, mediaPeriodId)?.let { pair ->
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper)
                .post(LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 1))
        }
    }

    /**
     * Load errors carry the IOException and the wasCanceled flag in a LoadErrorTask with code 0.
     */
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        getPeriodPair(windowIndex, mediaPeriodId)?.let { pair ->
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper)
                .post(LoadErrorTask(this, pair, loadEventInfo, mediaLoadData, error, wasCanceled, 0))
        }
    }

    /**
     * Parses with the wrapped parser in primary. When secondary holds a non-empty stream key list,
     * the result is manifest.copy with those keys; a null or empty list returns the full manifest.
     */
    @Throws(IOException::class)
    override fun loadPlaylist(uri: Uri, input: DataSourceInputStream): Any {
        val manifest = (primary as ManifestParser).loadPlaylist(uri, input) as FilterableManifest
        val streamKeys = secondary as List<*>?
        return if (streamKeys != null && !streamKeys.isEmpty()) manifest.copy(secondary as List<*>) else manifest
    }

    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        getPeriodPair(windowIndex, mediaPeriodId)?.let { pair ->
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(PeriodEventTask(this, pair, 1))
        }
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        getPeriodPair(windowIndex, mediaPeriodId)?.let { pair ->
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper)
                .post(LoadEventTask(this, pair, loadEventInfo, mediaLoadData, 0))
        }
    }

    /**
     * Both the filename in primary and the contents in secondary must be set. Otherwise the
     * exception text names every missing one, for example " filename contents" when neither is
     * set.
     */
    fun build(): FilePayload {
        val filename = primary as String?
        if (filename != null) {
            val contents = secondary as ByteArray?
            if (contents != null) {
                return FilePayload(filename, contents)
            }
        }
        val missing = StringBuilder()
        if (primary as String? == null) {
            missing.append(" filename")
        }
        if (secondary as ByteArray? == null) {
            missing.append(" contents")
        }
        throw IllegalStateException(com.moloco.sdk.internal.ortb.g_2.j("Missing required properties:", missing))
    }

    /**
     * Response code 0 is the billing success code: it logs the string in primary and stores 0
     * under NF_pay_id. Any other code is reported to the plugin in secondary with reason 4.
     */
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        if (billingResult.responseCode == 0) {
            DDODebug.LogD("app_google_pay", "Consumption of item successful : ", primary as String?)
            DeviceSettings.setStoredInt(0, "NF_pay_id")
        } else {
            (secondary as GooglePayPlugin).reportPayFailure(4, billingResult)
        }
    }

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        getPeriodPair(windowIndex, mediaPeriodId)?.let { pair ->
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper)
                .post(PairEventTask(this, pair, mediaLoadData, 4))
        }
    }

    /**
     * Maps the child window index and period id to the playlist's, or returns null when the
     * period is not active in this holder.
     */
    fun getPeriodPair(windowIndex: Int, mediaPeriodId: MediaPeriodId?): Pair<Int, MediaPeriodId?>? {
        var childPeriodId: MediaPeriodId? = null
        // A null period id skips the search and still yields a pair with the shifted index and a
        // null id.
        if (mediaPeriodId != null) {
            val holder = primary as MediaSourceHolder
            // An event belongs here only if its window sequence number matches one of the holder's
            // active periods; the period uid is then paired with the holder uid, so periods of
            // different holders stay distinct.
            for (index in 0 until holder.activeMediaPeriodIds.size) {
                if ((holder.activeMediaPeriodIds[index] as MediaPeriodId).windowSequenceNumber == mediaPeriodId.windowSequenceNumber) {
                    childPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.uid, mediaPeriodId.periodUid))
                    break
                }
            }
            if (childPeriodId == null) {
                return null
            }
        }
        // The window index is offset by the holder's first window index, so window 1 in a child
        // that starts at 3 becomes 4.
        return Pair.create(windowIndex + (primary as MediaSourceHolder).firstWindowIndexInChild, childPeriodId)
    }

    /**
     * Publishes the state the way LiveData.postValue does: the pending value is swapped under the
     * data lock and the runnable is posted only if none was pending, so rapid calls coalesce and
     * the main thread sees only the latest state.
     */
    fun setWorkState(state: OperationState) {
        val liveData = primary as MutableLiveData<Any?>
        val postTask = synchronized(liveData.mDataLock) {
            val pending = liveData.mPendingData === LiveData.NOT_SET
            liveData.mPendingData = state
            pending
        }
        if (postTask) {
            ArchTaskExecutor.getInstance().postToMainThread(liveData.mPostValueRunnable)
        }
        // A y_2 state completes the future with that state, a w_2 state fails it with its s, and
        // any other state leaves the future pending.
        if (state is y_2) {
            (secondary as SettableFuture).set(state)
        } else if (state is w_2) {
            (secondary as SettableFuture).setException(state.s)
        }
    }

    /**
     * Off the main looper, the runnable is posted to the handler in primary and runs later, or is
     * dropped if primary is null; on the main looper it runs at once, before this method returns.
     */
    fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            (primary as Handler?)?.post(runnable)
        } else {
            runnable.run()
        }
    }

    override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        getPeriodPair(windowIndex, mediaPeriodId)?.let { pair ->
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(PeriodEventTask(this, pair, 3))
        }
    }

    override fun onMediaPeriodCreated(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        getPeriodPair(windowIndex, mediaPeriodId)?.let { pair ->
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(PeriodEventTask(this, pair, 0))
        }
    }

    fun removeIndicationInstance(indicationInstance: RippleIndicationInstance) {
        // Drops the instance's host view from the map in secondary before removing the instance
        // from primary; an instance with no host view only touches primary.
        val rippleHostView = (primary as Map<*, *>)[indicationInstance] as RippleHostView?
        if (rippleHostView != null) {
            (secondary as MutableMap<Any?, Any?>).remove(rippleHostView)
        }
        (primary as MutableMap<Any?, Any?>).remove(indicationInstance)
    }

    /**
     * Does nothing when primary holds no handler; otherwise the empty message is delivered to that
     * handler after delayMillis.
     */
    fun scheduleMessage(what: Int, delayMillis: Long) {
        val handler = primary as Handler?
        if (handler != null) {
            handler.sendEmptyMessageDelayed(what, delayMillis)
        }
    }

    /**
     * The lock is created on the first enabled call and is not reference counted, so one release
     * undoes any number of acquires. Until the lock exists, disabled calls return without doing
     * anything.
     */
    fun updateWakeLock(enabled: Boolean, stayAwake: Boolean) {
        if (enabled && (secondary as PowerManager.WakeLock?) == null) {
            // If the PowerManager is unavailable, no lock is made and the call returns; a later
            // enabled call tries again.
            val powerManager = (primary as Context).getSystemService("power") as PowerManager?
            if (powerManager == null) {
                Log.warn("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                return
            }
            val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ExoPlayer:WakeLockManager")
            secondary = wakeLock
            wakeLock.setReferenceCounted(false)
        }
        val wakeLock = secondary as PowerManager.WakeLock? ?: return
        // The lock is held only while both flags are true; a call with enabled true and stayAwake
        // false releases an existing lock.
        if (enabled && stayAwake) {
            wakeLock.acquire()
        } else {
            wakeLock.release()
        }
    }
}
