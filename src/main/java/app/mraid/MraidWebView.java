package app.mraid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * The web view an MRAID ad renders in. It notes the user's taps (an open or expand is honoured
 * only after one), knows whether it was destroyed, and keeps the listener its web view client
 * hands navigations to, so that mraid:// commands reach the controller.
 */
public class MraidWebView extends WebView {

    private final TapGestureDetector gestureDetector;
    private volatile MraidWebViewListener mraidWebViewListener;
    private volatile boolean destroyed;

    public MraidWebView(Context context) {
        super(context);
        gestureDetector = new TapGestureDetector(context);
    }

    /**
     * The web view of a controller's creative, with JavaScript on (mraid.js and the ad need it).
     * The controller sets the view's client and listener itself; the view keeps no reference to it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public MraidWebView(Context context, MraidController controller) {
        this(context);
        getSettings().setJavaScriptEnabled(true);
    }

    /** Sees every touch first, so taps are recorded. */
    public TapGestureDetector getGestureDetector() {
        return gestureDetector;
    }

    /** The time of the user's last tap (System.currentTimeMillis), or 0 before the first. */
    public long getClickTimeMs() {
        return gestureDetector.getTapListener().getLastTapTimeMs();
    }

    /** Gets the URLs the page navigates to, or null while none is set. */
    public MraidWebViewListener getMraidWebViewListener() {
        return mraidWebViewListener;
    }

    public void setMraidWebViewListener(MraidWebViewListener listener) {
        this.mraidWebViewListener = listener;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    public void destroy() {
        destroyed = true;
        super.destroy();
    }
}
