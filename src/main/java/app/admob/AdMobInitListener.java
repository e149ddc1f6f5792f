/*
 * Completion callback for Mobile Ads initialization, bound to an AdManager whose target must be an
 * AdMobAdapter2, or the casts throw. When init completes, it logs each adapter's status in debug
 * builds and records analytics success. It then initializes HyBid, applies unit ids through
 * initSubSdK, stamps lastEventTime and shows ad type 7 with a placement from config.
 */
package app.admob;

import com.norletor.ad.data.DDOAdAnalytics;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

import app.threads.AdManager;

import core.ServiceLocator;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    public final AdManager adManager;

    public AdMobInitListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        DDODebug.LogD("ddo_admob", "onInitializationComplete");
        if (DDODebug.IsDebug()) {
            Map<String, AdapterStatus> map = status.getAdapterStatusMap();
            for (String key : map.keySet()) {
                AdapterStatus value = map.get(key);
                String str = "";
                int i6 = 0;
                // A null status logs an empty description and a latency of 0.
                if (value != null) {
                    String description = value.getDescription();
                    i6 = value.getLatency();
                    str = description;
                }
                DDODebug.LogD("ddo_admob", "Adapter name: ", key, ",Description: ", str, ", Latency: ", DDODebug.LogStr(i6));
            }
        }
        DDOAdAnalytics.AnaInitSuccess();
        AdManager adManager = this.adManager;
        // HyBid is initialized before initSubSdK so unit ids are applied only after it.
        AdMobAdapter2.initHyBid((AdMobAdapter2) adManager.target);
        ((AdMobAdapter2) adManager.target).initSubSdK();
        AdMobAdapter2.lastEventTime = System.currentTimeMillis();
        ((AdMobAdapter2) adManager.target).showAd(7, ServiceLocator.getConfig().getOtherString("eea3d504d478ef2bb62e6e75a1616738"));
    }
}
