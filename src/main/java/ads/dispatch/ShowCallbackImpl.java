/*
 * Passes each show event of a full-screen ad straight on to one AdShowHandler, the error of a
 * failed show included, with nothing added, dropped or reordered.
 */
package ads.dispatch;

import errors.AdError2;

import listeners.AdShowHandler;

/**
 * The show callback of the app.gam ads: every event goes on to the target handler.
 */
public final class ShowCallbackImpl implements ShowCallback {

    /**
     * Never checked: a null target only fails, with a NullPointerException, when the first event
     * arrives.
     */
    public final AdShowHandler target;

    public ShowCallbackImpl(AdShowHandler target) {
        this.target = target;
    }

    @Override
    public void onShown() {
        target.onShown();
    }

    @Override
    public void onShowFailed(AdError2 error) {
        target.onShowFailed(error);
    }

    @Override
    public void onImpression() {
        target.onImpression();
    }

    @Override
    public void onClicked() {
        target.onClicked();
    }

    @Override
    public void onRewarded() {
        target.onRewarded();
    }

    @Override
    public void onClosed() {
        target.onClosed();
    }
}
