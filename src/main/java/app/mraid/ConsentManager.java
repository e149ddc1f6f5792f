package app.mraid;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The MRAID state a {@link ControllerCallback} reads and changes when a page finishes or fails:
 * the primary controller and the secondary one, what each page is told once it has loaded
 * (supports, placement, viewability, view state and a script), and the listener that hears the
 * outcome.
 */
public class ConsentManager {

    /** The controller the ad's creative runs in. */
    public final MraidController mraidController;
    /** The controller of a second page (such as a two-part expand), or null while there is none. */
    public MraidController secondaryController;

    public final AdConfig adConfig;
    public final PlacementType placementType;
    public boolean isViewable;
    public ViewState viewState = ViewState.LOADING;
    /** Run in each page once it has loaded, before mraid's ready event. */
    public final String script;

    /** Set when the primary page first finished loading. */
    public final AtomicBoolean firstLoad = new AtomicBoolean();
    /** Set when mraid's ready event was fired in the primary page. */
    public final AtomicBoolean readyEventFired = new AtomicBoolean();
    /** Set once the ad has loaded. */
    public final AtomicBoolean loaded = new AtomicBoolean();

    public final MraidEventListener mraidEventListener;

    /** Set once the page's consent string has arrived. */
    public final AtomicBoolean consentReceived = new AtomicBoolean();
    /** Gives up waiting for the consent string; cancelled when it arrives. */
    public TimerTask timeout;
    /** Decides whether a consent string is one the ad can use. */
    public ConsentValidator validator;
    /** Hears a valid consent string. */
    public ConsentListener listener;

    /** Checks a consent string. */
    public interface ConsentValidator {
        boolean isValid(String consent);
    }

    /** Hears the consent string a page sent. */
    public interface ConsentListener {
        void onConsent(ConsentManager manager, String consent);
    }

    public ConsentManager(MraidController mraidController, AdConfig adConfig, PlacementType placementType,
                          String script, MraidEventListener mraidEventListener) {
        this.mraidController = mraidController;
        this.adConfig = adConfig;
        this.placementType = placementType;
        this.script = script;
        this.mraidEventListener = mraidEventListener;
    }

    /** Records the view state and fires mraid's stateChange event in the primary page. */
    public void setViewState(ViewState viewState) {
        this.viewState = viewState;
        mraidController.setViewState(viewState);
    }

    /** Marks the ad as loaded. */
    public void notifyLoaded() {
        loaded.set(true);
    }
}
