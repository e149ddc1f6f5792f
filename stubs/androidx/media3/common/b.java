// Stand-in for AndroidX Media3's Format under its R8 name "b" (Media3 is an AAR, not on a Maven
// class path).
package androidx.media3.common;

import java.util.List;

import p4.p_2;

/** Description of the samples on one track. */
public final class b {

    /** MIME type of the samples, or null when unknown. */
    public final String n;
    /** The ISO 639 language code, or null. */
    public final String language;
    /** The caption service or channel number, or -1 when not set. */
    public final int accessibilityChannel;
    /** Data the decoder needs before the samples, or null. */
    public final List<byte[]> initializationData;

    public b(String sampleMimeType) {
        this.n = sampleMimeType;
        this.language = null;
        this.accessibilityChannel = -1;
        this.initializationData = null;
    }

    /** The format the builder's values describe. */
    public b(p_2 builder) {
        this.n = builder.m;
        this.language = builder.d;
        this.accessibilityChannel = builder.F;
        this.initializationData = builder.p;
    }
}
