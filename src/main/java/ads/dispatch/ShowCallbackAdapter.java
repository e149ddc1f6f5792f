package ads.dispatch;

import ads.bidmachine.AdCallbackWrapper;

import errors.AdError2;

/**
 * Passes the show events of a network's ad on to delegate, and keeps the SDK's ad callback that a
 * failure outside them (a throw from the show) is reported to.
 */
public final class ShowCallbackAdapter implements ShowCallback {

    public final ShowCallback delegate;
    public final AdCallbackWrapper adCallback;

    public ShowCallbackAdapter(ShowCallback delegate, AdCallbackWrapper adCallback) {
        this.delegate = delegate;
        this.adCallback = adCallback;
    }

    @Override
    public void onShown() {
        delegate.onShown();
    }

    @Override
    public void onShowFailed(AdError2 error) {
        delegate.onShowFailed(error);
    }

    @Override
    public void onImpression() {
        delegate.onImpression();
    }

    @Override
    public void onClicked() {
        delegate.onClicked();
    }

    @Override
    public void onRewarded() {
        delegate.onRewarded();
    }

    @Override
    public void onClosed() {
        delegate.onClosed();
    }
}
