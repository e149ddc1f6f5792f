package session;

/**
 * The play session's clock: when it started and how long the app was paused, in ms.
 */
public final class SessionTimer {
    public long sessionStartTime;
    /** Whether pauses are counted. */
    public boolean enabled;
    public boolean paused;
    public long pausedAt;
    public long accumulated;
}
