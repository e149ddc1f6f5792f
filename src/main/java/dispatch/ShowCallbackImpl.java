/*
 * Passes each ShowCallback event straight to the wrapped ShowListener on the caller's thread,
 * keeping no state, so repeated or out-of-order events reach the listener as they come.
 */
package dispatch;

import ads.dispatch.ShowCallback;

import errors.AdError2;

import presentation.ShowListener;

/**
 * The show callback of the adapters.gam ads: every event goes on to the listener.
 */
public final class ShowCallbackImpl implements ShowCallback {

    /**
     * Not checked for null; with a null listener, every event throws NullPointerException.
     */
    public final ShowListener listener;

    public ShowCallbackImpl(ShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void onShown() {
        listener.onShown();
    }

    @Override
    public void onShowFailed(AdError2 error) {
        // The error is handed on as it is, neither wrapped nor logged.
        listener.onShowFailed(error);
    }

    @Override
    public void onImpression() {
        listener.onImpression();
    }

    @Override
    public void onClicked() {
        listener.onClicked();
    }

    @Override
    public void onRewarded() {
        listener.onRewarded();
    }

    @Override
    public void onClosed() {
        listener.onClosed();
    }
}
