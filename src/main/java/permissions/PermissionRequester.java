package permissions;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's permission requests, asked one at a time through the activity's launcher.
 */
public final class PermissionRequester {
    /** Requests waiting for an answer, oldest first. */
    public final List<PermissionRequest> pendingRequests = new ArrayList<>();
    /** The activity's ActivityResultLauncher for permission requests, once it has one. */
    public Object permissionLauncher;
}
