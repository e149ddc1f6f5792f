package app.ads;

import com.norletor.ad.DDOAdsStatus;
import com.norletor.admob.ad.DDOAdNativeBanner;
import com.norletor.util.debug.DDODebug;
import app.admob.AdMobAdapter2;
import app.adcall.AdCallType;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final DDOAdNativeBanner banner;

    public NativeAdLoadListener(DDOAdNativeBanner banner) {
        this.banner = banner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        DDOAdNativeBanner.updateNetworkName(this.banner, nativeAd);
        DDODebug.LogD("acme_admob", DDODebug.LogAdType(this.banner.mType), " onNativeAdLoaded: ", DDOAdNativeBanner.getLoadedNetworkNameForLog(this.banner), " ad loaded successfully");
        this.banner.onAdSdkLoaded(DDOAdNativeBanner.getLoadedNetworkName(this.banner));
        // onAdSdkLoaded has already run, so an ad discarded here still counts as loaded.
        if (DDOAdNativeBanner.getActivity(this.banner).isDestroyed() || DDOAdNativeBanner.getActivityForFinishing(this.banner).isFinishing() || DDOAdNativeBanner.getActivityForConfigChange(this.banner).isChangingConfigurations()) {
            // The ad is destroyed because the activity is gone, finishing or being recreated.
            nativeAd.destroy();
            return;
        }
        // The previous ad is destroyed before being replaced, so only the current one is held.
        NativeAd previousAd = this.banner.nativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        this.banner.nativeAd = nativeAd;
        nativeAd.setOnPaidEventListener(this.banner.initTask);
        AdMobAdapter2.notifyAdCallback(AdCallType.CALL_AD_LOADED, this.banner.mType, DDOAdNativeBanner.getPlaceId(this.banner), false);
        // The ad is shown at once only when the banner is ready or already showing. Otherwise it
        // waits in nativeAd.
        if (DDOAdNativeBanner.getAdStatus(this.banner) == DDOAdsStatus.Ad_Ready || DDOAdNativeBanner.getCurrentAdStatus(this.banner) == DDOAdsStatus.Ad_Show) {
            banner.showAd("");
        }
    }
}
