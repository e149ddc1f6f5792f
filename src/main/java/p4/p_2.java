package p4;

import java.util.List;

/**
 * Mutable values of a media format (androidx.media3.common.b); set the fields, then pass the
 * builder to that format's constructor.
 */
public final class p_2 {

    /** MIME type of the samples, or null when unknown. */
    public String m;
    /** The ISO 639 language code, or null. */
    public String d;
    /** The caption service or channel number, or -1 when not set. */
    public int F = -1;
    /** Data the decoder needs before the samples, or null. */
    public List<byte[]> p;
}
