package app.config;

/** The one shared object a MenuTransition of kind 5 holds as its target. */
public final class Defaults {

    public static final Defaults instance = new Defaults();

    private Defaults() {
    }
}
