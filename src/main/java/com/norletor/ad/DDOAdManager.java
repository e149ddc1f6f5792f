/*
 * Routes ad check, show, close and load requests to adapters obtained from ServiceLocator, and
 * gates them with rules set per placement by remote config. AddAdObject fills two maps from JSON:
 * one keyed by placement id and one keyed by "adType_adIdx". checkAdStatus reads the first map to
 * apply an on/off status, a show cap, a protection period counted from first launch and a
 * cooldown. After each successful show, noteAdData updates the count and last-show time. Check and
 * show calls first pass through checkCanReplaceAdType, which may swap between paired banner or
 * interstitial types. checkAdStatus sets the shared isRemoteAd flag, which its callers read right
 * after it returns.
 */
package com.norletor.ad;

import app.callbacks.IntStringCallback;
import app.support.DeviceSettings;
import config.BundleKeys;
import keys.KeyTable;
import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.norletor.ad.base.DDOAdBase;
import com.norletor.ad.base.DDOAdInterface;
import com.norletor.ad.base.DDOAdSimpleBase;
import com.norletor.ad.data.DDOAdCondition;
import com.norletor.ad.data.DDOAdConfigData;
import com.norletor.ad.data.DDOAdInfo;
import com.norletor.ad.data.DDOAdObject;
import com.norletor.ad.data.DDOAdParam;
import com.norletor.ad.data.DDOAdRemoteData;
import com.norletor.ad.data.DDOAdSceneParam;
import com.norletor.util.DDOBundle;
import com.norletor.util.debug.DDODebug;
import com.moloco.sdk.internal.ortb.g_2;
import com.moloco.sdk.internal.publisher.j0_2;
import app.event.dispatch.EventTrack;
import core.ServiceLocator;
import cache.ParamCache;
import sdk.BaseSdk;

