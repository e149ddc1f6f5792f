package compat;

import android.content.Context;

/**
 * Permission checks on a context.
 */
public final class ContextPermissions {

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the calling app. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
