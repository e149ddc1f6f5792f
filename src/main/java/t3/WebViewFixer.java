package t3;

import android.app.Application;
import android.webkit.WebView;

/**
 * Keeps WebView data of the app's other processes apart from the main process's, as Android 9
 * requires of apps that use WebView in more than one process.
 */
public final class WebViewFixer {

    public static void fix() {
        String process = Application.getProcessName();
        if (process != null && process.contains(":")) {
            WebView.setDataDirectorySuffix(process.substring(process.indexOf(':') + 1));
        }
    }
}
