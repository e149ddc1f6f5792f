/*
 * Shares one value field across several roles. Player callbacks cast it to a PlayerVideoRenderer,
 * parseRecords fills it with a ParsedRecord, and as a property delegate or provider it returns it.
 * As a delegate it is write-once: only the first non-null value is stored, and later writes are
 * logged and dropped.
 */
package app.media.callback

import android.os.Handler
import android.os.SystemClock
import checks.StateChecks
import workdb.Logger
import player.FrameListener
import player.PlayerVideoRenderer
import inject.ValueProvider
import records.ParsedRecord
import records.Record
import records.RecordParseException
import video.VideoDimensions
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WriteOnceDelegate : VideoSinkListener, FrameListener, ReadWriteProperty<Any?, Any?>, ValueProvider<Any?> {

    var value: Any? = null

    constructor()

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * The kind argument is ignored, here and in the single-argument Int constructor.
     */
    constructor(value: Any?, kind: Int) {
        this.value = value
    }

    constructor(kind: Int)

    override fun onVideoSizeChanged(videoSize: VideoDimensions) {}

    override fun onFirstFrameRendered() {
        val renderer = value as PlayerVideoRenderer
        StateChecks.requireSet(renderer.displaySurface)
        val surface = renderer.displaySurface
        val dispatcher = renderer.eventDispatcher
        // When the dispatcher has no handler, no event is posted but the first-frame flag is still
        // set.
        if (dispatcher.handler as Handler? != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            (dispatcher.handler as Handler).post(SurfaceEventTask(dispatcher, surface, elapsedRealtime, 0))
        }
        renderer.renderedFirstFrame = true
    }

    /** Keeps the last record of type 1, or null when it cannot be parsed. */
    fun parseRecords(list: ArrayList<*>) {
        // Each type-1 record overwrites value, so a later record that fails to parse resets it to
        // null. A list without one leaves value untouched.
        for (i in 0 until list.size) {
            if ((list[i] as Record).type == 1) {
                val record = list[i] as Record
                var parsed: ParsedRecord? = null
                try {
                    parsed = ParsedRecord(record)
                } catch (e: RecordParseException) {
                }
                value = parsed
            }
        }
    }

    override fun onRenderedFirstFrame() {
        val renderer = value as PlayerVideoRenderer
        val surface = renderer.displaySurface
        // With no display surface, nothing is posted and renderedFirstFrame stays unchanged.
        if (surface != null) {
            val dispatcher = renderer.eventDispatcher
            if (dispatcher.handler as Handler? != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                (dispatcher.handler as Handler).post(SurfaceEventTask(dispatcher, surface, elapsedRealtime, 4))
            }
            renderer.renderedFirstFrame = true
        }
    }

    override fun onDroppedFrame() {
        val renderer = value as PlayerVideoRenderer
        if (renderer.displaySurface != null) {
            // Unlike onFrameDropped, the drop is counted only when a display surface exists.
            renderer.updateDroppedBufferCounters(0, 1)
        }
    }

    override fun get(): Any? = value

    /**
     * Reading before any non-null value has been stored throws IllegalStateException.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? = value ?: throw IllegalStateException()

    override fun onFrameDropped() {
        (value as PlayerVideoRenderer).updateDroppedBufferCounters(0, 1)
    }

    override fun onIdle() {}

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (this.value == null && value != null) {
            this.value = value
        } else {
            Logger.log(2, "illegal value ,can not set a exist value")
        }

    }
}
