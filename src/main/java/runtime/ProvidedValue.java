package runtime;

import locals.LocalKey;

/** Compose's ProvidedValue: a composition local and the value provided for it. */
public final class ProvidedValue {
    public final LocalKey local;
    public final Object value;

    public ProvidedValue(LocalKey local, Object value) {
        this.local = local;
        this.value = value;
    }
}
