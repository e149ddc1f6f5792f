/*
 * Forwards each GAM paid event for a banner to its BannerAd by wrapping the AdValue in a
 * PaidEventTask with the constant 7 and posting it through that ad.
 */
package app.gam;

import adapters.gam.PaidEventTask;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class BannerPaidEventListener implements OnPaidEventListener {

    public final BannerAd adapter;

    public BannerPaidEventListener(BannerAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPaidEvent(final AdValue adValue) {
        PaidEventTask task = new PaidEventTask(7, this, adValue);
        adapter.post(task);
    }
}
