package com.norletor.ad.base;

import android.app.Activity;
import android.os.Handler;

import app.data.db.DispatchHolder;
import app.data.db.TotalStatsLoader;
import app.support.DeviceSettings;
import app.support2.AdStatRecord;
import app.support2.ConnectionAction;
import app.support2.SharedHelper;

import com.moloco.sdk.internal.publisher.CoroutineUtils;
import com.norletor.ad.DDOAdsStatus;
import com.norletor.ad.DDOAdsType;
import com.norletor.ad.data.DDOAdObject;
import com.norletor.ad.data.DDOAdParamUnit;
import com.norletor.ad.data.DDOAdRemoteData;
import com.norletor.room.DDOAppDatabase;
import com.norletor.util.debug.DDODebug;

import config.BundleKeys;

import core.ServiceLocator;

import java.util.List;

/**
 * One ad unit of an ad lib, keyed "type_index" in the lib's ad map. Subclasses load and show it.
 */
public abstract class DDOAdInterface {
    public Activity mActivity;
    public int mType;
    public int mIdx;
    public String mMapKey;
    public String mPlaceId;
    public DDOAdParamUnit mParamAd;
    public DDOAdParamUnit mParamAd2;
    /** 1 when the lib initialises the unit on start. */
    public int AutoInit;
    public int mLoadingTiming;
    public boolean mIsInit;
    public boolean mIsLoaded;
    public DDOAdsStatus mAdStatus = DDOAdsStatus.Ad_None;
    protected DDOAdBase mAdBase;
    protected DDOAdRemoteData mAdRemoteData;

    /**
     * The loaded ads waiting to be shown, oldest first, for units that keep more than one; null
     * for units that hold a single ad.
     */
    public List<Object> mCacheAd;
    /** The ad source that filled the unit's latest ad, for logs and revenue reports. */
    public String mNetworkName = "";
    /** True from the start of a load request until the SDK answers it. */
    public boolean mIsLoading;
    /** The ad unit id set from the remote unit config; null while the config's Value is used. */
    public String mAdUnitId;
    /**
     * The stored totals of this ad type (impressions, clicks, completed videos, revenue), once
     * setUserAdEntity has read them.
     */
    public AdStatRecord mUserAdEntity;
    /** When the unit's latest ad was shown (ms), 0 before the first show; starts the cooldown. */
    public long mLastShowTime;
    /** Failed loads since the last successful one; each one lengthens the retry delay. */
    public int mLoadFailCount;
    /** When the current load request started (ms). */
    public long mLoadStartTime;

    /** The ad base's message actions that load, initialise and check (reload if empty) a unit. */
    private static final String LOAD_ACTION = "49226f3b69898f56ec7e8632557bc284";
    private static final String INIT_ACTION = "453b5b4482b32ff2996f98e1a389a5c0";
    private static final String CHECK_ACTION = "0ac8e1311991bb399594f993509bfa5c";
    /** The longest wait before a load is retried after failures, in ms. */
    private static final long MAX_RETRY_DELAY = 64000L;

    public DDOAdInterface(Activity activity, DDOAdParamUnit param, int type) {
        mActivity = activity;
        mParamAd = param;
        mType = type;
    }

    public abstract void initAd();

    public abstract void loadAd();

    public abstract void showAd(String placeId);

    /**
     * Loads the unit again once it is initialised and holds no ad.
     */
    public void CheckStatus() {
        if (mIsInit && !mIsLoaded) {
            loadAd();
        }
    }

    public void OnAdShowFailed() {
        setAdStatus(DDOAdsStatus.Ad_Failed);
    }

    public void setAdStatus(DDOAdsStatus status) {
        mAdStatus = status;
    }

    public void SetIdx(int idx) {
        mIdx = idx;
    }

    public void SetMapKey(String key) {
        mMapKey = key;
    }

    public void setAdBase(DDOAdBase adBase) {
        mAdBase = adBase;
    }

    public void setAdRemoteData(DDOAdRemoteData data) {
        mAdRemoteData = data;
    }

    public DDOAdRemoteData getAdRemoteData() {
        return mAdRemoteData;
    }

    /**
     * Whether the unit holds an ad it can show now. type tells who asks (1 a show, 2 a check) and
     * name is the placement. Units override it; here an ad counts as ready once one has loaded.
     */
    public boolean isReady(int type, String name) {
        return mIsLoaded;
    }

    /** Whether the unit can show an ad now at its current placement. */
    public boolean isReady() {
        return isReady(1, mPlaceId);
    }

    /** Shows the loaded ad at the current placement. */
    public void showAd() {
        showAd(mPlaceId);
    }

    /** Takes the ad off the screen; full-screen ads close themselves, so only the status changes. */
    public void closeAd() {
        mAdStatus = DDOAdsStatus.Ad_Close;
    }

    /** Gets the unit ready for its next ad after a show: the next load is requested. */
    public void reset() {
        tryLoadAd(0);
    }

