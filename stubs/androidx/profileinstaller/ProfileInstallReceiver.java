// Stand-in for AndroidX ProfileInstaller's ProfileInstallReceiver (an AAR): the receiver tools
// broadcast to, to have the app's baseline profile installed and hear the outcome as the
// broadcast's result code. The build carries no baseline profile, so a broadcast installs nothing.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {

    /** There is no baseline profile in this build, so there is nothing to install. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
