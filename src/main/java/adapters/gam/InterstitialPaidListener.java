/*
 * Forwards each paid event to the owning interstitial adapter by posting a PaidEventTask of kind
 * 2, so revenue is reported through the adapter's post and not directly inside the callback.
 */
package adapters.gam;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class InterstitialPaidListener implements OnPaidEventListener {
    public final InterstitialAdapter owner;

    public InterstitialPaidListener(final InterstitialAdapter interstitialAdapter) {
        this.owner = interstitialAdapter;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        this.owner.post(new PaidEventTask(2, this, adValue));
    }
}
