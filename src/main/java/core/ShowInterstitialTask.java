package core;

import com.norletor.admob.ad.DDOAdInterstitial;

/**
 * A show task an ad unit posts to the main thread, where the ad SDK must show its ads; kind picks
 * it. Kind 28 shows the interstitial the DDOAdInterstitial in target has taken out for showing.
 */
public final class ShowInterstitialTask implements Runnable {

    public final Object target;
    public final int kind;

    public ShowInterstitialTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 28) {
            DDOAdInterstitial.showInterstitialAd((DDOAdInterstitial) target);
        }
    }
}
