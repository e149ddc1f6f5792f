package listeners;

import errors.AdError2;

import presentation.ShowDelegate;

/**
 * Handles the show of an app.gam ad: each event goes on to the show listener.
 */
public class AdShowHandler {

    public final ShowDelegate showListener;

    public AdShowHandler(ShowDelegate showListener) {
        this.showListener = showListener;
    }

    public void onShown() {
        showListener.processShown();
    }

    public void onShowFailed(AdError2 error) {
        showListener.processShowFail(error);
    }

    public void onImpression() {
        showListener.processImpression();
    }

    public void onClicked() {
        showListener.processClicked();
    }

    public void onRewarded() {
        showListener.processRewarded();
    }

    public void onClosed() {
        showListener.processClosed();
    }
}
