package gestures;

import kotlin.jvm.functions.Function0;

import locals.LocalKey;

/** Compose's ModifierLocalScrollableContainer: true inside a scrollable container, which delays presses. */
public final class ScrollableLocal {

    public static final LocalKey KEY = new LocalKey((Function0<Boolean>) () -> false);

    private ScrollableLocal() {
    }
}
