// Stand-in for AndroidX Media3's Format under its R8 name "b" (Media3 is an AAR, not on a Maven
// class path).
package androidx.media3.common;

/** Description of the samples on one track. */
public final class b {

    /** MIME type of the samples, or null when unknown. */
    public final String n;

    public b(String sampleMimeType) {
        this.n = sampleMimeType;
    }
}
