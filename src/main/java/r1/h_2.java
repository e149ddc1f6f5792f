package r1;

import android.graphics.ColorFilter;

import p1.u_2;

/** What a draw block draws into (Compose's DrawScope). */
public interface h_2 {

    /** The size of the area being drawn, packed as o1.f_2 reads it. */
    long c();

    /**
     * Draws image with its top-left corner at topLeft (packed as nl.a.m packs it), with the alpha,
     * style (j_2), colour filter (or null) and blend mode (g_2) given.
     */
    void G(u_2 image, long topLeft, float alpha, j_2 style, ColorFilter colorFilter, int blendMode);
}
