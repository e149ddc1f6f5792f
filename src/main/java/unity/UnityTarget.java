package unity;

/**
 * The Unity game object the app's messages to the game go to (the first argument of
 * UnityPlayer.UnitySendMessage).
 */
public final class UnityTarget {

    /** Set by the game activity when it is created; null before that. */
    public static volatile String gameObjectName;

    private UnityTarget() {
    }
}