import android.app.Activity;
import android.content.SharedPreferences;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DDOAdManager {
    /**
     * Scene parameters keyed by config key name. The map is created lazily by setAdSceneData or
     * putSceneMap and stays null until one of them runs; getParamIdx logs that case.
     */
    protected  Map<String, DDOAdSceneParam> mSceneMap;
    /**
     * Remote config per placement id, filled by AddAdObject. When this map is empty, checkRemoteAd
     * and checkCanReplaceAdType return early. A placement missing here is treated as non-remote by
     * checkAdStatus.
     */
    private final Map<String, DDOAdObject> mRemoteConfigAdObjectHandlers = new HashMap<String, DDOAdObject>() {};
    /**
     * Holds the same DDOAdObject instances keyed "adType_adIdx". Only the first placement added
     * for a key is kept; later ones with the same key are ignored.
     */
    private final Map<String, DDOAdObject> mAdObjectGroupHandlers = new HashMap<String, DDOAdObject>() {};
    /**
     * Cached adapter resolved lazily by getAdBase. It stays null until the adapter registry
     * returns one, so every caller checks it for null.
     */
    DDOAdBase mAdBase;

    /**
     * 检查广告能否展示
     */
    public boolean onCheckConfigAd(DDOAdParam param) {
        //打包channel检测
        if (DeviceSettings.appInfo == null) DeviceSettings.loadApplicationInfo();
        String channel = ServiceLocator.getConfig().getParam(KeyTable.getKey(23));
        // When the configured channel value equals DeviceSettings.umengChannel, the check passes
        // without consulting remote rules or the adapter.
        if (DeviceSettings.umengChannel.equals(channel)) {
            return true;
        }
        // The type may be swapped in place here, so the caller's param object can come back with a
        // different mType.
        param = checkCanReplaceAdType(param);

        if (getAdBase() != null) {
            // checkAdStatus returns false both for a remote placement that failed its rules and
            // for a placement with no remote entry; only isRemoteAd tells them apart. The first is
            // refused, while the second still goes to the adapter.
            if (checkAdStatus(param)) {
                return getAdBase().checkConfigAd(param);
            } else {
                if (isRemoteAd) DDODebug.LogD("Ad not filling well！" + param.mCpPlaceId);
                else {
                    return getAdBase().checkConfigAd(param);
                }
            }
        }
        // Reached when no adapter exists or when a remote placement failed its rules.
        return false;
    }

    // 检查远程广告配置
    private boolean isRemoteAd = false;

    /**
     * Applies the remote rules in this order: closed status, show cap, protection period,
     * cooldown. It returns true only when all of them pass. A missing entry, a null entry, or a
     * call still inside the protection period all return false.
     */
    private boolean checkAdStatus(DDOAdParam configData) {
        isRemoteAd = false;
        if(mRemoteConfigAdObjectHandlers.containsKey(configData.mCpPlaceId)){
            //远程配置判断
            isRemoteAd = true;
            DDOAdObject adObject = mRemoteConfigAdObjectHandlers.get(configData.mCpPlaceId);
            if (adObject != null) {
                // Milliseconds since the stored first-launch time, compared with ProtectionTime
                // given in seconds. Example: ProtectionTime 60 with first launch 45000 ms ago
                // gives 45000 < 60000, so the cooldown branch is skipped and the method returns
                // false at its end.
                long adTimer = System.currentTimeMillis() - DeviceSettings.getStoredLong(BundleKeys.KEY_FIRST_LAUNCH_TIME);
                //广告已关闭
                if (adObject.mAdConfigData.Status == 0) {
                    String msg = "checkAdStatus Ads is closed！ " + adObject.mAdConfigData.toString();
                    DDODebug.LogD("ddo_ad", msg);
                    // Each refusal is both logged and posted as an event carrying the message
                    // text.
                    ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "d682bd7b771893ac9998859f639ed4a7", msg);
                    return false;
                }
                //展示次数上限
                if (adObject.mCount >= adObject.mAdConfigData.Total && adObject.mAdConfigData.Total != 9999) {
                    String msg = "checkAdStatus Ads have been shown! target =" + adObject.mAdConfigData.Total + "; curCount=" + adObject.mCount;
                    ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "d682bd7b771893ac9998859f639ed4a7", msg);
                    DDODebug.LogD(msg);
                    return false;
                }

                //保护期
                if (adTimer >= adObject.mAdConfigData.ProtectionTime * 1000L) {
                    // mLastTime stays 0 until noteAdData records a show of a type that starts a
                    // cooldown, so the first such show skips the cooldown.
                    if (adObject.mLastTime == 0) return true;
                    //CD时间
                    long curTime = System.currentTimeMillis() - adObject.mLastTime;
                    // CdTime is in seconds. Example: CdTime 30 with the last show 20000 ms ago
                    // gives 20000 < 30000, so it is refused; from 30000 ms on it passes.
                    if (curTime >= adObject.mAdConfigData.CdTime * 1000L) {
                        return true;
                    } else {
                        String msg = "checkAdStatus Ad cd! targetCd =" + adObject.mAdConfigData.CdTime + "; curTime=" + curTime;
                        ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "d682bd7b771893ac9998859f639ed4a7", msg);
                        DDODebug.LogD(msg);
                        return false;
                    }
                }
            }
        }else {
            // A placement without remote config is only logged as a warning. isRemoteAd stays
            // false, so callers fall back to the adapter.
            DDODebug.LogW("ddo_ad", DDODebug.LogAdType(configData.mType), " checkAdStatus RemoteConfig Ads is null！placeId:" + configData.mCpPlaceId);
        }
        return false;
    }

    /**
     * Maps a DDOAdsType constant to a short name; AT_Banner_Bottom becomes plain "banner". Unknown
     * codes come back as their decimal string, so 15 gives "15".
     */
    public static String getAdTypeName(int adType) {
        return switch (adType) {
            case DDOAdsType.AT_Banner_Top -> "bannerTop";
            case DDOAdsType.AT_Banner_Bottom -> "banner";
            case DDOAdsType.CollapsibleBanner -> "collapsibleBanner";
            case DDOAdsType.CollapsibleBannerTop -> "collapsibleBannerTop";
            case DDOAdsType.AT_Native -> "native";
            case DDOAdsType.AT_Interstitial -> "int";
            case DDOAdsType.AT_RewardVideo -> "reward";
            case DDOAdsType.AT_FullScreenVideo -> "fullScreen";
            case DDOAdsType.AT_Splash -> "splash";
            case DDOAdsType.AT_Banner_Native -> "bannerNative";
            case DDOAdsType.AT_Banner_Native_Top -> "bannerNativeTop";
            case DDOAdsType.PicIcon -> "pic-icon";
            case DDOAdsType.FolderIcon -> "folder-icon";
            case DDOAdsType.GifIcon -> "gif-icon";
            case DDOAdsType.AudioIcon -> "audio-icon";
            case DDOAdsType.RewardedIcon -> "rewarded-icon";
            case DDOAdsType.AT_Interactive -> "Interactive";
            case DDOAdsType.AT_Int_RewardVideo -> "reward-int";
            case DDOAdsType.AT_Native_Int -> "native-int";
            case DDOAdsType.AT_IntGraphic -> "graphic-int";
            default -> String.valueOf(adType);
        };
    }

    /**
     * Empty; state is built lazily by getAdBase, AddAdObject and setAdSceneData instead.
     */
    public void init() {

    }


    /**
     * Posts one tracking event. Interstitials are named game_ad_interstitial and every other type
     * game_ad_video. The network name is stored under both BundleKeys.SOURCE and a literal
     * "source" key, and the pooled bundle is recycled after posting.
     */
    public static void adTrack(int adType, String networkName, String placeId) {
        String eventName = adType == DDOAdsType.AT_Interstitial ? "game_ad_interstitial" : "game_ad_video";
        DDOBundle bundle = DDOBundle.obtainWith(BundleKeys.PLACE_ID, placeId);
        bundle.putTyped(BundleKeys.SOURCE, networkName);
        bundle.putTyped("source", networkName);
        ServiceLocator.eventDispatcher().postWithExtra(EventTrack.CyreLio, "02c22a697c07bb7336d349e93bc3ec3b", eventName, bundle);
        bundle.recycle();
    }

    /**
     * Looks up the ddo_ad adapter the first time it is needed and caches it. If the lookup returns
     * null, it is retried on the next call.
     */
    public DDOAdBase getAdBase() {
        if (mAdBase == null)
            mAdBase = ServiceLocator.getAdapterManager().getAdapter("ddo_ad");
        return mAdBase;
    }

    /**
     * With no adapter yet, the parsed request is queued through addLoadAdParam instead of being
     * dropped.
     */
    public void onLoadConfigAd(String param) {
        DDOAdParam adParam = JSON.parseObject(param, DDOAdParam.class);
        if (getAdBase() != null) {
            getAdBase().onLoadConfigAd(adParam);
        } else {
            addLoadAdParam(adParam);
        }
    }

    /**
     * Returns true only when the main adapter accepted a show, or when the packaging-channel
     * reflection path ran. Icon types return false even when dispatched, and a null param returns
     * false at once.
     */
    public boolean onShowConfigAd(DDOAdParam param) {
        if (param == null) return false;
        param = checkCanReplaceAdType(param);
        // Icon_AppLuck goes to the ddo_appluck adapter and the 200–204 icon range to ddo_odeeo.
        // Both bypass the remote rules and report false.
        if (param.mType == DDOAdsType.Icon_AppLuck) {
            //切换平台
            DDOAdSimpleBase adSimpleBase = (DDOAdSimpleBase) ServiceLocator.getAdapterManager().getAdapter("ddo_appluck");
            if (adSimpleBase != null) {
                adSimpleBase.showAd(param);
            }
            return false;
        } else if (param.mType >= DDOAdsType.PicIcon && param.mType <= DDOAdsType.RewardedIcon) {
            //切换平台
            DDOAdSimpleBase adSimpleBase = ServiceLocator.getAdapterManager().getAdapter("ddo_odeeo");
            if (adSimpleBase != null) {
                adSimpleBase.showConfigAd(param);
            }
            return false;
        }

        if (getAdBase() != null) {
            boolean result = false;
            // Same split as in onCheckConfigAd: a remote placement that fails its rules gets
            // OnFailed, while a non-remote one is still passed to showConfigAd2.
            if (checkAdStatus(param)) {
                result = showConfigAd2(param);
            } else {
                if (isRemoteAd) {
                    DDODebug.LogI("ddo_ad", "Ad not filling well！" + param.mCpPlaceId);
                    getAdBase().OnFailed(param.mType, param.mCpPlaceId);
                } else {
                    result = showConfigAd2(param);
                }
            }
            return result;
        } else {
            DDODebug.LogE("ddo_ad", "Ad lib does not exist ");
            if (DeviceSettings.appInfo == null) DeviceSettings.loadApplicationInfo();
            // With no adapter, only the packaging channel gets a result: an ad info with mStatus 1
            // is pushed through reflection.
            if (DeviceSettings.umengChannel.equals(ServiceLocator.getConfig().getParam(KeyTable.getKey(23)))) {
                //打包流程
                try {
                    DDOAdInfo adInfo = DDOAdInfo.Create();
                    adInfo.mType = param.mType;
                    adInfo.mStatus = 1;
                    adInfo.mPlaceId = param.mCpPlaceId;
                    // Tries the Unity push class first. When that method is not found, it falls
                    // back to the PushJniService method, which also takes the current activity.
                    Method method = j0_2.m("com.norletor.service.DDOPushMessageToUnity", "OnVideoAdReward", DDOAdInfo.class);
                    if (method == null) {
                        DDODebug.LogE("ddo_ad", "not is unity");

                        method = j0_2.m("com.norletor.base.PushJniService", "OnVideoAdRewardTest", Activity.class, DDOAdInfo.class);
                        if (method != null) {
                            method.invoke(this, ServiceLocator.getActivityHolder().getActivity(), adInfo);
                        } else {
                            DDODebug.LogE("ddo_ad", "not get cocos2dx");
                        }
                    } else {
                        method.invoke(this, adInfo);
                    }
                    // After dispatch, the pooled adInfo is recycled and true is returned. Any
                    // reflection exception is logged instead, and the method returns false.
                    DDOAdInfo.Recycle(adInfo);
                    return true;
                } catch (Exception e) {
                    DDODebug.LogE("ddo_ad", e.getMessage());
                }
            }
        }
        return false;
    }

    /**
     * Routes close the same way show does: AppLuck and icon types go to their own adapters, all
     * others to the main adapter if it exists, with no remote rules. Unlike onShowConfigAd, there
     * is no null check on param.
     */
    public void onCloseConfigAd(DDOAdParam param) {
        param = checkCanReplaceAdType(param);
        if (param.mType == DDOAdsType.Icon_AppLuck) {
            //切换平台
            DDOAdSimpleBase adSimpleBase = (DDOAdSimpleBase) ServiceLocator.getAdapterManager().getAdapter("ddo_appluck");
            if (adSimpleBase != null) {
                adSimpleBase.closeConfigAd(param);
            }
            return;
        } else if (param.mType >= DDOAdsType.PicIcon && param.mType <= DDOAdsType.RewardedIcon) {
            //切换平台
            DDOAdSimpleBase adSimpleBase = ServiceLocator.getAdapterManager().getAdapter("ddo_odeeo");
            if (adSimpleBase != null) {
                adSimpleBase.closeConfigAd(param);
            }
            return;
        }

        if (getAdBase() != null) getAdBase().closeConfigAd(param);
    }

    /**
     * The pooled param is not recycled here because addLoadAdParam may keep it in the pending-load
     * map.
     */
    public void onLoadAd(int type, String placeId) {
        DDOAdParam adParam = DDOAdParam.Create();
        adParam.mType = type;
        adParam.mCpPlaceId = placeId;
        if (getAdBase() != null) {
            getAdBase().onLoadConfigAd(adParam);
        } else {
            addLoadAdParam(adParam);
        }
    }


    /**
     * Pending loads are keyed "mType_mParamIdx"; type 3 with index 0 gives "3_0". The first param
     * for a key wins, and later duplicates are dropped.
     */
    private void addLoadAdParam(DDOAdParam adParam) {
        if (mAdParamList == null) mAdParamList = new HashMap<String, DDOAdParam>() {};
        String key = adParam.mType + "_" + adParam.mParamIdx;
        if (!mAdParamList.containsKey(key)) {
            mAdParamList.put(key, adParam);
        }
    }

    private Map<String, DDOAdParam> mAdParamList;
    /**
     * Clone of a show request waiting on the consent dialog in showConfigAd2. A second postponed
     * show overwrites it.
     */
    private DDOAdParam _adData;

    /**
     * Looks up by the same "type_index" key. Returns null when nothing has been queued yet.
     */
    public DDOAdParam getLoadAdParam(String key) {
        if (mAdParamList != null && mAdParamList.containsKey(key))
            return mAdParamList.get(key);
        return null;
    }

    /**
     * Removes by the same key; it does nothing when no load has been queued.
     */
    public void deleLoadAdParam(String key) {
        if (mAdParamList != null)
            mAdParamList.remove(key);
    }

    /**
     * 每次展示后记录一下数据
     */
    public void noteAdData(int type, String placeId) {
        // Only placements with remote config are tracked; others are logged and ignored.
        DDOAdObject adObject = mRemoteConfigAdObjectHandlers.get(placeId);
        if (adObject == null) {
            DDODebug.LogW("ddo_ad", "NoteAdData Ad does not exist " + placeId);
            return;
        }
        // The count is increased and persisted only for capped placements. Uncapped ones (Total
        // 9999) keep their stored count unchanged.
        if (adObject.mAdConfigData.Total != 9999) {
            //次数有限制
            adObject.mCount++;
            String key = g_2.h("Ad_", placeId);
            DeviceSettings.setStoredInt(adObject.mCount, key);
        }
        // Only full-screen types start a cooldown. For banners and natives mLastTime stays 0, so
        // checkAdStatus never applies their CdTime.
        if (type == DDOAdsType.AT_Int_RewardVideo ||
                type == DDOAdsType.AT_Interstitial || type == DDOAdsType.AT_RewardVideo ||
                type == DDOAdsType.AT_Native_Int || type == DDOAdsType.AT_IntGraphic) {
            //记录cd时间
            adObject.mLastTime = System.currentTimeMillis();
        }
    }

    /**
     * Fills the scene map once from the config object under a fixed key; a map that already has
     * entries is never reloaded. Each entry also gets its key written into its palaceId field.
     */
    public void setAdSceneData() {
        if (mSceneMap == null) mSceneMap = new HashMap<>();
        if (mSceneMap.isEmpty()) {
            if (ServiceLocator.getConfig().getConfig() != null) {
                JSONObject taskObj = ServiceLocator.getConfig().getConfig().getJSONObject("f0f9f49883dec4ab1cdc721e09f51139");
                if(taskObj != null && !taskObj.isEmpty()){
                    for (String keyName : taskObj.keySet()) {
                        DDOAdSceneParam data = (DDOAdSceneParam) taskObj.getObject(keyName, DDOAdSceneParam.class);
                        data.palaceId = keyName;
                        putSceneMap(keyName, data);
                    }
                }
            } else DDODebug.LogE("ddo_ad", "Init()=> mAdSceneObject is null");
        }
    }

    private void putSceneMap(String key, DDOAdSceneParam data) {
        if (mSceneMap == null) {
            mSceneMap = new HashMap<>();
        }
        mSceneMap.put(key, data);
    }

    public Map<String, DDOAdSceneParam> getSceneMap() {
        return mSceneMap;
    }

    /**
     * Returns the scene param for a placement, or null when it is absent. Only a map that was
     * never created is logged.
     */
    public DDOAdSceneParam getParamIdx(String placeId) {
        if (mSceneMap != null) {
            if (mSceneMap.containsKey(placeId)) {
                return mSceneMap.get(placeId);
            }
        } else
            DDODebug.LogW("ddo_ad", "GetParamIdx()=> DDOAdBase GetParamIdx mSceneMap or mAdSceneObject is null");
        return null;
    }


    /**
     * 直傳廣告類型呼叫的方法
     *
     * @param param 廣告參數
     * @return 判斷給不給顯示廣告
     */
    public boolean checkConfigAd(DDOAdParam param) {
        // Same as onCheckConfigAd, so the param may come back with a swapped type.
        return onCheckConfigAd(param);
    }

    /**
     * 直傳廣告類型呼叫的方法
     *
     * @param adType      廣告類型
     * @param mCpPlaceId  廣告id
     * @return 判斷給不給顯示廣告
     */
    public boolean checkAd(int adType, String mCpPlaceId) {
        // Uses a pooled param and recycles it after the check, so the caller gets only the
        // boolean.
        DDOAdParam param = DDOAdParam.Create();
        param.mType = adType;
        param.mCpPlaceId = mCpPlaceId;
        boolean result = onCheckConfigAd(param);
        param.Recycle();
        return result;
    }

    /**
     * 檢查遠程判斷廣告數據有沒有
     *
     * @param cpPlaceId 廣告id
     * @return 有沒有遠程廣告數據
     */
    public boolean checkRemoteAd(String cpPlaceId) {
        //遠程配置判斷
        if(!mRemoteConfigAdObjectHandlers.isEmpty()){
            // True only when remote config exists and contains this placement.
            return mRemoteConfigAdObjectHandlers.containsKey(cpPlaceId);
        }
        return false;
    }

    /**
     * 直傳廣告類型呼叫的方法
     *
     * @param param 廣告參數
     */
    public void closeConfigAd(DDOAdParam param) {
        onCloseConfigAd(param);
    }

    /**
     * 直傳廣告類型呼叫的方法
     *
     * @param adType      廣告類型
     */
    public void closeAd(int adType) {
        // Closes by type alone; no placement id is set before routing, and the pooled param is
        // recycled afterward.
        DDOAdParam param = DDOAdParam.Create();
        param.mType = adType;
        onCloseConfigAd(param);
        param.Recycle();
    }

    /**
     * 直傳廣告類型呼叫的方法
     *
     * @param param 廣告參數
     * @return 給不給顯示廣告
     */
    public boolean showConfigAd(DDOAdParam param) {
        return onShowConfigAd(param);
    }

    /**
     * 直傳廣告類型呼叫的方法
     *
     * @param adType      廣告類型
     * @param mCpPlaceId  廣告id
     */
    public void showAd(int adType, String mCpPlaceId) {
        // The result of onShowConfigAd is discarded; showConfigAd(DDOAdParam) returns it.
        DDOAdParam param = DDOAdParam.Create();
        param.mType = adType;
        param.mCpPlaceId = mCpPlaceId;
        onShowConfigAd(param);
        param.Recycle();
    }

    /**
     * 直傳廣告類型呼叫的方法
     *
     * @param adType      廣告類型
     * @param mCpPlaceId  廣告id
     * @param mPosX       X軸的位置資訊
     * @param mPosY       Y軸的位置資訊
     */
    public void showAd(int adType, String mCpPlaceId, int mPosX, int mPosY) {
        // Same as the two-argument showAd, plus screen position fields set on the param.
        DDOAdParam param = DDOAdParam.Create();
        param.mType = adType;
        param.mCpPlaceId = mCpPlaceId;
        param.mPosX = mPosX;
        param.mPosY = mPosY;
        onShowConfigAd(param);
        param.Recycle();
    }

    /**
     * 需要贈與廣告的呼叫
     *
     * @param json 廣告參數
     * @return 給不給顯示廣告
     */
    public boolean checkConfigAd(String json) {
        DDODebug.LogD("ddo_ad", "checkConfigAd: ", json);

        // A cached param for this exact JSON string is reused when present; otherwise the JSON is
        // parsed anew.
        DDOAdParam param = (DDOAdParam) ParamCache.get(json);
        if (param == null) {
            param = JSON.parseObject(json, DDOAdParam.class);
        }
        return onCheckConfigAd(param);
    }

    /**
     * 需要贈與廣告的呼叫
     *
     * @param json 廣告參數
     */
    public void closeConfigAd(String json) {
        DDODebug.LogD("ddo_ad", "closeConfigAd: ", json);
        DDOAdParam param = (DDOAdParam) ParamCache.get(json);
        if (param == null) {
            param = JSON.parseObject(json, DDOAdParam.class);
        }
        onCloseConfigAd(param);
    }

    /**
     * 需要贈與廣告的呼叫
     *
     * @param json 廣告參數
     */
    public void showConfigAd(String json) {
        DDODebug.LogD("ddo_ad", "showConfigAd: ", json);

        DDOAdParam param = (DDOAdParam) ParamCache.get(json);
        if (param == null) {
            param = JSON.parseObject(json, DDOAdParam.class);
        }
        onShowConfigAd(param);
    }

    /**
     * Swaps between paired formats when the placement's remote AdType names the partner: bottom
     * banner and bottom native banner, top banner and top native banner, interstitial and native
     * interstitial. Any other mismatch leaves the type unchanged.
     */
    public DDOAdParam checkCanReplaceAdType(DDOAdParam param) {
        if(!mRemoteConfigAdObjectHandlers.isEmpty() && getCanReplaceAdType(param.mType)) {
            if (mRemoteConfigAdObjectHandlers.containsKey(param.mCpPlaceId)) {
                DDOAdObject adObject = mRemoteConfigAdObjectHandlers.get(param.mCpPlaceId);
                if (adObject == null || adObject.mAdConfigData.AdType == param.mType) return param;

                int temType = adObject.mAdConfigData.AdType;
                int srcType = param.mType;
                if (param.mType == DDOAdsType.AT_Banner_Bottom && temType == DDOAdsType.AT_Banner_Native) {
                    param.mType = temType;
                } else if (param.mType == DDOAdsType.AT_Banner_Native && temType == DDOAdsType.AT_Banner_Bottom) {
                    param.mType = temType;
                } else if (param.mType == DDOAdsType.AT_Banner_Top && temType == DDOAdsType.AT_Banner_Native_Top) {
                    param.mType = temType;
                } else if (param.mType == DDOAdsType.AT_Banner_Native_Top && temType == DDOAdsType.AT_Banner_Top) {
                    param.mType = temType;
                } else if (param.mType == DDOAdsType.AT_Interstitial && temType == DDOAdsType.AT_Native_Int) {
                    param.mType = temType;
                } else if (param.mType == DDOAdsType.AT_Native_Int && temType == DDOAdsType.AT_Interstitial) {
                    param.mType = temType;
                }

                // Example: a request for type 2 whose remote AdType is 8 becomes 8. If the adapter
                // reports type 8 cannot be shown, it is set back to 2.
                if (srcType != param.mType && !getCanShowAd(param)) {
                    //替换后的广告不能展示时恢复原类型
                    param.mType = srcType;
                }
            }
        }
        return param;
    }

    /**
     * Only the six types that appear in the swap pairs are eligible.
     */
    public boolean getCanReplaceAdType(int type){
        return type == DDOAdsType.AT_Banner_Bottom || type == DDOAdsType.AT_Banner_Top ||
                type == DDOAdsType.AT_Interstitial || type == DDOAdsType.AT_Banner_Native_Top ||
                type == DDOAdsType.AT_Banner_Native || type == DDOAdsType.AT_Native_Int;
    }

    /**
     * False when there is no adapter.
     */
    public boolean getCanShowAd(DDOAdParam param) {
        return getAdBase() != null && getAdBase().checkConfigAd(param);
    }

    /**
     * Full-screen types listed in isNeedCheck must pass the adapter's check; other types are shown
     * without it. When consent is granted and the CMP adapter is ready but has not been shown, the
     * show is postponed: the CMP dialog opens and false is returned without OnFailed.
     */
    private boolean showConfigAd2(DDOAdParam param) {
        boolean isShow = true;
        boolean isTrue = isNeedCheck(param);
        if (isTrue) {
            isShow = getAdBase().checkConfigAd(param);
        }
        // 检查是不是满足弹窗权限
        if (isTrue && isShow && ServiceLocator.getConsent().isGranted()) {
            // 检查有没有gdpr弹窗权限
            BaseSdk sdk = (BaseSdk) ServiceLocator.getAdapterManager().getAdapter("ddo_google_cmp");
            if (null != sdk && sdk.ready && !sdk.shown) {
                isShow = isTrue = false;
                // A clone is kept because callers such as showAd recycle param right after this
                // returns.
                _adData = param.cloneAdParam();
                sdk.showCmp(ServiceLocator.getActivityHolder().getActivity(), 1, new IntStringCallback() {
                    @Override
                    public void onCallBack(int i, String s) {
                        // Codes 1, 2 and 3 re-run the whole show for the saved clone and then
                        // recycle it. Any other code drops the pending show and leaves the clone
                        // in _adData.
                        if (i == 1 || i == 2 || i == 3) {
                            showConfigAd2(_adData);
                            if (_adData != null) {
                                _adData.Recycle();
                                _adData = null;
                            }
                        }
                    }
                });
            }
        }

        // A successful show is recorded for the cap and cooldown. A failed adapter check reports
        // OnFailed, but the postponed case does not, because isTrue was cleared.
        if (isShow) {
            getAdBase().showConfigAd(param);
            noteAdData(param.mType, param.mCpPlaceId);
        } else {
            DDODebug.LogI("ddo_ad", "ShowConfigAd2()=> Ad check is false！" + param.mCpPlaceId);
            if (isTrue) getAdBase().OnFailed(param.mType, param.mCpPlaceId);
        }
        return isShow;
    }

    /**
     * These types must pass the adapter check in showConfigAd2. The same set minus Splash starts
     * cooldowns in noteAdData.
     */
    private boolean isNeedCheck(DDOAdParam param) {
        return param.mType == DDOAdsType.AT_Interstitial ||
                param.mType == DDOAdsType.AT_IntGraphic ||
                param.mType == DDOAdsType.AT_RewardVideo ||
                param.mType == DDOAdsType.AT_Int_RewardVideo ||
                param.mType == DDOAdsType.AT_Native_Int ||
                param.mType == DDOAdsType.AT_Splash;
    }

    /**
     * For a known placement, only the config is replaced, so count and last-show time are kept. A
     * new placement starts from the count stored under "Ad_" plus its id (0 when preferences are
     * unavailable) and is also registered in the group map. Parse errors are logged, not thrown.
     */
    public void AddAdObject(String json) {
        try {
            DDOAdConfigData data = JSON.parseObject(json, DDOAdConfigData.class);
            if (mRemoteConfigAdObjectHandlers.containsKey(data.CpPlaceId)) {
                DDOAdObject adObject = mRemoteConfigAdObjectHandlers.get(data.CpPlaceId);
                if (adObject != null) adObject.mAdConfigData = data;
                return;
            }
            DDOAdObject adData = new DDOAdObject();
            adData.mAdConfigData = data;
            String key = "Ad_" + adData.mAdConfigData.CpPlaceId;
            SharedPreferences sp = DeviceSettings.getPreferences();
            adData.mCount = sp != null ? sp.getInt(key, 0) : 0;
            mRemoteConfigAdObjectHandlers.put(adData.mAdConfigData.CpPlaceId, adData);
            key = adData.mAdConfigData.AdType + "_" + adData.mAdConfigData.AdIdx;
            if (!mAdObjectGroupHandlers.containsKey(key))
                mAdObjectGroupHandlers.put(key, adData);
        } catch (Exception e) {
            DDODebug.LogE("ddo_ad", e);
        }
    }

    /**
     * Returns null for unknown placements.
     */
    public DDOAdObject GetAdObject(String cpPlaceId) {
        return mRemoteConfigAdObjectHandlers.get(cpPlaceId);
    }

    /**
     * Maps the three BundleKeys counters to the matching param fields; any other key yields 0.
     */
    public int getParamByKey(String key, DDOAdParam arg){
        if(Objects.equals(key, BundleKeys.GAME_COUNT)){
            return arg.mGameCount;
        }else if(Objects.equals(key, BundleKeys.ROUND_COUNT)){
            return arg.mRoundCount;
        }else if(Objects.equals(key, BundleKeys.STAGE)){
            return arg.mStage;
        }
        return 0;
    }

    private int getParamByKey(DDOAdCondition adCondition, DDOAdParam param){
        return getParamByKey(adCondition.key, param);
    }

    /**
     * Replaces each placeholder token with the param's current value. A string containing the
     * GAME_COUNT token, with mGameCount 5, gets "5" in its place. The text is returned after
     * substitution only.
     */
    public String GetEvaluator(String valueStr, DDOAdParam param) {
        // 替换参数占位符
        if (valueStr.contains(BundleKeys.GAME_COUNT)) {
            valueStr = valueStr.replace(BundleKeys.GAME_COUNT, String.valueOf(getParamByKey(BundleKeys.GAME_COUNT, param)) );
        }
        if (valueStr.contains(BundleKeys.ROUND_COUNT)) {
            valueStr = valueStr.replace(BundleKeys.ROUND_COUNT, String.valueOf(getParamByKey(BundleKeys.ROUND_COUNT, param)));
        }
        if (valueStr.contains(BundleKeys.STAGE)) {
            valueStr = valueStr.replace(BundleKeys.STAGE, String.valueOf(getParamByKey(BundleKeys.STAGE, param)));
        }

        return valueStr;
    }

    /// <summary>
    /// 参数回调
    /// </summary>
    public void paraAdMediatedPlatformData(String dat) {
        // Nothing is applied without the adapter. A null argument falls back to the remote-config
        // string. The "splash", "int" and "reward" sections go to index 1 of the matching ad
        // objects, and any object not found is skipped.
        if (getAdBase() == null) return;

        if (dat == null && ServiceLocator.getRemoteSource() != null)
            dat = ServiceLocator.getRemoteSource().getString(BundleKeys.REMOTE_CONFIG);
        JSONObject mJo = JSON.parseObject(dat);
        if (mJo != null) {
            DDOAdInterface splash = getAdBase().getAdObj(DDOAdsType.AT_Splash, 1);
            if (splash != null) {
                splash.setAdRemoteData(mJo.getObject("splash", DDOAdRemoteData.class));
            }
            DDOAdInterface int0 = getAdBase().getAdObj(DDOAdsType.AT_Interstitial, 1);
            if (int0 != null) {
                int0.setAdRemoteData(mJo.getObject("int", DDOAdRemoteData.class));
            }
            DDOAdInterface rew = getAdBase().getAdObj(DDOAdsType.AT_RewardVideo, 1);
            if (rew != null) {
                rew.setAdRemoteData(mJo.getObject("reward", DDOAdRemoteData.class));
            }
        }
    }

    /**
     * The key format matches AddAdObject: type 3 with AdIdx 1 gives "3_1".
     */
    public DDOAdObject getAdObjectByIdx(int adType, int index) {
        String key = adType + "_" + index;
        return mAdObjectGroupHandlers.get(key);
    }

    /**
     * Adds the default entry only once; later calls leave the existing entry, with its count, as
     * it is.
     */
    public void setAllData() {
        if(!mRemoteConfigAdObjectHandlers.containsKey("")){
            DDOAdObject adObject = new DDOAdObject();
            adObject.mAdConfigData = JSON.parseObject("", DDOAdConfigData.class);
            SharedPreferences sp = DeviceSettings.getPreferences();
            adObject.mCount = sp != null ? sp.getInt("Ad_", 0) : 0;
            mRemoteConfigAdObjectHandlers.put("", adObject);
        }
    }
}
