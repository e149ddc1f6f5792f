/*
 * Composes a clickable element through ComposedModifierFactory on a ComposerImpl and drives it by
 * pulling the handlers it stores as modifier settings ("onTap", "onKeyEvent", "onPress",
 * "modifierLocalConsumer") and calling them directly. Each test must call compose() first, because
 * every helper reads the lateinit modifier, and watch() must run before any press whose
 * interactions are checked. The enabled state is read inside the composition, so changing it and
 * idling the main looper lets the composition run again and reassign modifier. Presses run on a
 * Main-dispatcher scope that only advances when Robolectric's looper is idled, while interactions
 * are collected on an Unconfined scope. tearDown cancels both scopes and disposes the composer.
 */
package app.compose.internal

import android.os.Looper
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.compose.ui.Modifier
import androidx.compose.ui.setting
import geometry.Offset
import gestures.PressScope
import gestures.ScrollableLocal
import input.KeyEventWrapper
import interaction.InteractionSource
import interaction.PressInteraction
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import layout.LayoutCoordinates
import locals.LocalReadScope
import locals.ModifierLocalConsumer
import node.NodeCoordinator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import z0.ComposerImpl
import z0.c3_2
import z0.j1_2

/**
 * The clickable glue as a composable that calls Modifier.clickable runs it: composed on the z0
 * composer, and handled through the settings the modifier carries (what Compose's pointer and key
 * input would call).
 */
@RunWith(RobolectricTestRunner::class)
class ClickableGlueTest {

    /**
     * One entry per onClick call; the tests compare only its size.
     */
    private val clicks = mutableListOf<String>()
    /**
     * Interactions in emission order, each as kind@position.
     */
    private val seen = mutableListOf<String>()
    /**
     * Main runs on the Robolectric main looper, so onPress coroutines progress only when idle() or
     * idleFor runs it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Unconfined runs the collector in whatever thread emits, so seen is updated while the
     * emitting call is still running, without any looper step.
     */
    private val watcher = CoroutineScope(Dispatchers.Unconfined)
    /**
     * The enabled flag read at each composition; tests set value and idle the looper to recompose
     * with it.
     */
    private val enabled = j1_2(true, c3_2.a)
    /**
     * Set by compose(); a new composer is made on each call.
     */
    private lateinit var composer: ComposerImpl
    /**
     * Reassigned on every composition, so reading settings after a recomposition sees the current
     * handlers.
     */
    private lateinit var modifier: Modifier

    @After
    fun tearDown() {
        scope.cancel()
        watcher.cancel()
        // The coordinates test never calls compose(), and disposing an uninitialized lateinit
        // composer would throw.
        if (::composer.isInitialized) composer.dispose()
    }

    /**
     * Runs every main-looper task that is due now, without moving the clock; delayed tasks stay
     * queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Composes a clickable element labelled "Open" while enabled holds true. */
    private fun compose() {
        composer = ComposerImpl(RuntimeEnvironment.getApplication())
        composer.compose { c, _ ->
            modifier = ComposedModifierFactory(enabled.value as Boolean, "Open", null) { clicks += "click" }
                .invoke(Modifier, c as z0.Composer, 0)
        }
    }

    /** Records the element's interactions from now on, as "press@x", "release@x" or "cancel@x". */
    private fun watch() = (modifier.setting("interactionSource") as InteractionSource).also { source ->
        watcher.launch {
            // kind indexes the list, so kind 1 at position 7 is recorded as "release@7".
            source.interactions.collect { (it as PressInteraction).run { seen += listOf("press", "release", "cancel")[kind] + "@" + position } }
        }
    }

    /** A pointer going down at position on the element, as the pointer input would run onPress. */
    @Suppress("UNCHECKED_CAST")
    private fun press(position: Long): PressScope {
        val onPress = modifier.setting("onPress") as suspend (PressScope, Offset) -> Unit
        val press = PressScope()
        // idle() runs the launched handler until it suspends, so an undelayed press is emitted
        // before the caller gets the scope to release or cancel it.
        scope.launch { onPress(press, Offset(position)) }
        idle()
        return press
    }

