package common;

import android.content.Context;
import android.content.res.Resources;

/**
 * Finds resource ids by name in the app's own resource package.
 */
public final class ResourceLookup {

    private ResourceLookup() {
    }

    /**
     * Returns the id of the resource with this name and type ("string", "bool", ...), or 0 when
     * the app has no such resource.
     */
    public static int resourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, resourcePackageName(context));
    }

    /**
     * The package that holds the app's resources. It can differ from the package name when the
     * app was built with a changed application id, so it is taken from the app icon's resource;
     * without an icon, or when the icon is a framework one, the package name is used.
     */
    private static String resourcePackageName(Context context) {
        int icon = context.getApplicationContext().getApplicationInfo().icon;
        if (icon > 0) {
            try {
                String name = context.getResources().getResourcePackageName(icon);
                if (!"android".equals(name)) {
                    return name;
                }
            } catch (Resources.NotFoundException ignored) {
                // fall back to the package name
            }
        }
        return context.getPackageName();
    }
}
