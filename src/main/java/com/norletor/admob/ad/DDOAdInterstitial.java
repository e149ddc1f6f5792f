/*
 * Manages AdMob interstitials in one of three modes chosen at runtime: the SDK preloader when
 * AdMobAdapter2.getInstance().isAdAvailable(this) is true, a single ad in interstitialAd when
 * mParamAd.Requests is 1, or a cache list of up to Requests ads otherwise. initAd creates the
 * listeners and either starts the preloader or issues the first loads. showAd checks readiness,
 * takes an ad through getReadyAd and posts a ShowInterstitialTask, while showInterstitialAd
 * attaches the callbacks and displays that ad. reset then calls updateCd, drops the shown ad from
 * the cache and, outside preloader mode, requests a replacement.
 */
package com.norletor.admob.ad;

import app.ads.AdFullScreenCallback;
import app.ads.AdPreloadCallback;
import app.ads.InterstitialLoadListener;
import app.admob.AdMobAdapter2;
import core.ShowInterstitialTask;

import android.app.Activity;

import media.matroska.MatroskaElementSink;

import callback.AdCallType;

import com.norletor.ad.DDOAdsStatus;
import com.norletor.ad.base.DDOAdInterface;
import com.norletor.ad.data.DDOAdParamUnit;
import com.norletor.util.debug.DDODebug;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;
import com.google.android.gms.ads.preload.PreloadConfiguration;

import java.util.ArrayList;

import core.ServiceLocator;

/** The type Ddo ad interstitial. */
public class DDOAdInterstitial extends DDOAdInterface {

  public InterstitialAd interstitialAd;
  public MatroskaElementSink paidEventListener;
  public InterstitialLoadListener adLoadCallback;
  public AdFullScreenCallback fullScreenCallback;

  /**
   * Instantiates a new Ddo ad interstitial.
   *
   * @param activity the activity
   * @param ad a DDOAdParamUnit instance
   * @param type a code
   */
  public DDOAdInterstitial(Activity activity, DDOAdParamUnit ad, int type) {
    super(activity, ad, type);
    // The cache list exists only for Requests above 1; with 1, or with 0 and below, mCacheAd stays
    // null.
    if (ad.Requests > 1) {
      mCacheAd = new ArrayList<>();
    }
  }

  /**
   * Callbacks belong to each ad instance, so they are attached again to whichever ad getReadyAd
   * chose before it is shown on mActivity; a null interstitialAd makes this a no-op.
   */
  public static void showInterstitialAd(DDOAdInterstitial owner) {
    if (owner.interstitialAd != null) {
      if (owner.fullScreenCallback != null) {
        owner.interstitialAd.setFullScreenContentCallback(owner.fullScreenCallback);
      }

      if (owner.paidEventListener != null) {
        owner.interstitialAd.setOnPaidEventListener(owner.paidEventListener);
      }
    }

    if (owner.interstitialAd != null) {
      owner.interstitialAd.show(owner.mActivity);
    }
  }

  @Override
  public final boolean isReady(int type, String name) {
    onInitLoad();
    // The checks run in order and the first failing one returns false; checkCd is evaluated here
    // but only combined into the results below.
    if (checkShowEdStatus()) return false;
    if (checkNewUser()) return false;
    boolean isReady = checkCd();
    if (AdMobAdapter2.getInstance().isAdAvailable(this)) {
      // In preloader mode, readiness comes from the SDK buffer for this ad unit.
      return InterstitialAdPreloader.isAdAvailable(getAdUnitId()) && isReady;
    }
    if (mParamAd.Requests == 1 && interstitialAd != null && isReady) {
      return true;
    }
    // Cache mode: with Requests 3 and one cached ad this is true if checkCd passed; with Requests
    // 0 the list is null and this is always false.
    return mCacheAd != null && !mCacheAd.isEmpty() && isReady;
  }

