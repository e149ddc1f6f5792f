package permissions;

/**
 * A queued request for permissions; callback hears the answer, when there is one to tell.
 */
public final class PermissionRequest {
    public Object callback;
}
