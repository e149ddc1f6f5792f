package p1;

import android.graphics.Bitmap;

/** An image backed by an Android bitmap. */
public final class d_2 implements u_2 {

    public final Bitmap a;

    public d_2(Bitmap bitmap) {
        this.a = bitmap;
    }
}
