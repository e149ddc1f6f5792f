package q0;

import androidx.compose.ui.Modifier;

import k1.m_2;

/** Compose's fillMaxSize under its R8 name: a modifier that makes its element fill its box. */
public final class p0_2 implements m_2 {

    /** The modifier this one follows. */
    public final Modifier base;

    private p0_2(Modifier base) {
        this.base = base;
    }

    /** modifier followed by filling the whole box. */
    public static m_2 a(Modifier modifier) {
        return new p0_2(modifier);
    }
}
