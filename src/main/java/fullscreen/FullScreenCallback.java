package fullscreen;

import ads.dispatch.ShowCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import errors.AdError2;

/**
 * Passes the full-screen events of a shown GAM interstitial or rewarded ad on to its show
 * callback.
 */
public final class FullScreenCallback extends FullScreenContentCallback {

    public final ShowCallback showCallback;
    /** Which adapter made it: 1 the adapters.gam ads, 2 the app.gam ads. Both report alike. */
    public final int kind;

    public FullScreenCallback(ShowCallback showCallback, int kind) {
        this.showCallback = showCallback;
        this.kind = kind;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        showCallback.onShown();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        showCallback.onShowFailed(new AdError2(AdError2.SHOW_ERROR, adError.getCode(), adError.getMessage()));
    }

    @Override
    public void onAdImpression() {
        showCallback.onImpression();
    }

    @Override
    public void onAdClicked() {
        showCallback.onClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        showCallback.onClosed();
    }
}
