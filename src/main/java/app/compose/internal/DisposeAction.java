package app.compose.internal;

import androidx.compose.runtime.DisposableEffectResult;

import interaction.InteractionSource;

import z0.j1_2;

/**
 * What an element's DisposableEffectLambda gives: when the element leaves the composition (or its
 * source changes), the press it holds is cancelled. kind is the lambda's; all kinds do the same.
 */
public final class DisposeAction implements DisposableEffectResult {
    public final j1_2 pressed;
    public final InteractionSource source;
    public final int kind;

    public DisposeAction(j1_2 pressed, InteractionSource source, int kind) {
        this.pressed = pressed;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        PressInteractions.cancelPress(source, pressed, null);
    }
}
