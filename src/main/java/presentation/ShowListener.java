package presentation;

import errors.AdError2;

/**
 * Listens to the show of an adapters.gam ad and hands each event to its delegate.
 */
public class ShowListener {

    public final ShowDelegate delegate;

    public ShowListener(ShowDelegate delegate) {
        this.delegate = delegate;
    }

    public void onShown() {
        delegate.processShown();
    }

    public void onShowFailed(AdError2 error) {
        delegate.processShowFail(error);
    }

    public void onImpression() {
        delegate.processImpression();
    }

    public void onClicked() {
        delegate.processClicked();
    }

    public void onRewarded() {
        delegate.processRewarded();
    }

    public void onClosed() {
        delegate.processClosed();
    }
}
