package t;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * What a disposable effect undoes when it leaves the composition, for the effects R8 merged here;
 * kind says which: 0 removes a back-press callback ({@link d_2}), 4 unregisters a saved-state
 * provider (the entry that {@link h1.d_2#a} returned), 5 is a VAST companion ad (m_2) shown on
 * screen, which holds nothing that would need releasing.
 */
public final class b implements DisposableEffectResult {

    public final Object target;
    public final int kind;

    public b(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** The other kinds belong to effects that nothing builds. */
    @Override
    public void dispose() {
        if (kind == 0) {
            ((d_2) target).remove();
        } else if (kind == 4) {
            ((Runnable) target).run();
        } else if (kind != 5) {
            throw new UnsupportedOperationException("t.b kind " + kind);
        }
    }
}
