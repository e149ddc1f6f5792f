package mraid;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import app.mraid.ViewState;

/**
 * The view an MRAID ad shows in: it holds its controller's web view and the ad's MRAID view state,
 * which each change tells the creative (mraid.fireStateChangeEvent).
 */
public class MraidContainer extends FrameLayout {

    /** The controller whose web view this shows. */
    public final MraidController holder;
    /** Set once the container is done with; it closes nothing after that. */
    public final AtomicBoolean released = new AtomicBoolean();
    /** A full-screen ad hides on close; a banner stays where it is. */
    public final boolean fullscreen;
    private ViewState viewState = ViewState.LOADING;

    public MraidContainer(Context context, MraidController holder, boolean fullscreen) {
        super(context);
        this.holder = holder;
        this.fullscreen = fullscreen;
    }

    public ViewState getMraidViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        viewState = state;
        holder.webView.evaluateJavascript("mraid.fireStateChangeEvent('"
                + state.name().toLowerCase(Locale.US) + "');", null);
    }

    /** Whether a close hides the ad: a full-screen ad that is showing. */
    public boolean canHide() {
        return fullscreen && viewState == ViewState.DEFAULT;
    }

    /** Ends an expand: the web view comes back here and the state is DEFAULT. */
    public void collapse() {
        if (holder.webView.getParent() == null) {
            addView(holder.webView);
        }
        setViewState(ViewState.DEFAULT);
    }
}
