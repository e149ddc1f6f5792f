package v2;

/** Compose's Dp under its R8 name: a length in density-independent pixels. */
public final class d_2 {

    public final float a;

    public d_2(float a) {
        this.a = a;
    }
}
