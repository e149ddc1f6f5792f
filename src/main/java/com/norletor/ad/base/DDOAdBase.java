/*
 * Builds a pool of ad unit objects from a JSON parameter block, stores them in mAdMap under
 * "type_index" keys, and drives their init, load and status steps through delayed messages on a
 * shared handler. setParaObject must run before creatorAd, which fills the map. initSubSdK then
 * schedules delayed init messages, and myHandleMessage routes each message back to the unit named
 * in its bundle, returning the bundle to a small shared pool. Lifecycle callbacks fan out to every
 * unit in the map. Scenes asked for before their unit exists are remembered and replayed once by
 * initNewObjEnd.
 */
package com.norletor.ad.base;

import app.support.DeviceSettings;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import config.BundleKeys;

import app.support.ActivityStack;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.norletor.ad.DDOAdListener;
import com.norletor.ad.DDOAdsStatus;
import com.norletor.ad.data.DDOAdInfo;
import com.norletor.ad.data.DDOAdParamUnit;
import com.norletor.ad.data.DDOAdRevenueData;
import com.norletor.ad.data.DDOAdSceneParam;
import com.norletor.util.debug.DDODebug;

import app.event.dispatch.EventTrack;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

import core.ServiceLocator;

import tracker.ThirdPartyTracker;

public class DDOAdBase extends DDOAdSimpleBase {

    /**
     * Set by initNewObjEnd; after that, addFirstShowScene records nothing more.
     */
    private boolean isNewObjEnd = false;
    protected boolean mIsDebug = false;
    protected String mTagName = "ddo_ad";
    protected DDOAdListener mListener;
    protected boolean mIsLowEndDevice = false;
    protected boolean mIsAmazon = false;

    /**
     * Keyed by getAdKey, so type 3 index 1 is "3_1". It is created only in init, and the lifecycle
     * methods iterate it without a null check, so init must run before them.
     */
    protected Map<String, DDOAdInterface> mAdMap;

    // 首调对象
    protected Map<String, String> mFirstShowScene;

    public boolean isShowAds() {
        return false;
    }

    public boolean isAmazon() {
        return mIsAmazon;
    }

    @Override
    public void init() {
        // The guard lets initActivity call init again without replacing a map that is already
        // filled.
        if (isInit) {
            return;
        }
        isInit = true;

        mAdMap = new HashMap<>();
        mFirstShowScene = new HashMap<String, String>();
    }

    @Override
    public void initActivity() {
        init();
        // 提前把资源加载了
        ServiceLocator.getAdManager().setAdSceneData();

        if (DDODebug.IsDebug()) {
            DDODebug.LogD(mTagName, "Init()=> admob id:", DeviceSettings.getMetaData("com.google.android.gms.ads.APPLICATION_ID"));
        }
    }

    public boolean isInterstitial() {
        return false;
    }

    public void setListener(DDOAdListener listener) {
        mListener = listener;
    }

    public DDOAdListener getListener() {
        return mListener;
    }

    public String getTagName() {
        return mTagName;
    }

