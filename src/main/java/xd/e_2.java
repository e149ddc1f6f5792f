package xd;

import g1.f_2;

import z0.Composer;

/** Material's MaterialTheme under its R8 name. */
public final class e_2 {

    private e_2() {
    }

    /**
     * Runs content in the theme given by colors, typography and shapes; null ones (defaults bits
     * 1, 2, 4) keep the theme around it. There is no drawing here, so only content runs.
     */
    public static void b(Object colors, Object typography, Object shapes, f_2 content, Composer composer, int changed,
            int defaults) {
        content.invoke(composer, 0);
    }
}
