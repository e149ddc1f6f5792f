/*
 * Singleton AdMob adapter for the DDO ad layer. initAds sets the listener and, on its first run
 * only, registers one ad object per ad type and subscribes to config events. It then calls
 * initSdk, which starts an AdManager with this adapter as target. AdMobInitListener, built around
 * such a manager, calls initSubSdK on that target when SDK init completes. After that, check,
 * load, show and close calls look up the ad object for a type and placement and forward to it.
 * Static helpers pass ad callbacks to the listener and send paid-event revenue to the remote
 * source, the revenue tracker and an optional third-party tracker.
 */
package app.admob;

import app.support.StringUtil;
import app.support.DeviceSettings;

import android.app.Application;
import android.os.BaseBundle;

import com.alibaba.fastjson2.JSON;
import com.norletor.ad.DDOAdListener;
import com.norletor.ad.DDOAdsType;
import com.norletor.ad.base.DDOAdBase;
import com.norletor.ad.base.DDOAdInterface;
import com.norletor.ad.data.DDOAdAnalytics;
import com.norletor.ad.data.DDOAdInfo;
import com.norletor.ad.data.DDOAdParam;
import com.norletor.admob.ad.DDOAdBanner;
import com.norletor.admob.ad.DDOAdInterstitial;
import com.norletor.admob.ad.DDOAdNativeBanner;
import com.norletor.admob.ad.DDOAdReward;
import com.norletor.admob.ad.DDOAdRewardInt;
import com.norletor.admob.ad.DDOAdSplash;
import com.norletor.event.DDOEvent;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;

import app.event.dispatch.EventListener;
import app.event.dispatch.EventTrack;

import core.ServiceLocator;

import callback.AdCallType;
import config.BundleKeys;

import app.dispatch.DispatchRunnable;

import app.threads.AdManager;

import workdb.ResourceReleaser;

