/*
 * Loads, holds and shows AdMob rewarded ads for one ad slot. It works in one of two modes, chosen
 * each time by AdMobAdapter2.isAdAvailable(this). In preloader mode, RewardedAdPreloader keeps a
 * buffer of ads for the ad unit and one ad is polled from it when shown. In direct mode, ads come
 * from RewardedAd.load through loadCallback and are held in rewardedAd when Requests is 1, or in
 * the mCacheAd list when Requests is above 1. initAd must run before loading, because it creates
 * the callbacks; showAd moves the chosen ad into rewardedAd and posts an IndexedTask, and the
 * static presentRewardAd attaches the callbacks and shows it.
 */
package com.norletor.admob.ad;

import android.app.Activity;

import callback.AdCallType;

import com.norletor.ad.DDOAdsStatus;
import com.norletor.ad.base.DDOAdInterface;
import com.norletor.ad.data.DDOAdParamUnit;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdPreloader;

import java.util.ArrayList;

import core.IndexedTask;

import app.admob.AdMobAdapter2;

import app.ads.AdFullScreenCallback;
import app.ads.AdPreloadCallback;
import app.ads.RewardedAdCallback;
import app.ads.RewardPaidListener;

import core.ServiceLocator;

public class DDOAdReward extends DDOAdInterface {

    /**
     * mCacheAd is created only when Requests is above 1; with a single request it is not created
     * here, and isReady treats a null mCacheAd as single-ad mode.
     */
    public DDOAdReward(Activity activity, DDOAdParamUnit item, int typeIn) {
        super(activity, item, typeIn);
        if (item.Requests > 1) {
            mCacheAd = new ArrayList();
        }
    }
    public RewardPaidListener paidListener;
    public RewardedAdCallback loadCallback;
    public RewardedAd rewardedAd = null;
    public AdFullScreenCallback fullScreenCallback;

