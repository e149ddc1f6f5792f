// Stand-in for an R8-merged class that the app names androidx.emoji2.text.v_2: R8 put Firebase
// Remote Config's settings builder and the settings it builds (FirebaseRemoteConfigSettings) under
// that name, told apart by a kind.
package androidx.emoji2.text;

public final class v_2 {

    /** Kind of the settings builder. */
    public static final int BUILDER = 5;
    /** Kind of the settings built from a builder. */
    public static final int SETTINGS = 0;

    /** Firebase's defaults: a fetch may take 60 s, and fetched values count as fresh for 12 h. */
    public static final long DEFAULT_FETCH_TIMEOUT_SEC = 60L;
    public static final long DEFAULT_MIN_FETCH_INTERVAL_SEC = 12L * 60L * 60L;

    public final int kind;
    /** How long a fetch may take, in seconds. */
    public long b;
    /** How long fetched values count as fresh, in seconds: a fetch sooner than this uses them. */
    public long c;

    /** A settings builder (kind 5) with Firebase's defaults. */
    public v_2(int kind) {
        if (kind != BUILDER) {
            throw new IllegalArgumentException("not a settings builder kind: " + kind);
        }
        this.kind = kind;
        b = DEFAULT_FETCH_TIMEOUT_SEC;
        c = DEFAULT_MIN_FETCH_INTERVAL_SEC;
    }

    /** The settings (kind 0) the builder holds now; later changes to the builder do not reach them. */
    public v_2(v_2 builder, int kind) {
        if (kind != SETTINGS || builder.kind != BUILDER) {
            throw new IllegalArgumentException("settings are built from a builder, kind " + kind);
        }
        this.kind = kind;
        b = builder.b;
        c = builder.c;
    }
}