import tracker.RevenueTracker;
import tracker.ThirdPartyTracker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdMobAdapter2 extends DDOAdBase implements EventListener {
    /**
     * Guards initSdk: getAndSet is atomic, so only the first caller, even under concurrent calls,
     * starts the AdManager.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Guards the one-time registration block in initAds; later initAds calls only swap the
     * listener and reset adReady.
     */
    public boolean mainInitialized = false;
    /**
     * Reset to false on every initAds call and read by isAdAvailable when remote data does not
     * turn preloading off.
     */
    public boolean adReady = false;
    /**
     * Created and registered on the first getInstance call; every static helper goes through
     * getInstance.
     */
    public static AdMobAdapter2 instance = null;
    /**
     * Stamped by AdMobInitListener when SDK initialization completes.
     */
    public static long lastEventTime = 0;

    public AdMobAdapter2() {
        logVersionName("ddo_admob", "com.norletor.admob.BuildConfig");
    }

    /**
     * Does nothing when no listener is set. The pooled info carries the type, the status code from
     * type and the unit id, with an empty ecpm. With reward true, onVideoAdReward runs before
     * onAdStatusListen. The info is recycled after both calls and the log.
     */
    public static void notifyAdCallback(AdCallType type, int nAdType, String adUnitId, boolean reward) {
        if (getInstance().getListener() != null) {
            DDOAdInfo ainfo = DDOAdInfo.Create();
            ainfo.mType = nAdType;
            ainfo.mStatus = type.code;
            ainfo.mPlaceId = adUnitId;
            ainfo.ecpm = "";
            if (reward) {
                getInstance().getListener().onVideoAdReward(ainfo);
            }
            getInstance().getListener().onAdStatusListen(ainfo);
            DDODebug.LogD("ddo_admob", DDODebug.LogAdType(ainfo.mType), " status ", DDODebug.LogCBStatus(type), " add listener=", DDODebug.LogStr(ainfo));
            DDOAdInfo.Recycle(ainfo);
        }
    }

    /**
     * The listener is replaced and adReady cleared on every call, but activity setup, event
     * subscription and ad creation run only once. initSdk runs last on every call and returns at
     * once after the first.
     */
    public static void initAds(DDOAdListener pListener) {
        getInstance().setListener(pListener);
        getInstance().adReady = false;
        AdMobAdapter2 mgr = getInstance();
        if (!mgr.mainInitialized) {
            mgr.mainInitialized = true;
            mgr.initActivity();
            // Subscribing here is what routes config-update events to onEvent.
            ServiceLocator.eventDispatcher().subscribe(EventTrack.DDOAdmobMgr, mgr);
            DDOAdAnalytics.SetPlatform("admob");
            mgr.setParaObject("27e948c3067744ec934b4b5b8c85670b");
            DDODebug.IsAdLog();
            // Each creatorAd call maps one ad type to an ad class. The same class can serve
            // several types; DDOAdBanner backs four banner types.
            mgr.creatorAd("58ab1ecf1e17ca093e266c37dec240b0", DDOAdSplash.class, DDOAdsType.AT_Splash, mgr);
            mgr.creatorAd("154f8c2b7a581ba33a36f9c6eb2b1b79", DDOAdBanner.class, DDOAdsType.AT_Banner_Bottom, mgr);
            mgr.creatorAd("15fc693a9b4e4b24c7554fd6705be283", DDOAdBanner.class, DDOAdsType.AT_Banner_Top, mgr);
            mgr.creatorAd("65298262b01518e65ddcde30697fc493", DDOAdBanner.class, DDOAdsType.CollapsibleBanner, mgr);
            mgr.creatorAd("24626154edeb676c226a0c987587ff35", DDOAdBanner.class, DDOAdsType.CollapsibleBannerTop, mgr);
            mgr.creatorAd("3c756c2db00177cdcdcb1a53f5b4feb2", DDOAdNativeBanner.class, DDOAdsType.AT_Banner_Native, mgr);
            mgr.creatorAd("b71c3ac28caf53923281823e5d9f103e", DDOAdNativeBanner.class, DDOAdsType.AT_Banner_Native_Top, mgr);
            mgr.creatorAd("9d17793dd46ceb91a1a0735015acd6da", DDOAdInterstitial.class, DDOAdsType.AT_Interstitial, mgr);
            mgr.creatorAd("0536f07cbcd17df4368df2b2b72e9c19", DDOAdInterstitial.class, DDOAdsType.AT_IntGraphic, mgr);
            mgr.creatorAd("dfe51045fb072ee17d6b4523ad391c44", DDOAdReward.class, DDOAdsType.AT_RewardVideo, mgr);
            mgr.creatorAd("cc46fcdffcef685e25a927fea2141ba0", DDOAdRewardInt.class, DDOAdsType.AT_Int_RewardVideo, mgr);
        }
        if (DDODebug.IsDebug()) {
            // The result is discarded; the call is made only for its side effect in debug builds.
            DeviceSettings.getAdvertisingId();
        }
        if (DDODebug.IsDebug2(DDODebug.adLogProperty)) {
            // Enables debug logging on an optional SDK class through reflection, so the adapter
            // still works when that class is absent. Any reflection failure is logged as a warning
            // and init goes on.
            try {
                Class<?> adLogClass = Class.forName("com.beesads.admobsdk.utils.AdLog");
                Method getInstance = adLogClass.getMethod("getSingleton", new Class[0]);
                Object obj = getInstance.invoke(null, new Object[0]);
                Method open = adLogClass.getMethod("isDebug", Boolean.TYPE);
                open.invoke(obj, true);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException ae) {
                DDODebug.LogW("ddo_admob", "SetMaticooGAMDebug :", ae.getMessage());
            }
        }
        mgr.initSdk();
    }

    /**
     * Converts micros to currency units, so 1,500,000 micros gives 1.5. That value, with the raw
     * micros, goes to the remote source (if any) and to trackAdRevenue. Rewarded and interstitial
     * types also feed the revenue tracker. A registered third-party tracker gets a JSON summary of
     * the response. respinfo is dereferenced only on the third-party path.
     */
    public static void onPaidEvent(final int nAdType, AdValue value, String unitId, String unitName, ResponseInfo respinfo, String ping_url) {
        DDODebug.LogToast("ddo_admob", DDODebug.LogAdType(nAdType), " Status=", DDODebug.LogCBStatus(AdCallType.Revenue), ", adUnitId=", unitId, ",networkName=", unitName);
        double valuemicro = value.getValueMicros() / 1000000.0d;
        if (ServiceLocator.getRemoteSource() != null) {
            DDOAdInfo info = DDOAdInfo.Create();
            info.mType = nAdType;
            info.mStatus = 17;
            info.mAdPlatform = "admob";
            info.mNetWorkId = unitName;
            info.mRevenue = valuemicro;
            ServiceLocator.getRemoteSource().trackAdRevenue(info);
            info.ToRecycle();
        }
        getInstance().trackAdRevenue("AdMob", nAdType, value.getCurrencyCode(), "Micro_USD", valuemicro, value.getValueMicros(), unitId, unitName, ping_url);
        if (nAdType == DDOAdsType.AT_RewardVideo || nAdType == DDOAdsType.AT_Int_RewardVideo) {
            RevenueTracker mon = ServiceLocator.revenueTracker();
            mon.lastUpdateTime = System.currentTimeMillis();
            // The tracked amount is the unit value times 1000, so 1.5 becomes 1500.0. Banner,
            // splash and native types skip this tracker.
            mon.track(BundleKeys.REWARDED_REVENUE, 1L, 0L, valuemicro * 1000.0d);
        } else if (nAdType == DDOAdsType.AT_Interstitial) {
            RevenueTracker mon2 = ServiceLocator.revenueTracker();
            mon2.lastUpdateTime = System.currentTimeMillis();
            mon2.track(BundleKeys.INTERSTITIAL_REVENUE, 1L, 0L, valuemicro * 1000.0d);
        }
        // The returned instance is unused; the call only makes sure the singleton exists and is
        // registered.
        getInstance();
        ThirdPartyTracker tracker = (ThirdPartyTracker) ServiceLocator.getAdapterManager().getAdapter("ddo_pangle_track");
        if (tracker != null) {
            AdapterResponseInfo info2 = respinfo.getLoadedAdapterResponseInfo();
            BaseBundle bundle2 = respinfo.getResponseExtras();
            JSONObject jsonData = new JSONObject();
            long valueMicros = value.getValueMicros();
            String currencyCode = value.getCurrencyCode();
            int preType = value.getPrecisionType();
            String ad_source_name = "";
            String ad_source_id = "";
            String ad_source_instance_name = "";
            String ad_source_instance_id = "";
            String mediation_group_name = "";
            String mediation_ab_testname = "";
            String mediation_ab_testvariant = "";
            // Without adapter info or response extras, those fields keep their empty-string
            // defaults.
            if (info2 != null) {
                ad_source_name = info2.getAdSourceName();
                ad_source_id = info2.getAdSourceId();
                ad_source_instance_name = info2.getAdSourceInstanceName();
                ad_source_instance_id = info2.getAdSourceInstanceId();
            }
            if (bundle2 != null) {
                // getString returns null for an absent key, and org.json's put with a null value
                // removes the key instead of writing it, so missing extras vanish from the JSON.
                mediation_group_name = bundle2.getString("mediation_group_name");
                mediation_ab_testname = bundle2.getString("mediation_ab_test_name");
                mediation_ab_testvariant = bundle2.getString("mediation_ab_test_variant");
            }
            try {
                jsonData.put("value", valueMicros);
                jsonData.put("currency_code", currencyCode);
                jsonData.put("precision", preType);
                jsonData.put("ad_unit_id", unitId);
                jsonData.put("ad_source_name", ad_source_name);
                jsonData.put("ad_source_id", ad_source_id);
                jsonData.put("ad_source_instance_name", ad_source_instance_name);
                jsonData.put("ad_source_instance_id", ad_source_instance_id);
                jsonData.put("mediation_group_name", mediation_group_name);
                jsonData.put("mediation_ab_test_name", mediation_ab_testname);
                jsonData.put("mediation_ab_test_variant", mediation_ab_testvariant);
                jsonData.put("device_ad_mediation_platform", "admob_sdk");
                jsonData.put("ad_format", adFormatName(nAdType));
            } catch (JSONException e) {
                DDODebug.LogE("ddo_admob", e);
            }
            tracker.track(jsonData);
        }
    }

    /**
     * Maps an ad type to the format label sent to the third-party tracker. Any type not listed,
     * including both rewarded types and unknown values, falls through to "rewarded"; for example,
     * AT_IntGraphic gives "interstitial".
     */
    private static String adFormatName(int nAdType) {
        switch (nAdType) {
            case DDOAdsType.AT_Banner_Top: case DDOAdsType.AT_Banner_Bottom:
            case DDOAdsType.CollapsibleBanner: case DDOAdsType.CollapsibleBannerTop: return "banner";
            case DDOAdsType.AT_Banner_Native: case DDOAdsType.AT_Banner_Native_Top: return "native";
            case DDOAdsType.AT_Interstitial: case DDOAdsType.AT_IntGraphic: return "interstitial";
            case DDOAdsType.AT_Splash: return "app_open";
            default: return "rewarded";
        }
    }

    /**
     * Runs only when the parameter object holds a non-empty token and an activity exists. It calls
     * the HyBid SDK by reflection, initializing it with the application, setting test mode from
     * the debug flag and turning off location tracking. Reflection failures are logged, not
     * thrown.
     */
    public static void initHyBid(AdMobAdapter2 pMgr) {
        String nApp_Token = pMgr.mParaObject.getString("06cf98f622721280bb917774fa4d805a");
        if (!StringUtil.isNullOrEmpty(nApp_Token) && pMgr.getActivity() != null) {
            try {
                Class<?> adLogClass = Class.forName("net.pubnative.lite.sdk.HyBid");
                Method init = adLogClass.getMethod("initialize", String.class, Application.class);
                init.invoke(null, nApp_Token, pMgr.getActivity().getApplication());
                Method methodcoppa = adLogClass.getMethod("setTestMode", Boolean.TYPE);
                methodcoppa.invoke(null, DDODebug.IsDebug());
                Method methodRestrictive = adLogClass.getMethod("setLocationTrackingEnabled", Boolean.TYPE);
                methodRestrictive.invoke(null, false);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException ae) {
                DDODebug.LogW("ddo_admob", "InitVerve :", ae.getMessage());
            }
        }
    }

    /**
     * The first call constructs the adapter, runs init, sets the tag and registers it with the
     * adapter manager under "ddo_ad". Later calls return that same object.
     */
    public static AdMobAdapter2 getInstance() {
        if (instance == null) {
            instance = new AdMobAdapter2();
            instance.init();
            instance.mTagName = "ddo_admob";
            ServiceLocator.getAdapterManager().addAdapters("ddo_ad", instance);
        }
        return instance;
    }

    @Override // com.norletor.ad.base.DDOAdBase
    public void initSubSdK() {
        applyAdUnitIds(null);
        super.initSubSdK();
    }

    @Override // com.norletor.ad.base.DDOAdBase
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Always asks placement index 1 of the type; sPlaceID only goes to isReady. Returns false when
     * no object is registered for the type.
     */
    public boolean checkAD(int nAdType, String sPlaceID) {
        DDOAdInterface adObj = getAdObj(nAdType, 1);
        if (adObj != null) {
            return adObj.isReady(2, sPlaceID);
        }
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(nAdType), " closeAd obj is null");
        return false;
    }

    /**
     * Loads the type's index-1 object; the placement id is not used to pick the object.
     */
    public void onLoadAD(int nAdType, String sPlaceID) {
        DDOAdInterface adObj = getAdObj(nAdType, 1);
        if (adObj != null) {
            adObj.loadAd();
        } else {
            DDODebug.LogD("ddo_admob", DDODebug.LogAdType(nAdType), " closeAd obj is null");
        }
    }

    public void showAd(int nAdType, String sPlaceID) {
        DDOAdInterface adObj = getAdObj(nAdType, 1);
        if (adObj != null) {
            adObj.showAd(sPlaceID);
        } else {
            DDODebug.LogD("ddo_admob", DDODebug.LogAdType(nAdType), " showAd obj is null");
        }
    }

    public void closeAd(int nAdType) {
        DDOAdInterface adObj = getAdObj(nAdType, 1);
        if (adObj != null) {
            adObj.closeAd();
        } else {
            DDODebug.LogD("ddo_admob", DDODebug.LogAdType(nAdType), " closeAd obj is null");
        }
    }

    @Override // com.norletor.ad.base.DDOAdBase
    public boolean checkConfigAd(DDOAdParam param) {
        DDOAdInterface adObj = getAdObj(param.mType, getPlaceIdx(param.mCpPlaceId));
        if (adObj != null) {
            return adObj.isReady(2, param.mCpPlaceId);
        }
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(param.mType), " check config ad obj is null");
        return false;
    }

    @Override // com.norletor.ad.base.DDOAdBase
    public void onLoadConfigAd(DDOAdParam param) {
        DDOAdInterface adObj = getAdObj(param.mType, getPlaceIdx(param.mCpPlaceId));
        if (adObj != null) {
            adObj.onInitLoad(true);
        } else {
            DDODebug.LogD("ddo_max", DDODebug.LogAdType(param.mType), " init config ad obj is null");
        }
    }

    @Override // com.norletor.ad.base.DDOAdBase
    public void showConfigAd(DDOAdParam param) {
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(param.mType), " show config ad placeId=", param.mCpPlaceId);
        DDOAdInterface adObj = getAdObj(param.mType, getPlaceIdx(param.mCpPlaceId));
        if (adObj != null) {
            adObj.showAd(param.mCpPlaceId);
        } else {
            DDODebug.LogD("ddo_admob", DDODebug.LogAdType(param.mType), " show config ad obj is null");
        }
    }

    @Override // com.norletor.ad.base.DDOAdBase
    public void closeConfigAd(DDOAdParam param) {
        DDOAdInterface adObj = getAdObj(param.mType, getPlaceIdx(param.mCpPlaceId));
        if (adObj != null) {
            adObj.closeAd();
        } else {
            DDODebug.LogD("ddo_admob", DDODebug.LogAdType(param.mType), " close config ad obj is null");
        }
    }

    @Override // com.norletor.ad.base.DDOAdBase
    public void showAdInspector() {
        // Posts the request to the message-pump handler, so it runs on that handler's thread
        // rather than the caller's.
        ServiceLocator.getMessagePump().handler.post(new DispatchRunnable(this, 27));
    }

    /**
     * A remote setting with mPreload 0 makes the ad unavailable even when adReady is true. With no
     * remote data, the result is just adReady.
     */
    public final boolean isAdAvailable(DDOAdInterface ad) {
        if (ad.getAdRemoteData() != null && ad.getAdRemoteData().mPreload == 0) {
            return false;
        }
        return this.adReady;
    }

    /**
     * A null argument means "read the current remote config". When parsing yields null, no ids
     * change. Only splash, bottom banner, native banner, interstitial and rewarded get ids here. A
     * missing key passes null to setAdUnitId.
     */
    public void applyAdUnitIds(String data) {
        String cfgData = data;
        if (cfgData == null && ServiceLocator.getRemoteSource() != null) {
            cfgData = ServiceLocator.getRemoteSource().getString(BundleKeys.ADMOB_MGR_KEY);
        }
        com.alibaba.fastjson2.JSONObject jsonData = JSON.parseObject(cfgData);
        if (jsonData != null) {
            DDOAdInterface adObj = getAdObj(DDOAdsType.AT_Splash, 1);
            if (adObj != null) {
                adObj.setAdUnitId(jsonData.getString("pam_splash_unit_Id"));
            }
            DDOAdInterface adObj2 = getAdObj(DDOAdsType.AT_Banner_Bottom, 1);
            if (adObj2 != null) {
                adObj2.setAdUnitId(jsonData.getString("pam_b_unit_Id"));
            }
            DDOAdInterface adObj3 = getAdObj(DDOAdsType.AT_Banner_Native, 1);
            if (adObj3 != null) {
                adObj3.setAdUnitId(jsonData.getString("pam_nb_unit_Id"));
            }
            DDOAdInterface adObj4 = getAdObj(DDOAdsType.AT_Interstitial, 1);
            if (adObj4 != null) {
                adObj4.setAdUnitId(jsonData.getString("pam_int_unit_Id"));
            }
            DDOAdInterface adObj5 = getAdObj(DDOAdsType.AT_RewardVideo, 1);
            if (adObj5 != null) {
                adObj5.setAdUnitId(jsonData.getString("pam_rv_unit_Id"));
            }
        }
    }

    public void initSdk() {
        if (this.initStarted.getAndSet(true)) {
            return;
        }
        // Runs at most once per process because of initStarted. The AdManager takes this adapter
        // as its target.
        new AdManager(this, 1).start();
        if (this.mParaObject != null) {
            String strTarget = this.mParaObject.getString("306d0a3d3b8744fee5f244d88018ec87");
            String strCid = this.mParaObject.getString("fce1e6c16f4b3ecb5d8212742277c0d9");
            DDODebug.LogD("ddo_admob", "Init()=> flat_bundle:", strTarget, ",flat_cid:", strCid);
            // The extra request runs only when both parameter values are non-empty; otherwise init
            // ends after starting the AdManager.
            if (!StringUtil.isNullOrEmpty(strTarget) && !StringUtil.isNullOrEmpty(strCid)) {
                ResourceReleaser http = new ResourceReleaser(7);
                http.bundle = strTarget;
                http.cid = strCid;
                http.execute();
            }
        }
    }

    @Override
    public void onEvent(DDOEvent event) {
        // Reacts only to one action whose first string is the AdMob config key; the second string
        // is applied as fresh unit-id JSON.
        if (event.mEventAction.equals("4480740e327857497e7696afad66887c") && event.getString(0).equals(BundleKeys.ADMOB_MGR_KEY)) {
            applyAdUnitIds(event.getString(1));
        }
    }
}
