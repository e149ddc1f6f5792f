/*
 * Forwards each paid event of a rewarded ad to its owning RewardedAdapter by posting a
 * PaidEventTask of kind 5, which reports the AdValue as revenue through that adapter.
 */
package adapters.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class RewardedPaidListener implements OnPaidEventListener {
    public final RewardedAdapter owner;

    public RewardedPaidListener(final RewardedAdapter rewardedAdapter) {
        this.owner = rewardedAdapter;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        this.owner.post(new PaidEventTask(5, this, adValue));
    }
}
