package platform;

/**
 * Numbers that name the platform the game runs on.
 */
public final class PlatformConstants {

    /** Android's number among Unity's runtime platforms (RuntimePlatform.Android). */
    public static int platformId = 11;

    private PlatformConstants() {
    }
}
