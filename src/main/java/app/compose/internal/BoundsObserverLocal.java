package app.compose.internal;

import locals.LocalKey;

/**
 * Compose's ModifierLocalFocusedBoundsObserver: the callback that hears where a focused element
 * is (its LayoutCoordinates, null once gone); none by default.
 */
public final class BoundsObserverLocal {

    public static final LocalKey KEY = new LocalKey(DefaultProvider.NullProvider);

    private BoundsObserverLocal() {
    }
}
