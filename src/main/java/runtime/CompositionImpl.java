package runtime;

import z0.ComposerImpl;
import z0.j1_2;

/** Compose's CompositionImpl: the composition a composer runs. */
public final class CompositionImpl implements Composition {
    public final ComposerImpl composer;

    public CompositionImpl(ComposerImpl composer) {
        this.composer = composer;
    }

    /** Records a write of value (recordWriteOf): a state written makes the content compose again. */
    public void recordValue(Object value) {
        if (value instanceof j1_2) {
            composer.recompose();
        }
    }
}
