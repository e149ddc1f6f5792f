/*
 * Takes the load result for a splash app-open ad and passes it back to the owning splash object.
 * On failure it reports the error code and message and asks for another load. On success it stores
 * the ad, its load time and network name. It shows the ad only if the splash is still Ad_Ready and
 * the load finished soon enough.
 */
package app.ads;

import app.admob.AdMobAdapter2;
import com.norletor.ad.DDOAdsStatus;
import com.norletor.admob.ad.DDOAdSplash;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final DDOAdSplash splash;

    public AppOpenLoadCallback(final DDOAdSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdFailedToLoad(final LoadAdError loadAdError) {
        final String value = String.valueOf(loadAdError.getCode());
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(splash.mType), " screen advertisement failed to load, code:", value);
        splash.onAdSdkLoadFailed(value, loadAdError.getMessage());
        splash.tryLoadAd(0L);
    }

    @Override
    public void onAdLoaded(final AppOpenAd appOpenAd) {
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(splash.mType), " screen advertisement loaded successfully.");
        splash.appOpenAd = appOpenAd;
        splash.lastLoadTime = new Date().getTime();
        splash.updateNetworkName(splash.appOpenAd);
        // Milliseconds since the adapter's last recorded event, measured before the load is
        // reported.
        final long n = new Date().getTime() - AdMobAdapter2.lastEventTime;
        splash.onAdSdkLoaded(splash.mNetworkName);
        if (splash.mAdStatus == DDOAdsStatus.Ad_Ready) {
            // The limit is 6000 ms: an event 4000 ms ago shows the ad, while one 7000 ms ago marks
            // the splash Ad_Close and shows nothing.
            if (n <= 6000L) {
                splash.showAd();
            }
            else {
                splash.mAdStatus = DDOAdsStatus.Ad_Close;
                DDODebug.LogD("ddo_admob", DDODebug.LogAdType(splash.mType), " onAdLoaded timeout 5s");
            }
        }
    }
}
