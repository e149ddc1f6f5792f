package com.norletor.ad.base;

import android.app.Activity;

import com.norletor.ad.DDOAdsStatus;
import com.norletor.ad.data.DDOAdParamUnit;
import com.norletor.ad.data.DDOAdRemoteData;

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

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
