package am;

/**
 * What the player knows of one decoder on the device, as found when choosing a codec.
 */
public final class l_2 {

    /** The codec's name, as MediaCodec.createByCodecName takes it. */
    public final String a_4;
    /**
     * Whether the codec can be configured without an output surface and given one later
     * (MediaCodec's CONFIGURE_FLAG_DETACHED_SURFACE, Android 15 and up).
     */
    public final boolean j;

    public l_2(String name, boolean detachedSurfaceSupported) {
        this.a_4 = name;
        this.j = detachedSurfaceSupported;
    }
}
