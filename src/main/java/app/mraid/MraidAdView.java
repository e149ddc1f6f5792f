package app.mraid;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One MRAID ad: the controller its creative runs in, the controller of a two-part expand, its view
 * state and click and show flags, and the parties it reports to. Its controllers reach it through
 * their {@link ControllerListener}.
 */
public class MraidAdView {

    public final Context context;
    /** The URL a relative URL in the creative (such as a two-part expand's) is resolved against. */
    public final String baseUrl;
    public final PlacementType placementType;
    /** How long after a user click the creative may expand; 0 never lets it. */
    public final long clickTimeoutMs;
    public final MraidAdViewListener listener;
    public final UrlHandler urlHandler;
    public final ClickTracker clickTracker;

    /** The controller the ad's own creative runs in. */
    public final MraidController controller;
    /** The controller of the URL a two-part expand loaded, or null while there was none. */
    public MraidController twoPartController;

    public ViewState viewState = ViewState.LOADING;
    public final AtomicBoolean isLoaded = new AtomicBoolean();
    public final AtomicBoolean wasShown = new AtomicBoolean();
    /** Set once the user opened something from the ad. */
    public final AtomicBoolean clicked = new AtomicBoolean();

    public MraidAdView(Context context, String baseUrl, PlacementType placementType, long clickTimeoutMs,
                       MraidAdViewListener listener, UrlHandler urlHandler, ClickTracker clickTracker) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.placementType = placementType;
        this.clickTimeoutMs = clickTimeoutMs;
        this.listener = listener;
        this.urlHandler = urlHandler;
        this.clickTracker = clickTracker;
        this.controller = new MraidController(context, new ControllerListener(this, 0, 0), clickTimeoutMs);
    }

    /** Interstitials fill the screen from the start, so they never expand. */
    public boolean isInterstitial() {
        return placementType == PlacementType.INTERSTITIAL;
    }
}
