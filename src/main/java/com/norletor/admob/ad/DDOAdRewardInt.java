/*
 * Loads and shows one AdMob rewarded interstitial ad held in rewardedInterstitialAd, without a
 * preloader or cache. initAd creates the callbacks and posts a RewardIntTask with index 0 when no
 * ad is held, and loadAd does the same. The static requestRewardedInterstitial sends the load
 * request to loadCallback. showAd posts a RewardIntTask with index 1 once the ad is ready, and
 * presentRewardedInterstitial shows the held ad or reports Failed.
 */
package com.norletor.admob.ad;

import android.app.Activity;

import com.norletor.ad.base.DDOAdInterface;
import com.norletor.ad.data.DDOAdParamUnit;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import callback.AdCallType;

import core.ServiceLocator;

import app.admob.AdMobAdapter2;

import app.ads.AdFullScreenCallback;
import app.ads.RewardIntTask;
import app.ads.RewardedInterstitialCallback;
import app.ads.RewardedInterstitialListener;

public class DDOAdRewardInt extends DDOAdInterface {

    public DDOAdRewardInt(Activity activity, DDOAdParamUnit item, int typeIn) {
        super(activity, item, typeIn);
    }
    public RewardedInterstitialCallback loadCallback;
    public RewardedInterstitialListener showCallback;
    public RewardedInterstitialAd rewardedInterstitialAd = null;
    public AdFullScreenCallback fullScreenCallback;
    public RewardedInterstitialListener paidListener;
    public boolean loaded = false;

    /**
     * The load result goes to loadCallback, which stays null until initAd has run.
     */
    public static void requestRewardedInterstitial(DDOAdRewardInt rewardInt) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(rewardInt.mActivity, rewardInt.getAdUnitId(), adRequest, rewardInt.loadCallback);
    }
    /**
     * Stores the serving ad source name on the given instance, falling back to the mediation
     * adapter class name when no loaded-adapter info exists.
     */
    public static void updateNetworkName(DDOAdRewardInt rewardInt, RewardedInterstitialAd loadedRewardedInterstitialAd) {
        ResponseInfo loadedResponseInfo = loadedRewardedInterstitialAd.getResponseInfo();
        AdapterResponseInfo loadedAdapterResponseInfo = loadedResponseInfo.getLoadedAdapterResponseInfo();
        if (loadedAdapterResponseInfo != null) {
            rewardInt.mNetworkName = loadedAdapterResponseInfo.getAdSourceName();
        } else {
            rewardInt.mNetworkName = loadedResponseInfo.getMediationAdapterClassName();
        }
    }
    public final void reportCallFailed() {
        AdMobAdapter2.notifyAdCallback(AdCallType.Failed, mType, mPlaceId, true);
    }
    /**
     * When no ad is held, this reports Failed instead of showing.
     */
    public static void presentRewardedInterstitial(DDOAdRewardInt rewardInt){
        if (rewardInt.rewardedInterstitialAd != null) {
            // showCallback is passed as the reward listener for this show.
            rewardInt.rewardedInterstitialAd.show(rewardInt.mActivity, rewardInt.showCallback);
        }
        else {
            DDODebug.LogD("ddo_admob", "AdIntReward showAd: The rewarded ad wasn't ready yet.");
            rewardInt.reportCallFailed();
        }
    }

    @Override
    public final void initAd(){
        // This is the same guard as the other ad types: a missing activity clears mIsInit so that
        // a later call can initialize.
        if (mIsInit == true){
            return;
        }
        mIsInit = true;
        if (mActivity == null){
            mIsInit = false;
            return;
        }
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType), " init");
        loadCallback = new RewardedInterstitialCallback(this);
        fullScreenCallback = new AdFullScreenCallback(this,2);
        paidListener = new RewardedInterstitialListener(this);
        showCallback = new RewardedInterstitialListener(this);
        // The load is posted to the message pump's handler, not started on the calling thread.
        if (rewardedInterstitialAd == null){
            ServiceLocator.getMessagePump().handler.post(new RewardIntTask(this,0));
        }
    }



    @Override
    public final boolean isReady(int type, String place) {
        // Both conditions must hold: an ad held and mIsLoading false. A held ad while mIsLoading
        // is true still reads as not ready.
        onInitLoad();
        if (rewardedInterstitialAd != null){
            if (mIsLoading == false){
                return true;
            }
        }
        return false;
    }

    @Override
    public final void loadAd() {
        // A held ad is never replaced; a new load is posted only when none is held.
        if (rewardedInterstitialAd == null){
            ServiceLocator.getMessagePump().handler.post(new RewardIntTask(this,0));
        }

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
    public final void showAd(String place) {
        try{
            // Unlike DDOAdReward, mAdStatus is not changed here. Both a not-ready ad and an
            // exception report Failed.
            mPlaceId = place;
            onAdShow();
            // Ready means isReady() passed and an activity exists; only then is the show task with
            // index 1 posted.
            if (isReady() == true && mActivity != null) {
                onAdShowReady();
                ServiceLocator.getMessagePump().handler.post(new RewardIntTask(this,1));
            }
            else {
                DDODebug.LogD("ddo_admob", "AdIntReward showAd: The rewarded ad wasn't ready yet.");
                reportCallFailed();
            }
        }
        catch (Exception e){
            DDODebug.LogE("ddo_admob", e);
            reportCallFailed();
        }
    }


}
