package mraid;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.e_2;

import adview.ProgressOverlay;

/**
 * Controls an MRAID ad in its container. A close (e_2 action 25) undoes a resize, collapses an
 * expand, or hides a full-screen ad. The ad's countdown (adview.ProgressTicker) shows on
 * progressOverlay and, with autoClose and a positive closeDelay, closes the ad when it ends.
 */
public class MraidController {

    public final WebView webView;
    public final MraidContainer container;
    /** Where the expanded ad shows, while it is expanded. */
    public ViewGroup expandedContainer;
    /** The activity's orientation from before the expand, or null. */
    public Integer savedOrientation;
    public ProgressOverlay progressOverlay;
    public boolean autoClose;
    public float closeDelay;
    /** Told when a close hides the ad; may be null. */
    public Runnable hiddenListener;

    public MraidController(Context context, WebView webView, boolean fullscreen) {
        this.webView = webView;
        this.container = new MraidContainer(context, this, fullscreen);
    }

    /** The activity the container is shown in, or null. */
    public Activity findActivity() {
        Context context = container.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Closes the ad on the container's thread. */
    public void close() {
        container.post(new e_2(this, 25));
    }

    public static void onHidden(MraidController controller) {
        if (controller.hiddenListener != null) {
            controller.hiddenListener.run();
        }
    }
}
