package app.compose.internal;

import locals.LocalKey;

/** Compose's LocalIndication: the indication clickable elements show; by default DefaultValue. */
public final class IndicationLocal {

    public static final LocalKey KEY = new LocalKey(DefaultProvider.EmptyProvider);

    private IndicationLocal() {
    }
}
