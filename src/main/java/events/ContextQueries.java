package events;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Questions asked of the package manager through a context.
 */
public final class ContextQueries {

    private ContextQueries() {
    }

    /** The activities that can open uri (ACTION_VIEW); empty when none can. */
    public static List<ResolveInfo> matches(Context context, Uri uri) {
        return context.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_VIEW, uri), 0);
    }
}
