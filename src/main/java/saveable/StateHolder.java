package saveable;

import kotlin.jvm.functions.Function2;

import z0.Composer;
import z0.ComposerImpl;

/**
 * Compose's SaveableStateHolder for one key: content composed through it keeps what it remembers
 * under that key, apart from other keys' and kept while the key is not shown.
 */
public final class StateHolder {
    public final Object key;

    public StateHolder(Object key) {
        this.key = key;
    }

    /** Composes content (a composable taking the composer and the changed bits) under the key. */
    @SuppressWarnings("rawtypes")
    public void provide(Object content, Composer composer, int changed) {
        ComposerImpl composition = (ComposerImpl) composer;
        composition.U(key.hashCode());
        ((Function2) content).invoke(composition, 0);
        composition.q(false);
    }
}
