package j;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

/**
 * What a media codec adapter is made from: the codec to use (a_4), the format to configure it
 * with (b), the surface it renders to (d, null to render into buffers), the crypto object for
 * protected content (e, null for clear content) and the loudness controller to attach (f).
 */
public final class f_2 {

    /** The codec to create, by its name. */
    public final am.l_2 a_4;
    /** The format the codec is configured with. */
    public final MediaFormat b;
    /** The output surface, or null when the codec renders into buffers. */
    public final Surface d;
    /** The crypto object for protected content, or null. */
    public final MediaCrypto e;
    /** The loudness controller the adapter attaches the codec to, or null. */
    public final am.h_2 f;

    public f_2(am.l_2 codecInfo, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto,
            am.h_2 loudnessController) {
        this.a_4 = codecInfo;
        this.b = mediaFormat;
        this.d = surface;
        this.e = crypto;
        this.f = loudnessController;
    }
}