    /**
     * Initialises the unit when it is first needed: a unit that is not initialised yet (nor
     * waiting to be) is initialised, and so starts loading, the first time it is checked. Callers
     * may be on any thread, so the work goes through the ad base's messages on the main thread.
     */
    public void onInitLoad() {
        onInitLoad(false);
    }

    /**
     * Same as onInitLoad(); with load set, an initialised unit that holds no ad also loads again.
     */
    public void onInitLoad(boolean load) {
        if (!mIsInit) {
            sendOnce(INIT_ACTION, 0);
        } else if (load) {
            sendOnce(CHECK_ACTION, 0);
        }
    }

    /** Sends the ad base an action for this unit unless one is already waiting. */
    private void sendOnce(String action, long delay) {
        Handler handler = ServiceLocator.getMessagePump().handler;
        if (!handler.hasMessages(mAdBase.getWhatValue(action) + mType)) {
            mAdBase.sendMessageDelayed(mMapKey, action, mType, delay);
        }
    }

    /** The ad unit id to load: the one from the remote unit config, else the config's Value. */
    public String getAdUnitId() {
        if (mAdUnitId != null && !mAdUnitId.isEmpty()) {
            return mAdUnitId;
        }
        return mParamAd.Value;
    }

    /** A null or empty id keeps the current one. */
    public void setAdUnitId(String adUnitId) {
        if (adUnitId != null && !adUnitId.isEmpty()) {
            mAdUnitId = adUnitId;
        }
    }

    /** How many ads the SDK preloader keeps ready for this unit: the configured request count. */
    public int getPreloadCount() {
        return Math.max(1, mParamAd.Requests);
    }

    /**
     * Requests a load after delay ms through the ad base's message loop, which loads the unit only
     * once it is initialised. A negative delay loads at once, even while a load is running. With
     * delay 0 or more the request is skipped while a load is running or already waiting, and after
     * failed loads the wait is at least 2, 4, 8... up to 64 seconds.
     */
    public void tryLoadAd(long delay) {
        if (delay < 0) {
            loadAd();
            return;
        }
        if (mIsLoading) {
            return;
        }
        long wait = delay;
        if (mLoadFailCount > 0) {
            long retry = Math.min(1000L << Math.min(mLoadFailCount, 6), MAX_RETRY_DELAY);
            wait = Math.max(delay, retry);
        }
        sendOnce(LOAD_ACTION, wait);
    }

    /** True while the unit's ad is on the screen. */
    public boolean checkShowEdStatus() {
        return mAdStatus == DDOAdsStatus.Ad_Show;
    }

    /**
     * True while the user is still new for the current placement: less than its remote
     * ProtectionTime has passed since the first launch. Placements without remote rules have none.
     */
    public boolean checkNewUser() {
        DDOAdObject adObject = ServiceLocator.getAdManager().GetAdObject(mPlaceId);
        if (adObject == null || adObject.mAdConfigData == null) {
            return false;
        }
        long sinceFirstLaunch = System.currentTimeMillis() - DeviceSettings.getStoredLong(BundleKeys.KEY_FIRST_LAUNCH_TIME);
        return sinceFirstLaunch < adObject.mAdConfigData.ProtectionTime * 1000L;
    }

    /**
     * True once the unit's cooldown has passed: the current placement's remote CdTime since the
     * unit last showed an ad. Before the first show, or without remote rules, there is none.
     */
    public boolean checkCd() {
        if (mLastShowTime == 0) {
            return true;
        }
        DDOAdObject adObject = ServiceLocator.getAdManager().GetAdObject(mPlaceId);
        if (adObject == null || adObject.mAdConfigData == null) {
            return true;
        }
        return System.currentTimeMillis() - mLastShowTime >= adObject.mAdConfigData.CdTime * 1000L;
    }

    /** Starts the cooldown: the unit has just shown an ad. */
    public void updateCd() {
        mLastShowTime = System.currentTimeMillis();
    }

    /**
     * Reads this ad type's stored totals from the database (adding a record when there is none),
     * so that the unit's impressions, clicks, completed videos and revenue are counted in it.
     */
    public void setUserAdEntity() {
        DispatchHolder db = ServiceLocator.getSettingsDb();
        mUserAdEntity = (AdStatRecord) db.query(new TotalStatsLoader(mType, db));
        if (mUserAdEntity.uid == 0) {
            // Just added: read it back for the uid the database gave it, which updates need.
            mUserAdEntity = (AdStatRecord) db.query(new TotalStatsLoader(mType, db));
        }
    }

    /** Writes the counted totals back to the database. */
    private void saveUserAdEntity() {
        SharedHelper dao = ((DDOAppDatabase) ServiceLocator.getSettingsDb().state).getAdDao();
        CoroutineUtils.runBlocking(dao.payload, false, true, new ConnectionAction(dao, mUserAdEntity, 0));
    }

    /** A load request starts. */
    public void onLoad() {
        mIsLoading = true;
    }

    /** Called right before the SDK is asked for an ad: times the request. */
    public void onLoadBefore() {
        mLoadStartTime = System.currentTimeMillis();
        DDODebug.LogD("ddo_ad", DDODebug.LogAdType(mType), " request ad unit ", getAdUnitId());
    }

