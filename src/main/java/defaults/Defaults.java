package defaults;

/**
 * The default options of image requests, which an image loader starts with.
 */
public final class Defaults {

    public static final Defaults DEFAULT = new Defaults();

    private Defaults() {
    }
}
