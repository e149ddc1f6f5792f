package drm;

/**
 * Owns the DRM sessions of a player; its provisioning helper (SharedHelper kind 13) queues the
 * sessions that need the device provisioned first.
 */
public final class SessionManager {
}
