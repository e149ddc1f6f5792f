package callbacks;

import adapters.gam.InterstitialAdapter;
import adapters.gam.InterstitialPaidListener;
import adapters.gam.PaidEventTask;

import ads.dispatch.AdLoadListener;

import app.gam.InterstitialAdImpl;
import app.gam.InterstitialPaidEventListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import dispatch.BaseAd;

/**
 * Receives the result of a GAM interstitial load. A loaded ad is kept on the adapter with a paid
 * listener attached; the outcome goes to the load listener from a task posted on the adapter.
 */
public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

    /** The ad that is loading: an adapters.gam InterstitialAdapter (kind 4) or an InterstitialAdImpl (kind 5). */
    public final BaseAd adapter;
    public final AdLoadListener listener;
    public final int kind;

    public InterstitialLoadCallback(BaseAd adapter, AdLoadListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        if (kind == 4) {
            InterstitialAdapter interstitialAdapter = (InterstitialAdapter) adapter;
            interstitialAdapter.interstitialAd = interstitialAd;
            interstitialAd.setOnPaidEventListener(new InterstitialPaidListener(interstitialAdapter));
            adapter.post(new PaidEventTask(0, this, interstitialAd));
        } else {
            InterstitialAdImpl interstitialAdImpl = (InterstitialAdImpl) adapter;
            interstitialAdImpl.interstitialAd = interstitialAd;
            interstitialAd.setOnPaidEventListener(new InterstitialPaidEventListener(interstitialAdImpl));
            adapter.post(new PaidEventTask(8, this, interstitialAd));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        adapter.post(new PaidEventTask(kind == 4 ? 1 : 9, this, loadAdError));
    }
}
