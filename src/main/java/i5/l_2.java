package i5;

/**
 * The fallback a load error handling policy picks after a failed load: which kind of fallback
 * (a, 1 for a location, 2 for a track) and for how long the failing one is excluded (b).
 */
public final class l_2 {

    /** The kind of fallback: 1 excludes the location, 2 the track. */
    public final int a;
    /** How long the failing location or track is left out, in milliseconds. */
    public final long b;

    public l_2(int type, long exclusionDurationMs) {
        this.a = type;
        this.b = exclusionDurationMs;
    }
}
