/*
 * Forwards each GAM paid event for a rewarded ad to its RewardedAdImpl by wrapping the AdValue in
 * a PaidEventTask with the constant 13 and posting it through that ad.
 */
package app.gam;

import adapters.gam.PaidEventTask;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class RewardedPaidEventListener implements OnPaidEventListener {

    public final RewardedAdImpl adapter;

    public RewardedPaidEventListener(RewardedAdImpl adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPaidEvent(final AdValue adValue) {
        PaidEventTask task = new PaidEventTask(13, this, adValue);
        adapter.post(task);
    }
}
