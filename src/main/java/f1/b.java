package f1;

/**
 * The end-of-chain marker of the ordered persistent collections: stands where an element has no
 * previous or next one, so that null stays usable as an element.
 */
public final class b {

    /** The marker. */
    public static final b a = new b();

    private b() {
    }
}
