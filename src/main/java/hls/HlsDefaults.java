package hls;

/**
 * One of the HLS defaults a handler is made with when given none; the kind says which.
 */
public final class HlsDefaults {

    public final int kind;

    public HlsDefaults(int kind) {
        this.kind = kind;
    }
}
