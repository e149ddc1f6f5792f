package q0;

import k1.m_2;

/** Compose's fillMaxSize under its R8 name: a modifier that makes its element fill its box. */
public final class p0_2 implements m_2 {

    /** The modifier this one follows. */
    public final m_2 base;

    private p0_2(m_2 base) {
        this.base = base;
    }

    /** modifier followed by filling the whole box. */
    public static m_2 a(m_2 modifier) {
        return new p0_2(modifier);
    }
}