    public boolean loaded = false;
    /**
     * Starts at most one load per call: always in single-ad mode, and in cache mode only while the
     * list holds fewer ads than Requests, so with Requests of 3 and 3 cached ads no request is
     * made.
     */
    public final void loadRewardAd() {
        if (mParamAd.Requests == 1) {
            onLoad();
            onLoadBefore();
            AdRequest adRequest = new AdRequest.Builder().build();
            // The result goes to loadCallback, which only initAd creates, so this relies on initAd
            // having run first.
            RewardedAd.load(mActivity, getAdUnitId(), adRequest, loadCallback);
        }
        else if (mCacheAd != null && mCacheAd.size() < mParamAd.Requests) {
            onLoad();
            onLoadBefore();
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAd.load(mActivity, getAdUnitId(), adRequest, loadCallback);
        }
    }
    /**
     * Records the name of the ad source that served this ad, falling back to the mediation adapter
     * class name when the response has no loaded-adapter info.
     */
    public final void updateNetworkName(RewardedAd loadedRewardedAd) {
        ResponseInfo loadedResponseInfo = loadedRewardedAd.getResponseInfo();
        AdapterResponseInfo loadedAdapterResponseInfo = loadedResponseInfo.getLoadedAdapterResponseInfo();
        if (loadedAdapterResponseInfo != null) {
            mNetworkName = loadedAdapterResponseInfo.getAdSourceName();
        } else {
            mNetworkName = loadedResponseInfo.getMediationAdapterClassName();
        }
    }
    public final void reportCallFailed() {
        // mPlaceId is the place passed to the most recent showAd call.
        AdMobAdapter2.notifyAdCallback(AdCallType.Failed, mType, mPlaceId, true);
    }
    @Override
    public final void OnAdShowFailed(){
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType), " OnAdShowFailed()=> failed.");
        // Failed is reported only while the status is Ad_Ready; once showAd has set Ad_Show, this
        // method leaves reporting to the base class.
        if (mAdStatus == DDOAdsStatus.Ad_Ready) {
            reportCallFailed();
        }
        super.OnAdShowFailed();
    }
    /**
     * In preloader mode this polls the next buffered ad and records its network. Otherwise it
     * returns the held single ad or the first cached ad without removing it from the list, since
     * reset later removes it by identity. It returns null when nothing is held.
     */
    public final RewardedAd takeRewardedAd() {
        if (AdMobAdapter2.getInstance().isAdAvailable(this)) {
            RewardedAd loadedRewardedAd = RewardedAdPreloader.pollAd(getAdUnitId());
            updateNetworkName(loadedRewardedAd);
            return loadedRewardedAd;
        }
        else {
            if (mParamAd.Requests == 1) {
                return rewardedAd;
            }
            else if (mCacheAd != null && mCacheAd.size() > 0) {
                return (RewardedAd) mCacheAd.get(0);
            }
            else {
                return null;
            }
        }
    }
    public static void presentRewardAd(DDOAdReward reward){

        // Callbacks are attached only when an ad is held, and each is skipped if initAd has not
        // created it.
        if (reward.rewardedAd != null) {
            if (reward.fullScreenCallback != null) {
                reward.rewardedAd.setFullScreenContentCallback(reward.fullScreenCallback);
            }
            if (reward.paidListener != null) {
                reward.rewardedAd.setOnPaidEventListener(reward.paidListener);
            }
        }

        if (reward.rewardedAd != null) {
            // A new RewardPaidListener is passed as the reward listener, not the paidListener
            // field.
            reward.rewardedAd.show(reward.mActivity, new RewardPaidListener(reward));
        } else {
            DDODebug.LogD("ddo_admob", DDODebug.LogAdType(reward.mType), " showAd: The rewarded ad wasn't ready yet.");
            reward.reportCallFailed();

        }
    }

    @Override
    public final void initAd(){

        // mIsInit is set before any work so that repeat calls return early. It is cleared again
        // when there is no activity, so a later call can retry.
        if (mIsInit == true){
            return;
        }
        mIsInit = true;
        if (mActivity == null){
            mIsInit = false;
            return;
        }
        setUserAdEntity();
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType), " start init.");

        fullScreenCallback = new AdFullScreenCallback(this,1);
        paidListener = new RewardPaidListener(this);

        // The preloader buffer size comes from getPreloadCount; in direct mode the first load
        // starts right away instead.
        if (AdMobAdapter2.getInstance().isAdAvailable(this)) {
            AdPreloadCallback callback = new AdPreloadCallback(this,1);
            PreloadConfiguration configuration =
                    new PreloadConfiguration.Builder(getAdUnitId()).setBufferSize(getPreloadCount()).build();
            RewardedAdPreloader.start(getAdUnitId(), configuration, callback);
        }
        else {
            loadCallback = new RewardedAdCallback(this,0);
            loadRewardAd();
        }

    }

    @Override
    public final boolean isReady(int type, String place) {
        onInitLoad();
        // In preloader mode only the preloader is asked. In cache mode only a non-empty list
        // counts, and rewardedAd is ignored there.
        if (AdMobAdapter2.getInstance().isAdAvailable(this)) {
            return RewardedAdPreloader.isAdAvailable(getAdUnitId());
        }
        if (mCacheAd != null && !mCacheAd.isEmpty()){
            return true;
        }
        else if (mCacheAd == null && rewardedAd != null){
            return true;
        }
        return false;
    }

    @Override
    public final void loadAd() {
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType), " loadAd()=>Start");
        loadRewardAd();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void reset() {
        // Drops the ad just shown from the cache and clears it, then reloads in direct mode only;
        // in preloader mode the preloader is left to manage its buffer.
        if (mCacheAd != null) {
            mCacheAd.remove(rewardedAd);
        }
        rewardedAd = null;
        mIsLoading = true;
        if (!AdMobAdapter2.getInstance().isAdAvailable(this)) {
            loadAd();
        }
    }

    @Override
    public final void showAd(String place) {
        try {
            // For an idle or closed ad with AutoInit 2, messages keyed by mMapKey are queued: one
            // with no delay if not yet initialized, and one after 15000 ms if no ad is ready. The
            // delayed one is removed below once an ad turns out to be ready.
            if ((mAdStatus == DDOAdsStatus.Ad_None || mAdStatus == DDOAdsStatus.Ad_Close) &&
                    AutoInit == 2) {
                if (mIsInit == false) {
                    AdMobAdapter2.getInstance().sendMessageDelayed(mMapKey, "453b5b4482b32ff2996f98e1a389a5c0", mType, 0);
                }
                if (isReady() == false) {
                    AdMobAdapter2.getInstance().sendMessageDelayed(mMapKey, "8d25291e0020743be0ca18fb9ed6be3c", mType, 15000);
                }
            }
            // The status is set to Ad_Ready before the readiness check, so that OnAdShowFailed can
            // report Failed during this window.
            mAdStatus = DDOAdsStatus.Ad_Ready;
            mPlaceId = place;
            onAdShow();
            if (isReady() == true && mActivity != null) {
                if (AutoInit == 2) {
                    AdMobAdapter2.getInstance().removeMessages("8d25291e0020743be0ca18fb9ed6be3c", mType);
                }
                onAdShowReady();
                // The ad is moved into rewardedAd before the status becomes Ad_Show and the show
                // task is posted.
                rewardedAd = takeRewardedAd();
                mAdStatus = DDOAdsStatus.Ad_Show;
                ServiceLocator.getMessagePump().handler.post(new IndexedTask(this,29));
            }
            else {
                // When AutoInit is 2, a not-ready ad is not reported as Failed here.
                if (AutoInit != 2){
                    DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType),  " showAd: The rewarded ad wasn't ready yet.");
                    reportCallFailed();
                }
            }
        }
        catch (Exception e){
            // Any exception during the show is reported as Failed.
            DDODebug.LogE("ddo_admob", e);
            reportCallFailed();
        }
    }

}
