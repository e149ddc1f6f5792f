package app.compose.internal;

import interaction.InteractionSource;
import interaction.PressInteraction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import z0.j1_2;

/**
 * Starts and cancels the press an element's state holds. The source never makes them wait, so
 * neither suspends.
 */
public final class PressInteractions {

    private PressInteractions() {
    }

    /** Emits a press (at the origin, as from a key) and holds it in pressed. */
    public static Object emitPress(InteractionSource source, j1_2 pressed, Continuation<?> continuation) {
        PressInteraction press = PressInteraction.press(0L);
        source.tryEmit(press);
        pressed.setValue(press);
        return Unit.INSTANCE;
    }

    /** Cancels the press pressed holds, if any, and clears it. */
    public static Object cancelPress(InteractionSource source, j1_2 pressed, Continuation<?> continuation) {
        Object press = pressed.getValue();
        if (press != null) {
            source.tryEmit(PressInteraction.end((PressInteraction) press, false));
            pressed.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