    /** The SDK loaded an ad, filled by networkName. */
    public void onAdSdkLoaded(String networkName) {
        mNetworkName = networkName;
        mIsLoaded = true;
        mIsLoading = false;
        mLoadFailCount = 0;
        DDODebug.LogD("ddo_ad", DDODebug.LogAdType(mType), " loaded from ", networkName, " in ms ",
                String.valueOf(System.currentTimeMillis() - mLoadStartTime));
    }

    /** The SDK could not load an ad; the next retry waits longer. */
    public void onAdSdkLoadFailed(String code, String message) {
        mIsLoading = false;
        mLoadFailCount++;
        DDODebug.LogD("ddo_ad", DDODebug.LogAdType(mType), " load failed, code ", code, ", ", message);
    }

    /** The user clicked the ad. */
    public void onAdSdkClick(String networkName) {
        DDODebug.LogD("ddo_ad", DDODebug.LogAdType(mType), " click at ", mPlaceId, " from ", networkName);
        if (mUserAdEntity != null) {
            mUserAdEntity.clickNum++;
            saveUserAdEntity();
        }
    }

    /**
     * The ad's content was closed. A full-screen ad is over then; a banner stays on the screen
     * when only its click-through content closes, so its status stays as it is.
     */
    public void onAdSdkClose(String networkName) {
        DDODebug.LogD("ddo_ad", DDODebug.LogAdType(mType), " closed at ", mPlaceId, " from ", networkName);
        if (!isBannerType()) {
            mAdStatus = DDOAdsStatus.Ad_Close;
        }
    }

    /** Same as onAdSdkClose; rewarded tells whether the user earned the reward. */
    public void onAdSdkClose(String networkName, boolean rewarded) {
        DDODebug.LogD("ddo_ad", DDODebug.LogAdType(mType), " rewarded ", String.valueOf(rewarded));
        onAdSdkClose(networkName);
    }

    /** The ad made an impression; revenue is its value when the SDK tells it (else 0). */
    public void onAdSdkImpression(String networkName, double revenue) {
        DDODebug.LogD("ddo_ad", DDODebug.LogAdType(mType), " impression at ", mPlaceId, " from ", networkName);
        if (mUserAdEntity != null) {
            mUserAdEntity.impressionNum++;
            saveUserAdEntity();
        }
    }

    /** The ad could not be shown; the unit no longer counts as showing. */
    public void onSdkImpressionFailed(String networkName, String code, String message) {
        DDODebug.LogD("ddo_ad", DDODebug.LogAdType(mType), " show failed from ", networkName, ", code ", code, ", ", message);
        mAdStatus = DDOAdsStatus.Ad_Failed;
    }

    /** The ad earned revenue (in currency units, not micros). */
    public void onAdSdkRevenue(String networkName, double revenue) {
        if (mUserAdEntity != null) {
            mUserAdEntity.lastRevenue = revenue;
            mUserAdEntity.revenue += revenue;
            saveUserAdEntity();
        }
    }

    /** The user earned the reward of a rewarded ad. */
    public void onAdSdkRewarded(String networkName) {
        DDODebug.LogD("ddo_ad", DDODebug.LogAdType(mType), " reward earned at ", mPlaceId, " from ", networkName);
        if (mUserAdEntity != null) {
            mUserAdEntity.videoCompleteNum++;
            saveUserAdEntity();
        }
    }

    /** The game asked to show the unit at mPlaceId. */
    public void onAdShow() {
        DDODebug.LogD("ddo_ad", DDODebug.LogAdType(mType), " show requested at ", mPlaceId);
    }

    /** The unit has an ad and shows it now. */
    public void onAdShowReady() {
        DDODebug.LogD("ddo_ad", DDODebug.LogAdType(mType), " showing at ", mPlaceId);
    }

    /** The game closed the unit's ad (banners and native banners). */
    public void onAdClose() {
        DDODebug.LogD("ddo_ad", DDODebug.LogAdType(mType), " closed by the game at ", mPlaceId);
    }

    /** Banners and native banners stay on the screen until the game closes them. */
    private boolean isBannerType() {
        return mType == DDOAdsType.AT_Banner_Top || mType == DDOAdsType.AT_Banner_Bottom
                || mType == DDOAdsType.CollapsibleBanner || mType == DDOAdsType.CollapsibleBannerTop
                || mType == DDOAdsType.AT_Banner_Native || mType == DDOAdsType.AT_Banner_Native_Top;
    }

    /** The ad source a paid event's revenue is counted for. */
    public static String getRevenueSource(DDOAdInterface ad) {
        return ad.mNetworkName;
    }

    /** The network name a paid event is reported with. */
    public static String getReportTag(DDOAdInterface ad) {
        return ad.mNetworkName;
    }

    /** The placement a paid event is reported for. */
    public static String getReportExtra(DDOAdInterface ad) {
        return ad.mPlaceId;
    }

    /** The ad source named in a paid event's log line. */
    public static String getLogInfo(DDOAdInterface ad) {
        return ad.mNetworkName;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
