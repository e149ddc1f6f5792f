/*
 * A single load callback serves four owners, and kind decides the owner's type. Kind 0 means a
 * reward object, 1 a load task, 2 one event forwarder, and any other value a second forwarder.
 * Every loaded ad passes through handleAdLoaded, and onAdFailedToLoad splits failures the same
 * way. The reward owner reports the ad, stores or caches it, and may show it at once. The load
 * task keeps the ad and tells its listener. Both forwarders tell their listener, attach the
 * full-screen callback, give the ad to their holder and update their ready target.
 */
package app.ads;

import app.adapter.AdEventForwarderD;
import app.mediation.AdEventForwarderB;
import com.norletor.ad.DDOAdsStatus;
import com.norletor.admob.ad.DDOAdReward;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import forwarding.AdHolder;
import readiness.ReadyTarget;
import rewarded.AdLoadTask;

public final class RewardedAdCallback extends RewardedAdLoadCallback {

    public final int kind;
    public final Object owner;

    /**
     * param1 is the owner and param2 the kind; an owner that does not match its kind's cast throws
     * ClassCastException on the first callback.
     */
    public RewardedAdCallback(
            final Object param1, final int param2
    ) {
        kind = param2;
        owner = param1;
    }

    public void handleAdLoaded(final RewardedAd rewardedAd) {

        switch (this.kind) {
            case 0:
            {
                ((DDOAdReward)this.owner).updateNetworkName(rewardedAd);
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(((DDOAdReward)this.owner).mType), " onAdLoaded: ", ((DDOAdReward)this.owner).mNetworkName);
                ((DDOAdReward)this.owner).onAdSdkLoaded(((DDOAdReward)this.owner).mNetworkName);
                // With one request the ad takes the single slot; with more it joins the cache
                // list, and without a cache it is not kept.
                if (((DDOAdReward)this.owner).mParamAd.Requests == 1) {
                    ((DDOAdReward)this.owner).rewardedAd = rewardedAd;
                }
                else if (((DDOAdReward)this.owner).mCacheAd != null) {
                    ((DDOAdReward)this.owner).mCacheAd.add(rewardedAd);
                }
                // Shows straight away only when AutoInit is 2 and the status is Ad_Ready, using
                // the stored placement.
                if (((DDOAdReward)this.owner).AutoInit == 2 && ((DDOAdReward)this.owner).mAdStatus == DDOAdsStatus.Ad_Ready) {
                    ((DDOAdReward)this.owner).showAd(((DDOAdReward)this.owner).mPlaceId);
                }

            }
            break;
            case 1:
            {
                ((AdLoadTask)this.owner).ad = rewardedAd;
                ((AdLoadTask)this.owner).listener.onAdLoaded();
            }
            break;
            case 2:
            {
                super.onAdLoaded(rewardedAd);
                ((AdEventForwarderB)this.owner).listener.onAdLoaded();
                rewardedAd.setFullScreenContentCallback(
                        ((AdEventForwarderB)this.owner).fullScreenCallback
                );
                final AdHolder adHolder = ((AdEventForwarderB)this.owner).holder;
                // Each holder state, including any unlisted one, stores the ad the same way.
                switch (adHolder.state) {
                    default:
                    case 0:
                    {
                        adHolder.ad = rewardedAd;
                    }
                    break;
                    case 1:
                    {
                        adHolder.ad = rewardedAd;
                    }
                    break;
                }

                final ReadyTarget readyTarget = ((AdEventForwarderB)this.owner).readyTarget;
                // The ready target is optional; without it the ad is stored but no entry is put.
                if (readyTarget != null) {
                    readyTarget.putEntry();
                }

            }
            break;
            default:
            {
                super.onAdLoaded(rewardedAd);
                ((AdEventForwarderD)this.owner).listener.onAdLoaded();
                rewardedAd.setFullScreenContentCallback(
                        ((AdEventForwarderD)this.owner).fullScreenCallback
                );
                final AdHolder adHolder2 = ((AdEventForwarderD)this.owner).holder;
                switch (adHolder2.state) {
                    default:
                    case 0:
                    {
                        adHolder2.ad = rewardedAd;
                    }
                    break;
                    case 1:
                    {
                        adHolder2.ad = rewardedAd;
                    }
                    break;
                }
                final ReadyTarget readyTarget2 = ((AdEventForwarderD)this.owner).readyTarget;
                if (readyTarget2 != null) {
                    readyTarget2.putEntry();
                }
            }

        }
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
            {
                // Only kind 0 retries after a failure; the code is turned into text for the log
                // and the failure report.
                final String value = String.valueOf(loadAdError.getCode());
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(((DDOAdReward)this.owner).mType), " onAdFailedToLoad: code :", value, ", msg : ", loadAdError
                        .getMessage());
                ((DDOAdReward)this.owner).onAdSdkLoadFailed(value, loadAdError
                        .getMessage());
                ((DDOAdReward)this.owner).tryLoadAd(0L);
            }
            break;
            case 1:
            {
                ((AdLoadTask)this.owner).listener.onAdFailedToLoad(
                        loadAdError
                );
            }
            break;
            case 2:
            {
                // Forwarders receive the numeric code and the error's full text rather than the
                // error object.
                super.onAdFailedToLoad(loadAdError);
                ((AdEventForwarderB)this.owner).listener.onAdFailedToLoad(
                        loadAdError.getCode(), loadAdError.toString()
                );
            }
            break;
            default:
            {
                super.onAdFailedToLoad(loadAdError);
                ((AdEventForwarderD)this.owner).listener.onAdFailedToLoad(
                        loadAdError.getCode(), loadAdError.toString()
                );
            }
            break;
        }
    }

    @Override
    public void onAdLoaded(final RewardedAd o) {
        // Every kind ends in handleAdLoaded, which does its own split by kind.
        switch (this.kind) {
            default: {
                this.handleAdLoaded(o);
                return;
            }
            case 1:{
                this.handleAdLoaded(o);
                return;
            }
            case 2:
            {
                this.handleAdLoaded(o);
                return;
            }
            case 3:
            {
                this.handleAdLoaded(o);
            }
        }
    }
}
