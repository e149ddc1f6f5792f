package t;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * What a disposable effect gives, for the effects R8 merged here; kind says which effect made it
 * and a is what the effect was about.
 */
public final class b implements DisposableEffectResult {

    public final Object a;
    public final int kind;

    public b(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    /**
     * Kind 5 (a VAST companion ad, m_2, shown on screen): the companion holds nothing that would
     * need releasing, so there is nothing to undo. The other kinds belong to effects not built yet.
     */
    @Override
    public void dispose() {
        if (kind != 5) {
            throw new UnsupportedOperationException("t.b kind " + kind);
        }
    }
}
