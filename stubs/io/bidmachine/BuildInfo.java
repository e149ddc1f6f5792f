// Stand-in for BidMachine's BuildInfo (an ad SDK that cannot be had here): the app's package and
// version, as the package manager gives them.
package io.bidmachine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class BuildInfo {

    public final String packageName;
    /** The version name; null when the package manager has none. */
    public final String versionName;
    /** The version code; 0 when the package manager has none. */
    public final long versionCode;

    public BuildInfo(String packageName, String versionName, long versionCode) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    /** The build info of the context's app. */
    public static BuildInfo from(Context context) {
        String packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return new BuildInfo(packageName, info.versionName, info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            return new BuildInfo(packageName, null, 0L);
        }
    }
}