  @Override
  public final void loadAd() {
    DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType), " start loadAd!");

    // 已启用Google预缓存机制，无需本地处理
    if (AdMobAdapter2.getInstance().isAdAvailable(this)) {
      return;
    }

    // Single mode always starts a new request; cache mode loads only while fewer than Requests ads
    // are cached, e.g. Requests 3 with 2 cached allows one more.
    if (mParamAd.Requests == 1) {
      onLoad();
      onLoadBefore();
      AdRequest adRequest = new AdRequest.Builder().build();
      InterstitialAd.load(mActivity, getAdUnitId(), adRequest, adLoadCallback);
    } else {
      if (mCacheAd != null && mCacheAd.size() < mParamAd.Requests) {
        onLoad();
        onLoadBefore();
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mActivity, getAdUnitId(), adRequest, adLoadCallback);
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Drops the current ad and the cache list; the list is not recreated here.
    interstitialAd = null;
    if (mCacheAd != null) {
      mCacheAd.clear();
      mCacheAd = null;
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
  }

  @Override
  public final void showAd(String name) {
    // When this check is true, AdShowed is reported with the previous mPlaceId, because the new
    // name is stored only afterwards.
    if (checkShowEdStatus()) {
      AdMobAdapter2.notifyAdCallback(AdCallType.AdShowed, mType, mPlaceId, false);
      return;
    }
    mPlaceId = name;
    onAdShow();

    // isReady is called with type 1, which also runs onInitLoad and the other gating checks.
    if (isReady(1, mPlaceId)) {
      onAdShowReady();
      mAdStatus = DDOAdsStatus.Ad_Show;
      // interstitialAd now holds the ad to display, which showInterstitialAd, currentAd and reset
      // all read.
      interstitialAd = getReadyAd();
      ServiceLocator.getMessagePump().handler.post(new ShowInterstitialTask(this, 28));
    } else {
      DDODebug.LogD(
          "ddo_admob",
          DDODebug.LogAdType(mType),
          " showAd: The interstitial ad wasn't ready yet.");
      // Failure is reported with true as the last callback argument, unlike the other callbacks
      // here.
      reportShowFailed();
    }
  }

  @Override
  public final void reset() {
    updateCd();

    if (mCacheAd != null) {
      // Removes the shown ad from the cache so getReadyAd does not return it again; in single mode
      // only the field is cleared.
      mCacheAd.remove(interstitialAd);
    }
    interstitialAd = null;

    // 未启用Google预缓存机制时执行自有加载机制
    if (!AdMobAdapter2.getInstance().isAdAvailable(this)) {
      // tryLoadAd(0) asks for a replacement; preloader mode skips this.
      tryLoadAd(0);
    }
  }

  @Override
  public final void initAd() {
    if (mIsInit) return;

    mIsInit = true;
    if (mActivity == null) {
      mIsInit = false;
      return;
    }
    DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType), " init");

    // Both listeners are created before either loading path, so they exist when the first ad
    // arrives.
    paidEventListener = new MatroskaElementSink(this, 22);
    fullScreenCallback = new AdFullScreenCallback(this, 0);

    setUserAdEntity();
    // 已启用Google预缓存机制，无需本地处理
    if (AdMobAdapter2.getInstance().isAdAvailable(this)) {
      AdPreloadCallback adPreloadCallback = new AdPreloadCallback(this, 0);
      // The buffer size comes from getPreloadCount. initAd returns right after starting the
      // preloader, so adLoadCallback stays null in this mode.
      PreloadConfiguration preloadConfiguration =
          new PreloadConfiguration.Builder(getAdUnitId())
              .setBufferSize(getPreloadCount())
              .build();

      InterstitialAdPreloader.start(getAdUnitId(), preloadConfiguration, adPreloadCallback);
      return;
    }

    // Must be set before loadAd, which passes it to InterstitialAd.load.
    adLoadCallback = new InterstitialLoadListener(this, 0);

    loadAd();
    // Cache mode issues a second request right away, so two loads are in flight at start.
    if (mParamAd.Requests > 1) {
      loadAd();
    }
  }

  public final void updateNetworkName(InterstitialAd ad) {
    // Prefers the source name of the adapter that filled the ad, else the mediation adapter class
    // name.
    ResponseInfo responseInfo = ad.getResponseInfo();
    AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();

    if (loadedAdapterResponseInfo != null) {
      mNetworkName = loadedAdapterResponseInfo.getAdSourceName();
    } else {
      mNetworkName = responseInfo.getMediationAdapterClassName();
    }
  }

  public final void reportShowFailed() {
    AdMobAdapter2.notifyAdCallback(AdCallType.Failed, mType, mPlaceId, true);
  }

  /** The ad being shown (the one a paid event is for), or null. */
  public final InterstitialAd currentAd() {
    return interstitialAd;
  }

  /** Gets the prepared ad. */
  public final InterstitialAd getReadyAd() {
    // 已启用Google预缓存机制，直接使用预缓存的广告实例
    if (AdMobAdapter2.getInstance().isAdAvailable(this)) {
      // Preloader mode takes the next buffered ad out of the SDK and records its source name.
      InterstitialAd interstitialAd = InterstitialAdPreloader.pollAd(getAdUnitId());

      updateNetworkName(interstitialAd);
      return interstitialAd;
    }

    if (mParamAd.Requests == 1) {
      return interstitialAd;
    }
    // Cache mode returns the first entry without removing it; reset removes it after the ad is
    // shown.
    if (!mCacheAd.isEmpty()) {
      return (InterstitialAd) mCacheAd.get(0);
    }
    return null;
  }
}