    @Override
    public void onDestroy() {
        // Each non-null unit is destroyed before the map is cleared, so no unit is dropped while
        // still holding resources; the superclass teardown runs last.
        for (Map.Entry<String, DDOAdInterface> entry : mAdMap.entrySet()) {
            DDOAdInterface ad = entry.getValue();
            if(ad != null){
                ad.onDestroy();
            }
        }
        mAdMap.clear();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        for (Map.Entry<String, DDOAdInterface> entry : mAdMap.entrySet()) {
            DDOAdInterface ad = entry.getValue();
            if(ad != null){
                ad.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        for (Map.Entry<String, DDOAdInterface> entry : mAdMap.entrySet()) {
            DDOAdInterface ad = entry.getValue();
            if(ad != null){
                ad.onPause();
            }
        }
    }

    @Override
    public void onStop() {
        for (Map.Entry<String, DDOAdInterface> entry : mAdMap.entrySet()) {
            DDOAdInterface ad = entry.getValue();
            if(ad != null){
                ad.onStop();
            }
        }
    }

    public void initMain() {

    }

    public void init(Activity activity, boolean isDebug) {

    }

    public void initAd(Activity activity) {

    }

    public boolean getIsLowEndDevice() {
        return mIsLowEndDevice;
    }

    public void showAdInspector() {

    }

    /**
     * Returns an empty string until setParaObject has found a block; after that, a missing field
     * gives whatever getString returns for an absent key.
     */
    public String getAppId() {
        if (mParaObject == null) {
            return "";
        }
        return mParaObject.getString("544d0885d61b0b8242ad8edcc08955b8");
    }

    public String getAppKey() {
        if (mParaObject == null) {
            return "";
        }
        return mParaObject.getString("8814dbf93d9f8de3b39e70f3fda32957");
    }

    public String getApplovinSdkKeyHere() {
        String applovinSdkKeyId = "";
        if (mParaObject != null) {
            applovinSdkKeyId = mParaObject.getString("9ffff39f3d42459e1a8b465d29ffbb6f");
        }
        return applovinSdkKeyId;
    }

    /**
     * The lookup replaces mParaObject only when the global config exists. If the config is
     * missing, any earlier value is kept, and the second check logs only when the field is still
     * null.
     */
    public void setParaObject(String key) {
        if (ServiceLocator.getConfig().getConfig() != null) {
            mParaObject = ServiceLocator.getConfig().getConfig().getJSONObject(key);
        } else {
            DDODebug.LogE(mTagName, "Init()=> para object is null");
        }
        if (mParaObject == null) {
            DDODebug.LogE(mTagName, new Exception("set para object in null"));
        }
    }

    // 调用子SDK
    public void initSubSdK() {
        DDODebug.LogD(mTagName, "InitSubSdK()=> Start the initial scene SDK.");

        // A unit is scheduled for init in two cases: AutoInit is 0 and the ad manager holds a load
        // parameter for its key, or AutoInit is 1. Any other AutoInit value leaves the unit
        // waiting for an outside call. With Delay 3 the message fires after 3000 ms.
        for (Map.Entry<String, DDOAdInterface> entry : mAdMap.entrySet()) {
            String key = entry.getKey();
            DDOAdInterface ad = entry.getValue();

            // 被控制了
            if (ServiceLocator.getAdManager().getLoadAdParam(key) != null && ad.AutoInit == 0) {
                // 按配置的延时秒数后再初始化。
                sendMessageDelayed(key, "453b5b4482b32ff2996f98e1a389a5c0", ad.mType,
                        (long) ad.mParamAd.Delay * 1000L);
                // Consuming the load parameter means it releases only one delayed init for this
                // key.
                ServiceLocator.getAdManager().deleLoadAdParam(key);
                continue;
            }

            if (ad.AutoInit == 1) {
                sendMessageDelayed(key, "453b5b4482b32ff2996f98e1a389a5c0", ad.mType,
                        (long) ad.mParamAd.Delay * 1000L);
            }
        }

        if (ServiceLocator.getDeviceManager().isGoodDevice()) {
            // 暂无处理
        }

        if (DDODebug.IsDebug()) {
            // 暂无处理
        }
    }

    // 创建广告对象.
    public <T extends DDOAdInterface> void creatorAd(String pIdx, Class<T> T, int AdType, DDOAdBase adbase) {
        // An empty secondary index means no parallel secondary parameter list is read.
        creatorAd(pIdx, "", T, AdType, adbase);
    }

    // 创建广告对象
    public <T extends DDOAdInterface> void creatorAd(String pIdx, String oIdx, Class<T> T, int AdType, DDOAdBase adbase) {
        try {

            if (mParaObject == null) {
                DDODebug.LogE(mTagName, new Exception("CreatorAd  mParaObject id is null"));
                return;
            }

            // p1 holds the primary unit list. p2 is an optional second block whose list is matched
            // to the primary list by position.
            JSONObject p1 = mParaObject.getJSONObject(pIdx);
            JSONObject p2 = null;
            JSONArray paramArray2 = null;

            if (!oIdx.isEmpty()) {
                p2 = mParaObject.getJSONObject(oIdx);

                // 多重保险
                if (p2 != null) {
                    paramArray2 = p2.getJSONArray(BundleKeys.UNIT_LIST_KEY);
                }
            }

            if (p1 != null) {
                JSONArray paramArray = p1.getJSONArray(BundleKeys.UNIT_LIST_KEY);
                // Each list entry becomes one unit through the (Activity, DDOAdParamUnit, int)
                // constructor. If a class lacks it, the exception is caught and logged, and the
                // remaining entries are skipped.
                for (int i = 0; i < paramArray.size(); i++) {
                    DDOAdParamUnit param = paramArray.getObject(i, DDOAdParamUnit.class);
                    DDOAdInterface info = T.getConstructor(Activity.class,
                            DDOAdParamUnit.class, int.class).newInstance(getActivity(), param,
                            AdType);

                    // Indices start at 1, so the first entry of type 3 gets key "3_1". Creating
                    // the same type twice overwrites the earlier entries with the same keys.
                    info.SetIdx(i + 1);

                    // AutoInit and loading timing are block-level values, copied into every unit
                    // of the list; the timing is set only when present.
                    info.AutoInit = p1.getInteger(BundleKeys.AUTO_INIT_KEY);

                    if (p1.getInteger(BundleKeys.LOADING_TIMING_KEY) != null) {
                        info.mLoadingTiming = p1.getInteger(BundleKeys.LOADING_TIMING_KEY);
                    }

                    info.setAdBase(adbase);

                    String key = getAdKey(AdType, info.mIdx);
                    info.SetMapKey(key);

                    mAdMap.put(key, info);

                    // The secondary unit is attached only when the second list has an entry at the
                    // same position. Extra primary entries get none.
                    if (p2 != null && paramArray2 != null && i < paramArray2.size()) {
                        info.mParamAd2 = paramArray2.getObject(i, DDOAdParamUnit.class);
                    }
                    DDODebug.LogD(mTagName, "CreatorAd()=> ", DDODebug.LogAdType(info.mType), ": value:", param.Value, ": otherValue:", param.OtherValue);
                }

            } else {
                DDODebug.LogW(mTagName, "CreatorAd()=> ", DDODebug.LogAdType(AdType), " is not creator, param id is null");
            }
        } catch (Exception e) {
            DDODebug.LogE(mTagName, e);
        }
    }

    /**
     * An unknown scene is logged and gives an empty placement value.
     */
    public String getPlaceScene(String scene) {
        DDOAdSceneParam szParam = ServiceLocator.getAdManager().getParamIdx(scene);
        if (szParam == null) {
            DDODebug.LogE(mTagName, "GetPlaceScene()=> scene id " + scene + " is null");
            return "";
        }
        return szParam.Value;
    }

    /**
     * Both a null scene and an unknown scene fall back to 1, the index of the first unit of a
     * type.
     */
    public int getPlaceIdx(String scene) {
        if (scene == null) {
            return 1;
        }
        DDOAdSceneParam szParam = ServiceLocator.getAdManager().getParamIdx(scene);
        // special no place.
        if (szParam == null) {
            DDODebug.LogW(mTagName, "GetPlaceIdx()=> DDOAdBase GetPlaceIdx scene id ", scene, " is null , return default 1");
            return 1;
        } else {
            return szParam.Idx;
        }
    }

    public void changeScene(DDOAdInterface ad) {
        // A type 8 unit that has not loaded hands its placement to unit "2_1" if that one has
        // loaded. It is marked closed so it is not shown as well.
        if (ad != null && ad.mType == 8 && !ad.mIsLoaded) {
            DDOAdInterface adobj = getAdObj(2, 1);
            if (adobj != null && adobj.mIsLoaded) {
                ad.mAdStatus = DDOAdsStatus.Ad_Close;
                DDODebug.LogW(mTagName, "ChangeScene()=> Banner_Native change Banner_Bottom");
                adobj.showAd(ad.mPlaceId);
            }
        }
    }

    /**
     * For example, type 8 index 1 gives "8_1".
     */
    public String getAdKey(int pId, int idx) {
        return pId + "_" + idx;
    }

    public void addFirstShowScene(String key, String scene) {
        // Only the first scene per key is kept, and nothing is recorded once initNewObjEnd has run
        // or the map has been dropped.
        if (isNewObjEnd) {
            return;
        }
        if (mFirstShowScene == null) {
            return;
        }
        if (mFirstShowScene.containsKey(key)) {
            return;
        }
        DDODebug.LogD(mTagName, "AddFirstShowScene()=> ", key, scene);
        mFirstShowScene.put(key, scene);
    }

    /**
     * Replays the remembered scene for "8_1"; only if that did not show does it try "2_1". The map
     * is then discarded, so later replays and recordings do nothing.
     */
    public void initNewObjEnd() {
        isNewObjEnd = true;
        if (!checkFirstAdInterface("8_1")) {
            checkFirstAdInterface("2_1");
        }

        if (mFirstShowScene != null) {
            mFirstShowScene.clear();
            mFirstShowScene = null;
        }
    }

    // 查询用哪个广告对象.
    public DDOAdInterface getAdObj(int pId, int idx) {
        return getAdObj(pId, idx, true);
    }

    /**
     * Fallbacks when isMost is set: 16 and 8 go to "2_1", 17 to "1_1", 14 to "3_1". The fallback
     * types have no fallback of their own, so the search goes at most one step; getAdObj(16, 2)
     * with no "16_2" returns "2_1" or null.
     */
    public DDOAdInterface getAdObj(int pId, int idx, boolean isMost) {
        DDOAdInterface ad = getAdObj(getAdKey(pId, idx));
        if (ad == null && isMost) {
            if (pId == 16) {
                DDODebug.LogD(mTagName, "GetAdObj()=>", DDODebug.LogAdType(pId), " to Banner_Bottom");
                ad = getAdObj(2, 1);
            } else if (pId == 17) {
                DDODebug.LogD(mTagName, "GetAdObj()=>", DDODebug.LogAdType(pId), " to Banner_Bottom");
                ad = getAdObj(1, 1);
            } else if (pId == 8) {
                DDODebug.LogD(mTagName, "GetAdObj()=>", DDODebug.LogAdType(pId), " to Banner_Bottom");
                ad = getAdObj(2, 1);
            } else if (pId == 14) {
                DDODebug.LogD(mTagName, "GetAdObj()=>", DDODebug.LogAdType(pId), " to Interstitial");
                ad = getAdObj(3, 1);
            }
        }
        return ad;
    }

    /**
     * The missing key's scene is recorded before the fallback is tried. Only types 8 and 14 fall
     * back, and the recursive call also records the scene under the fallback key if that unit is
     * missing too.
     */
    public DDOAdInterface getAdObj(int pId, int idx, String scene) {
        String key = getAdKey(pId, idx);
        DDOAdInterface ad = getAdObj(key);
        if (ad == null) {
            addFirstShowScene(key, scene);
        }
        if (ad == null && pId == 8) {
            ad = getAdObj(2, 1, scene);
        } else if (ad == null && pId == 14) {
            ad = getAdObj(3, 1, scene);
        }
        return ad;
    }

    public DDOAdInterface getAdObj(String key) {
        // Returns null before init has created the map, as well as for unknown keys.
        if (mAdMap == null || !mAdMap.containsKey(key)) {
            return null;
        }

        return mAdMap.get(key);
    }

    private boolean checkFirstAdInterface(String key) {
        if (mFirstShowScene == null) {
            return false;
        }

        DDOAdInterface ad = getAdObj(key);
        // The replay happens only while the unit is still in Ad_None and a scene was recorded for
        // it, so a unit already acted on is not shown twice.
        if (ad != null && ad.mAdStatus == DDOAdsStatus.Ad_None && mFirstShowScene.containsKey(key)) {
            ad.showAd(mFirstShowScene.get(key));
            return true;
        }
        return false;
    }

    // 获取广告池
    public Map<String, DDOAdInterface> getAdMap() {
        return mAdMap;
    }

    /**
     * Failure is reported to the listener of the adapter registered under "ddo_ad" as a reward
     * callback with status 2. The info object goes back to its pool right after the call, so the
     * listener must not keep it.
     */
    public void OnFailed(int adtype, String placeid) {
        DDOAdBase adBase = ServiceLocator.getAdapterManager().getAdapter("ddo_ad");
        if (adBase != null && adBase.getListener() != null) {
            DDOAdInfo failedAdInfo = DDOAdInfo.Create();
            failedAdInfo.mType = adtype;
            failedAdInfo.mStatus = 2;
            failedAdInfo.mPlaceId = placeid;

            adBase.getListener().onVideoAdReward(failedAdInfo);

            DDOAdInfo.Recycle(failedAdInfo);
        }
    }

    /*** 消息  ***/
    public void removeMessages(String actionName, int mType) {
        // The what code is the action base plus the ad type, for example 191000 + 3 = 191003. It
        // carries no unit index, so this removes pending messages of that action for every unit of
        // the type.
        int what = getWhatValue(actionName) + mType;
        Handler mH = ServiceLocator.getMessagePump().handler;
        if (mH != null) {
            mH.removeMessages(what);
        }
    }

    public void sendMessageDelayed(int what, long delay) {
        ServiceLocator.getMessagePump().createMessage(what, delay);
    }

    public void sendMessageDelayed(String mapKey, String actionName, int mType, long delay) {
        // 优先从 Bundle 池里取
        Bundle msg = null;
        // The bundle pool is shared with myHandleMessage, so pops and pushes lock on the same
        // stack.
        Stack pool = ActivityStack.bundlePool;
        synchronized (pool) {
            if (!pool.isEmpty()) {
                msg = (Bundle) pool.pop();
            }
        }
        if (msg == null) {
            msg = new Bundle();
        }
        msg.putString(BundleKeys.MAP_KEY, mapKey);
        msg.putString(BundleKeys.ACTION_KEY, actionName);
        // The type is stored for reference; the handler path reads only the action and map keys.
        msg.putInt("Type", mType);

        sendMessageDelayed(msg, mType, delay);
    }

    /**
     * A bundle without an action key is logged and not sent. With no handler, the message is not
     * sent either.
     */
    public void sendMessageDelayed(Bundle data, int mType, long delay) {
        if (data != null) {
            Message msg = Message.obtain();
            String actionName = data.getString(BundleKeys.ACTION_KEY);
            if (actionName != null) {
                int what = getWhatValue(actionName) + mType;
                msg.what = what;
                msg.setData(data);

                Handler mH = ServiceLocator.getMessagePump().handler;
                if (mH != null) {
                    mH.sendMessageDelayed(msg, delay);
                }
            } else {
                DDODebug.LogE("ddo_ad", new Exception("SendMessageDelayed actionName is null"));
            }

        }
    }

    /**
     * Each action base is 1000 apart, and unknown actions get 190000. Type values below 1000
     * therefore keep codes for different actions apart.
     */
    public int getWhatValue(String actionName) {
        int what = 0;
        switch (actionName) {
            case "0ac8e1311991bb399594f993509bfa5c" -> what = 194000;
            case "8d25291e0020743be0ca18fb9ed6be3c" -> what = 195000;
            case "be4a633ab5ec1cf18ede0998144ab02e" -> what = 193000;
            case "453b5b4482b32ff2996f98e1a389a5c0" -> what = 191000;
            case "49226f3b69898f56ec7e8632557bc284" -> what = 192000;
            default -> what = 190000;
        }
        return what;
    }

    @Override
    public void myHandleMessage(Message msg) {
        Bundle data = msg.getData();
        if (data != null) {
            // Message.getData returns an empty bundle when none was set, so a bare 8003 message
            // still reaches initMain.
            if (msg.what == 8003) {
                initMain();
            } else {
                String actionName = data.getString(BundleKeys.ACTION_KEY);
                // 为了需要调用子类的方法。
                DDOAdInterface ad = getAdObj(data.getString(BundleKeys.MAP_KEY));
                if (ad != null) {
                    if (actionName != null) {
                        switch (actionName) {
                            case "0ac8e1311991bb399594f993509bfa5c" -> ad.CheckStatus();
                            case "8d25291e0020743be0ca18fb9ed6be3c" -> ad.OnAdShowFailed();
                            case "be4a633ab5ec1cf18ede0998144ab02e" -> ad.setAdStatus(DDOAdsStatus.Ad_None);
                            case "453b5b4482b32ff2996f98e1a389a5c0" -> ad.initAd();
                            case "49226f3b69898f56ec7e8632557bc284" -> {
                                // Loading waits for the unit's own init; a load message that
                                // arrives early is only logged, not retried.
                                if (ad.mIsInit) {
                                    ad.loadAd();
                                } else {
                                    DDODebug.LogE("ddo_ad", new Exception(ad.mMapKey + " Not initialized yet"));
                                }
                            }
                        }
                    }
                }
            }
            // 清空后放回 Bundle 池，池里最多留 5 个。
            data.clear();
            Stack pool = ActivityStack.bundlePool;
            synchronized (pool) {
                if (pool.size() < 5) {
                    pool.push(data);
                }
            }
        }
    }

    // 首次唤醒app
    public void enterForeground() {
    }

    // 获取singular收益
    public void trackAdRevenue(String adPlatform, int adType, String currency, String currency_micro, double revenue,
                               long revenue_micro, String adUnitId, String networkName, String adPlaceId) {
        DDOAdRevenueData adRevenueData = DDOAdRevenueData.Create();
        adRevenueData.eventType = "AdRevenue";
        adRevenueData.adPlatform = adPlatform;
        adRevenueData.currency = currency;
        adRevenueData.currency_micro = currency_micro;
        adRevenueData.revenue = revenue;
        adRevenueData.revenue_micro = revenue_micro;
        adRevenueData.adUnitId = adUnitId;
        // Any type not listed leaves adFormat unset on the pooled record.
        switch (adType) {
            case 2, 1 -> adRevenueData.adFormat = "Banner";
            case 3 -> adRevenueData.adFormat = "Interstitial";
            case 7 -> adRevenueData.adFormat = "App Open";
            case 4 -> adRevenueData.adFormat = "Rewarded";
            case 8, 5 -> adRevenueData.adFormat = "Native";
        }
        DDODebug.LogD(mTagName, "trackAdRevenue = ", DDODebug.LogStr(adRevenueData));
        adRevenueData.mAdPlaceId = adPlaceId;
        adRevenueData.networkName = networkName;
        // The tracker adapter is looked up by name, and the revenue step is skipped when it is not
        // registered.
        ConcurrentHashMap modules = ServiceLocator.getAdapterManager().adapters;
        ThirdPartyTracker mTracker = null;
        if (modules.containsKey("ddo_singular")) {
            mTracker = (ThirdPartyTracker) modules.get("ddo_singular");
        }
        if (mTracker != null) {
            mTracker.trackAdRevenue(adRevenueData);
        }

        //新平台的
        ServiceLocator.eventDispatcher().post(EventTrack.OppoTrackMgr, "0cdc39fdffe3dcbbf4b0145fdb36d51a", adRevenueData);

        // The record goes back to its pool right after both consumers have been called, so neither
        // should keep a reference to it.
        adRevenueData.Recycle();
    }
}
