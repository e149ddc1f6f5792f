package app.config;

/** The one shared object a MenuTransition made from an int holds when the int is no known kind. */
public final class Fallback {

    public static final Fallback instance = new Fallback();

    private Fallback() {
    }
}
