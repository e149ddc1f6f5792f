/*
 * Runs one of several unrelated jobs as a zero-argument function, picked by kind, with the untyped
 * slots first and second holding that job's inputs. invoke dispatches on kind to a helper. The
 * helpers that serve several kinds (evaluate, runStage, describe, describeCache) switch on kind
 * again, so each kind must reach the helper that handles it. Jobs include measuring text, building
 * a preferences file path, creating an AdRenderer, acting on an ad dialog action, formatting log
 * text, reading Boolean state, and running composition or drawing steps. No field changes after
 * construction, so every call recomputes from first and second.
 */
package app.compose.internal

import adui.AdAction
import adui.AdCallbacks
import ads.AdModule
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PointF
import android.text.Layout
import android.text.TextPaint
import android.webkit.ConsoleMessage
import clicks.ClickDistribution
import deps.Dependencies
import dialog.AdDialog
import dialog.AdDialogMappings
import network.request.ErrorResult as DownloadFailure
import enums.EnumOrdinals
import graphics.Canvas
import identity.IdentitySet
import identity.IdentitySetIterator
import io.bidmachine.p_2
import java.io.File
import java.text.BreakIterator
import java.util.PriorityQueue
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import links.LinkOpener
import logging.MapFormatter
import node.DrawEntity
import node.MultiComparator
import node.NodeCoordinator
import observe.Observer
import prefs.PreferencesSpec
import render.AdRenderer
import z0.ComposerImpl
import runtime.Composition
import runtime.CompositionImpl
import z0.j1_2 as MutableState
import text.StringBuilders
import k2.a as CharSequenceIterator

