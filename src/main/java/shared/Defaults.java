package shared;

/**
 * A value shared by the media player's audio classes; reading it makes sure the class is set up.
 */
public final class Defaults {

    public static int value;

    private Defaults() {
    }
}
