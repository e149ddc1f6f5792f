/*
 * Forwards each GAM paid event for an interstitial to its InterstitialAdImpl by wrapping the
 * AdValue in a PaidEventTask with the constant 10 and posting it through that ad.
 */
package app.gam;

import adapters.gam.PaidEventTask;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class InterstitialPaidEventListener implements OnPaidEventListener {

    public final InterstitialAdImpl adapter;

    public InterstitialPaidEventListener(InterstitialAdImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPaidEvent(final AdValue adValue) {
        PaidEventTask task = new PaidEventTask(10, this, adValue);
        adapter.post(task);
    }
}
