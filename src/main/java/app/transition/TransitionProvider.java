package app.transition;

import android.view.View;

import app.overlay.FadeMode;

/** Gives the alpha and translation a view has at the start and at the end of a transition. */
public interface TransitionProvider {

    ViewTransform resolveStart(View view, FadeMode eventType);

    ViewTransform resolveEnd(View view, FadeMode eventType);
}
