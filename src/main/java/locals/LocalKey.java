package locals;

import kotlin.jvm.functions.Function0;

/**
 * Compose's CompositionLocal and ModifierLocal keys: a value that composables (ComposerImpl.consume)
 * or modifier nodes (LocalReadScope.read) read from what is around them; defaultFactory makes the
 * value where none is provided.
 */
public final class LocalKey {
    public final Function0<?> defaultFactory;

    public LocalKey(Function0<?> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
