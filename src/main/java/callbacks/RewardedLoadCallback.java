package callbacks;

import adapters.gam.PaidEventTask;
import adapters.gam.RewardedAdapter;
import adapters.gam.RewardedPaidListener;

import ads.dispatch.AdLoadListener;

import app.gam.RewardedAdImpl;
import app.gam.RewardedPaidEventListener;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import dispatch.BaseAd;

/**
 * Receives the result of a GAM rewarded load. A loaded ad is kept on the adapter with a paid
 * listener attached; the outcome goes to the load listener from a task posted on the adapter.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    /** The ad that is loading: an adapters.gam RewardedAdapter (kind 4) or a RewardedAdImpl (kind 5). */
    public final BaseAd adapter;
    public final AdLoadListener listener;
    public final int kind;

    public RewardedLoadCallback(BaseAd adapter, AdLoadListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        if (kind == 4) {
            RewardedAdapter rewardedAdapter = (RewardedAdapter) adapter;
            rewardedAdapter.rewardedAd = rewardedAd;
            rewardedAd.setOnPaidEventListener(new RewardedPaidListener(rewardedAdapter));
            adapter.post(new PaidEventTask(3, this, rewardedAd));
        } else {
            RewardedAdImpl rewardedAdImpl = (RewardedAdImpl) adapter;
            rewardedAdImpl.rewardedAd = rewardedAd;
            rewardedAd.setOnPaidEventListener(new RewardedPaidEventListener(rewardedAdImpl));
            adapter.post(new PaidEventTask(11, this, rewardedAd));
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        adapter.post(new PaidEventTask(kind == 4 ? 4 : 12, this, loadAdError));
    }
}
