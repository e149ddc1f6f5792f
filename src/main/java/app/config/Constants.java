package app.config;

/** The one shared object a MenuTransition of kind 2 holds as its target. */
public final class Constants {

    public static final Constants instance = new Constants();

    private Constants() {
    }
}