class ActionLambda : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the job: invoke sends 0 and 1 to evaluate, 2 to 4 to runStage, 5 to compute, 6 to
     * file, 7 and 12 to describeCache, 8 and 9 to describe, 10 to get, 11 to setupShareDialog, and
     * any other value to describeCache.
     */
    @JvmField val kind: Int
    /**
     * Inputs whose types depend on kind; every helper casts them unchecked, so a mismatched pair
     * fails with ClassCastException when invoked, not when constructed.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(observer: Observer, state: MutableState) : super(0) {
        // This constructor fixes kind 1, the evaluate branch that refreshes the Observer in second
        // before reading the Boolean state in first.
        this.kind = 1
        this.second = observer
        this.first = state
    }

    constructor(kind: Int, first: Any?, second: Any?) : super(0) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * evaluate's Boolean is boxed to Any here; setupShareDialog and runStage produce Unit.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> evaluate() as Any
            1 -> evaluate() as Any
            2 -> runStage()
            3 -> runStage()
            4 -> runStage()
            5 -> {
                compute()
            }
            6 -> {
                file()
            }
            7 -> describeCache()
            8 -> describe()
            9 -> describe()
            10 -> {
                get()
            }
            11 -> {
                setupShareDialog()
            }
            12 -> describeCache()
            else -> describeCache()
        }
    }

    // Widest of the (at most ten) longest segments between line-break opportunities.
    private fun compute(): Float {
        val text = first as CharSequence
        val paint = second as TextPaint
        val breakIterator: BreakIterator =
            BreakIterator.getLineInstance(paint.textLocale)
        val length = text.length
        breakIterator.setText(CharSequenceIterator(length, text))
        val comparator = MultiComparator(1)
        @Suppress("UNCHECKED_CAST")
        val queue = PriorityQueue<Pair<Int, Int>>(
            10,
            comparator as Comparator<in Pair<Int, Int>>
        )
        // next() returns -1 once no boundary remains, ending the loop; last trails next, so each
        // pair spans from the previous boundary to the current one. Example: for "a bb cccc" the
        // boundaries after 0 are 2, 5 and 9, giving (0,2), (2,5) and (5,9). Empty text yields no
        // pair and the result stays 0.
        var next = breakIterator.next()
        var last = 0
        while (next != -1) {
            if (queue.size < 10) {
                queue.add(Pair(last, next))
            } else {
                // Once ten pairs are held, the head is replaced only if its span is strictly
                // shorter than the new one, so a segment of equal span keeps the older pair.
                val data = queue.peek()
                if (
                    data != null && data.second - data.first < next - last
                ) {
                    queue.poll()
                    queue.add(Pair(last, next))
                }
            }
            val following = breakIterator.next()
            last = next
            next = following
        }
        var maxWidth = 0.0f
        for (range in queue) {
            // Only the kept ranges are measured, and the largest width wins; with fewer than ten
            // segments every segment is measured.
            val width: Float = Layout.getDesiredWidth(
                text,
                range.first,
                range.second,
                paint
            )
            maxWidth = Math.max(maxWidth, width)
        }
        return maxWidth
    }

    private fun file(): File {
        val context = first as Context
        val name = (second as PreferencesSpec).name
        // For a spec named settings the result is datastore/settings.preferences_pb under the
        // application context's files directory.
        val fileName = name + ".preferences_pb"
        val filesDir = context.applicationContext.filesDir
        return File(
            filesDir,
            "datastore/" + fileName
        )
    }

    /**
     * Builds a new renderer on every call from the AdModule in first; dependencies.value is cast
     * to Dependencies, and the callbacks in second may be null.
     */
    private fun get(): AdRenderer {
        val source = first as AdModule
        return AdRenderer(
            source.data,
            source.context,
            source.dependencies.value as Dependencies,
            second as AdCallbacks?
        )
    }

    private fun setupShareDialog() {
        val dialog = first as AdDialog
        val subject = second as AdAction
        val url = subject.value
        // The action type is turned into an ordinal and looked up in the AdDialogMappings table. A
        // result of 1 opens subject.value as a link, 2 copies it to the clipboard, and any other
        // result does nothing.
        when (AdDialogMappings.`$EnumSwitchMapping$0`[EnumOrdinals.ordinal(subject.type)]) {
            1 -> {
                // runCatching discards any exception from opening the link, so a failure leaves no
                // trace here.
                runCatching {
                    val context = dialog.context
                    LinkOpener.open(context, url)
                }
            }
            2 -> {
                runCatching {
                    val context = dialog.context
                    // A lookup that throws, or returns something other than ClipboardManager,
                    // leaves manager null, and then nothing is copied.
                    val manager = try {
                        context.getSystemService("clipboard") as? ClipboardManager
                    } catch (e: Throwable) {
                        null
                    }
                    if (manager != null) {
                        // The clip label is empty; only the url text is placed on the clipboard.
                        manager.setPrimaryClip(ClipData.newPlainText("", url))
                    }
                }
            }
        }
        return Unit
    }

    fun describe(): String {
        when (kind) {
            8 -> {
                // Kind 8 builds text starting with SimulateClick: distribution=<distribution>,
                // normalized=(<x>, and then hands the y value and a closing parenthesis to
                // StringBuilders.appendAndBuild.
                val builder = StringBuilder("SimulateClick: distribution=").append(first as ClickDistribution)
                    .append(", normalized=(")
                val point = second as PointF
                return StringBuilders.appendAndBuild(builder.append(point.x).append(", "), point.y, ')')
            }
            else -> {
                val sourceId = first as String?
                val str = if (sourceId == null || sourceId.length == 0) "" else " at ".plus(sourceId)
                val consoleMessage = second as ConsoleMessage
                return consoleMessage.message() + str + ":" + consoleMessage.lineNumber()
            }
        }
    }

    /**
     * Kind 7 puts the action value from first's b field before the formatted map in second. Kind
     * 12 shows only the file's name, not its path: clip.mp4 with holder H gives Hold media file
     * clip.mp4, holder: H. Every other kind formats a download failure with its cause's message
     * and second, which concatenation prints as null when absent.
     */
    fun describeCache(): String {
        when (kind) {
            7 -> {
                return (first as p_2).b.actionValue + ". Collected cache params: " + MapFormatter.format(second as Map<*, *>)
            }
            12 -> {
                return "Hold media file " + ((first as File).name) + ", holder: " + second
            }
            else -> return "Download failed (" + (first as DownloadFailure).cause.message + "): " + (second as String?)
        }
    }

    /**
     * For kind 0, || short-circuits, so the function in second runs only when the state in first
     * is false. Other kinds call refresh on the Observer in second first and then return the
     * state's Boolean.
     */
    fun evaluate(): Boolean {
        return when (kind) {
            0 -> {
                ((first as MutableState).value as Boolean) ||
                        ((second as Function0<*>).invoke() as Boolean)
            }
            else -> {
                (second as Observer).refresh()
                ((first as MutableState).value as Boolean)
            }
        }
    }

    fun runStage() {
        when (kind) {
            2 -> {
                (first as ComposerImpl).recompose()
                return Unit
            }
            3 -> {
                // Kind 3 passes every element of the IdentitySet, in iterator order, to
                // recordValue on the composition in second; an empty set records nothing.
                val mountComponent = first as IdentitySet
                val controller = second as Composition
                val iterator = mountComponent.iterator() as IdentitySetIterator
                while (iterator.hasNext()) {
                    (controller as CompositionImpl).recordValue(iterator.next())
                }
                return Unit
            }
            else -> {
                val startZ = first as NodeCoordinator
                val component = second as Canvas
                // Other kinds draw on the Canvas in second. When the coordinator's first entity
                // slot holds no DrawEntity, the coordinator draws itself through performDraw;
                // otherwise that entity draws. A non-null slot of another type fails the cast.
                val entity = startZ.entities[0] as DrawEntity?
                if (entity == null) {
                    startZ.performDraw(component)
                } else {
                    entity.draw(component)
                }
                return Unit
            }
        }
    }
}
