/*
 * Receives a freshly loaded native ad for one native banner, stores it on the banner and shows it
 * at once if the banner is already ready or showing. The previous ad is destroyed before being
 * replaced. A new ad is discarded when the banner's activity is going away.
 */
package app.ads;

import com.norletor.ad.DDOAdsStatus;
import com.norletor.admob.ad.DDOAdNativeBanner;
import com.norletor.util.debug.DDODebug;
import app.admob.AdMobAdapter2;
import callback.AdCallType;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final DDOAdNativeBanner banner;

    public NativeAdLoadListener(DDOAdNativeBanner banner) {
        this.banner = banner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The network name is taken from the new ad first, so the log line and the loaded hook
        // read the updated value.
        DDOAdNativeBanner.updateNetworkName(this.banner, nativeAd);
        DDODebug.LogD("acme_admob", DDODebug.LogAdType(this.banner.mType), " onNativeAdLoaded: ", this.banner.mNetworkName, " ad loaded successfully");
        this.banner.onAdSdkLoaded(this.banner.mNetworkName);
        // The loaded hook has already fired by this point. If the activity is destroyed, finishing
        // or being recreated, the ad is destroyed and is never stored or reported to the adapter.
        if (this.banner.mActivity.isDestroyed() || this.banner.mActivity.isFinishing() || this.banner.mActivity.isChangingConfigurations()) {
            nativeAd.destroy();
            return;
        }
        // Destroying the replaced ad means the banner holds at most one live NativeAd.
        NativeAd previousAd = this.banner.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        this.banner.nativeAd = nativeAd;
        // Paid events from this ad go to the banner's initTask.
        nativeAd.setOnPaidEventListener(this.banner.initTask);
        AdMobAdapter2.notifyAdCallback(AdCallType.AdLoaded, this.banner.mType, this.banner.mPlaceId, false);
        // A status of Ad_Ready or Ad_Show means a show was wanted before this load finished, so
        // the ad is shown now with an empty argument.
        if (this.banner.mAdStatus == DDOAdsStatus.Ad_Ready || this.banner.mAdStatus == DDOAdsStatus.Ad_Show) {
            banner.showAd("");
        }
    }
}
