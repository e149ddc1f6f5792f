package app.util;

import android.view.Gravity;

import app.overlay.Anchor;
import app.overlay.Transform;

/** Reads a transform's gravity as an anchor on each axis. */
public final class TransformAnchors {

    private TransformAnchors() {
    }

    /**
     * Left, Right or CenterHorizontally; null when the gravity sets no horizontal alignment or
     * fills the width. START and END count as LEFT and RIGHT.
     */
    public static Anchor horizontalAnchor(Transform transform) {
        switch (transform.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                return Anchor.Left;
            case Gravity.RIGHT:
                return Anchor.Right;
            case Gravity.CENTER_HORIZONTAL:
                return Anchor.CenterHorizontally;
            default:
                return null;
        }
    }

    /** Top, Bottom or CenterVertically; null when the gravity sets none or fills the height. */
    public static Anchor verticalAnchor(Transform transform) {
        switch (transform.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                return Anchor.Top;
            case Gravity.BOTTOM:
                return Anchor.Bottom;
            case Gravity.CENTER_VERTICAL:
                return Anchor.CenterVertically;
            default:
                return null;
        }
    }
}