    /**
     * Returns whether the key handler consumed the event.
     */
    @Suppress("UNCHECKED_CAST")
    private fun key(action: Int, code: Int) =
        (modifier.setting("onKeyEvent") as (Any?) -> Any?)(KeyEventWrapper(KeyEvent(action, code))) as Boolean

    @Suppress("UNCHECKED_CAST")
    private fun tap() = (modifier.setting("onTap") as (Any?) -> Any?)(Offset(0))

    @Test
    fun tapAndEnterOrCentreKeyReleaseClickOnlyWhileEnabled() {
        compose()

        // The tap and the two key-up events (Enter and D-pad centre) each click; key-down Enter
        // and key-up A are not consumed and do not, giving 3.
        tap()
        assertTrue(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertTrue(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        assertFalse(key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertFalse(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A))
        assertEquals(3, clicks.size)
        // No indication was passed, so the modifier carries the default sentinel.
        assertSame(DefaultValue.INSTANCE, modifier.setting("indication"))
        assertEquals("Open", modifier.setting("onClickLabel"))

        // After disabling, neither a tap nor a key-up Enter clicks and the key is no longer
        // consumed, so the count stays 3.
        enabled.value = false
        idle()
        tap()
        assertFalse(key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertEquals(3, clicks.size)
    }

    @Test
    fun pressIsReleasedOrCancelledAndAHeldPressEndsWhenDisabledOrDisposed() {
        compose()
        val source = watch()

        // Each press is emitted at its own position, then closed by release or cancel.
        press(7).release()
        idle()
        press(8).cancel()
        idle()
        // The press at 9 is left held; disabling the element must cancel it.
        press(9)
        enabled.value = false
        idle()
        assertEquals(listOf("press@7", "release@7", "press@8", "cancel@8", "press@9", "cancel@9"), seen)
        // The source survives recomposition as the same instance.
        assertSame("the source is remembered", source, modifier.setting("interactionSource"))

        enabled.value = true
        idle()
        press(10)
        // Disposing the composition cancels a press still held at 10.
        composer.dispose()
        assertEquals("cancel@10", seen.last())
    }

    @Test
    fun inAScrollableContainerThePressStartsAfterTheTapTimeout() {
        compose()
        watch()
        (modifier.setting("modifierLocalConsumer") as ModifierLocalConsumer)
            .onLocalsUpdated(LocalReadScope().apply { provided[ScrollableLocal.KEY] = true })
        // Marking ScrollableLocal as provided puts the element inside a scrollable container,
        // which delays the press.
        idle()

        // Released before the tap timeout, the press at 1 is still emitted just before its
        // release.
        press(1).release()
        idle()
        // Cancelled before the tap timeout, the press at 2 emits nothing at all.
        press(2).cancel()
        idle()
        // Held but not yet past the timeout, the press at 3 has emitted nothing so far.
        val held = press(3)
        assertEquals(listOf("press@1", "release@1"), seen)
        // Advancing the clock by the tap timeout lets the delayed press at 3 be emitted, so its
        // later release is reported after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout().toLong()))
        held.release()
        idle()

        assertEquals(listOf("press@1", "release@1", "press@3", "release@3"), seen)
    }

    @Test
    fun coordinatesReachTheBoundsObserverWhileAttachedAndNullOnceGone() {
        val heard = mutableListOf<LayoutCoordinates?>()
        val tracker = CoordinatesTracker()
        val node = NodeCoordinator().apply { attached = true }
        // Provides a bounds observer that records each coordinates value it is handed.
        tracker.onLocalsUpdated(LocalReadScope().apply {
            provided[BoundsObserverLocal.KEY] = { coordinates: LayoutCoordinates? -> heard += coordinates }
        })

        // Attached, the node itself is reported; detached positioning reports null, and dropping
        // the observer reports null once more, so the last positioning reaches nobody and three
        // entries result.
        tracker.onPositioned(node)
        node.attached = false
        tracker.onPositioned(node)
        tracker.onLocalsUpdated(LocalReadScope())
        node.attached = true
        tracker.onPositioned(node)

        assertEquals(listOf(node, null, null), heard)
    }
}
