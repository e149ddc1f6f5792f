package zg;

import android.content.Context;
import android.content.SharedPreferences;

import z0.Composer;
import z0.ComposerImpl;

/**
 * Helpers under an R8 name.
 */
public final class z1_2 {

    private z1_2() {
    }

    /** BidMachine's own preferences. */
    public static SharedPreferences Q0(Context context) {
        return context.getSharedPreferences("io.bidmachine", Context.MODE_PRIVATE);
    }

    /**
     * Compose's Image: shows content, an image, as the "image" element. The description, alignment
     * and modifier only matter to drawing and accessibility, which there are none of here.
     */
    public static void n(Object content, String contentDescription, Object alignment, k1.m_2 modifier,
            Composer composer, int changed, int defaults) {
        ((ComposerImpl) composer).emit("image", content, null);
    }

    /** Fills a bid token request with the SDK version, the service's value and the extra part. */
    public static void s(qq.o request, String sdkVersion, Object value, Object extra) {
        request.a = sdkVersion;
        request.b = value;
        request.c = extra;
    }
}
