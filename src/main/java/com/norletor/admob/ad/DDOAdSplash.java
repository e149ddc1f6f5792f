/*
 * Loads and shows an AdMob app-open ad for the splash slot. Like the rewarded type, it sources ads
 * either from AppOpenAdPreloader or from AppOpenAd.load through loadCallback, depending on
 * AdMobAdapter2.isAdAvailable(this). In direct mode a held ad counts only while it is younger than
 * 14400000 ms after lastLoadTime. showAd(String) checks readiness, then showAd() polls the
 * preloader when in that mode and posts a DispatchTask, and the static presentSplashAd attaches
 * the callbacks and shows appOpenAd.
 */
package com.norletor.admob.ad;

import android.app.Activity;

import media.matroska.MatroskaElementSink;

import com.norletor.ad.DDOAdsStatus;
import com.norletor.ad.base.DDOAdInterface;
import com.norletor.ad.data.DDOAdParamUnit;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.appopen.AppOpenAdPreloader;
import com.google.android.gms.ads.preload.PreloadConfiguration;

import java.util.Date;

import core.ServiceLocator;

import app.admob.AdMobAdapter2;

import app.ads.AdFullScreenCallback;
import app.ads.AdPreloadCallback;
import app.ads.AppOpenLoadCallback;
import app.ads.DispatchTask;

public class DDOAdSplash extends DDOAdInterface {

    public DDOAdSplash(Activity activity, DDOAdParamUnit item, int typeIn) {
        super(activity, item, typeIn);
    }
    public AppOpenAd appOpenAd;
    public MatroskaElementSink paidListener;
    public AdFullScreenCallback fullScreenCallback;
    public AppOpenLoadCallback loadCallback;
    /**
     * Load time in epoch milliseconds. At its start value of 0, any current time is more than
     * 14400000 ms later, so the ad counts as expired and loadAd requests one.
     */
    public long lastLoadTime = 0;

    /** The app-open ad held for showing, or null. */
    public final AppOpenAd getSplashAd() {
        return appOpenAd;
    }

    public final void updateNetworkName(AppOpenAd loadedAppOpenAd) {
        ResponseInfo loadedResponseInfo = loadedAppOpenAd.getResponseInfo();
        AdapterResponseInfo loadedAdapterResponseInfo = loadedResponseInfo.getLoadedAdapterResponseInfo();
        if (loadedAdapterResponseInfo != null) {
            mNetworkName = loadedAdapterResponseInfo.getAdSourceName();
        } else {
            mNetworkName = loadedResponseInfo.getMediationAdapterClassName();
        }
    }
    /**
     * Expects appOpenAd to be set, and each callback is attached only if it exists.
     */
    public static void presentSplashAd(DDOAdSplash splash){
        if (splash.fullScreenCallback != null){
            splash.appOpenAd.setFullScreenContentCallback(splash.fullScreenCallback);
        }
        if (splash.paidListener != null){
            splash.appOpenAd.setOnPaidEventListener(splash.paidListener);
        }
        splash.appOpenAd.show(splash.mActivity);
    }

    @Override
    public final void initAd(){
        if (mIsInit == true){
            return;
        }
        mIsInit = true;
        if (mActivity == null){
            mIsInit = false;
            return;
        }
        // mIsLoading is set before either loading path starts.
        mIsLoading = true;
        DDODebug.LogD("ddo_admob", "Admob starts loading the splash screen advertisement.");
        // The full-screen callback and load callback are kept if already present, while
        // paidListener is recreated on each successful init.
        if (fullScreenCallback == null) {
            fullScreenCallback = new AdFullScreenCallback(this,3);
        }
        paidListener = new MatroskaElementSink(this,24);


        if (AdMobAdapter2.getInstance().isAdAvailable(this)) {
            AdPreloadCallback callback = new AdPreloadCallback(this,2);
            PreloadConfiguration configuration =
                    new PreloadConfiguration.Builder(getAdUnitId()).setBufferSize(getPreloadCount()).build();
            AppOpenAdPreloader.start(getAdUnitId(), configuration, callback);
        }
        else {
            if (loadCallback == null) {
                loadCallback = new AppOpenLoadCallback(this);
            }
            tryLoadAd(-1);
        }
    }

    @Override
    public final boolean isReady(int type, String place) {
        onInitLoad();

        if (AdMobAdapter2.getInstance().isAdAvailable(this)) {
            return AppOpenAdPreloader.isAdAvailable(getAdUnitId());
        }
        else {
            // A loaded app-open ad is only used within four hours of loading.
            if (mIsLoaded == true && appOpenAd != null) {
                // For example, an ad checked 3 hours after loading gives 10800000 ms, which is
                // below the limit, so it is ready.
                if (new Date().getTime() - lastLoadTime < 14400000) {
                    return true;
                }
            }
            // A failed direct-mode check also calls tryLoadAd(0), so asking for readiness can
            // trigger loading.
            tryLoadAd(0);
        }
        return false;
    }
    // Request an ad.
    @Override
    public final void loadAd() {
        // A load happens only with no ad or an expired one, for example when lastLoadTime is 0.
        // The request uses the Application context, not the activity.
        if (appOpenAd == null || (new Date().getTime() - lastLoadTime) >= 14400000) {
            onLoad();
            onLoadBefore();
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(mActivity.getApplication(), getAdUnitId(), request, loadCallback);
        }
    }
    @Override
    public final void showAd(String place){
        // A call while an ad is already showing is ignored.
        if (mAdStatus == DDOAdsStatus.Ad_Show){
            DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType), " is show");
            return;
        }
        // If the ad is not ready, the status stays Ad_Ready and nothing is reported here.
        mAdStatus = DDOAdsStatus.Ad_Ready;
        onAdShow();
        boolean isReady = isReady();
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType),  " showAd ", DDODebug.LogToStr(isReady));
        if (isReady == true) {
            onAdShowReady();
            showAd();
            return;
        }
        DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType),  " showAd: The Splash ad wasn't ready yet.");
    }
    @Override
    public final void showAd() {
        // In preloader mode the polled ad replaces appOpenAd before the show task is posted.
        mAdStatus = DDOAdsStatus.Ad_Show;
                    if (AdMobAdapter2.getInstance().isAdAvailable(DDOAdSplash.this)) {
                        appOpenAd = AppOpenAdPreloader.pollAd(getAdUnitId());
                        updateNetworkName(appOpenAd);
                    }

                    ServiceLocator.getMessagePump().handler.post(new DispatchTask(DDOAdSplash.this,0));

    }
}
