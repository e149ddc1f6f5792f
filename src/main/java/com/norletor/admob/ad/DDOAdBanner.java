/*
 * Drives one AdMob banner view through init, load, show, close and lifecycle events, using the
 * shared DDOAdInterface state (mType, mAdStatus, mPlaceId, mIsLoaded, mNetworkName). initAd must
 * run first: it picks the container views by ad type, creates and configures the AdView, starts
 * the first load and sizes the containers. Every other method returns early or reports not ready
 * while adView is null. Showing and hiding are queued as a BannerLayoutRunnable on the message
 * pump's handler, and each is reported through AdMobAdapter2.notifyAdCallback.
 */
package com.norletor.admob.ad;

import app.ads.AdEventForwarder;
import app.ads.BannerLayoutRunnable;
import app.admob.AdMobAdapter2;
import app.support.DeviceSettings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import callback.AdCallType;

import media.matroska.MatroskaElementSink;

import com.norletor.ad.DDOAdsStatus;
import com.norletor.ad.DDOAdsType;
import com.norletor.ad.base.DDOAdInterface;
import com.norletor.ad.data.DDOAdParamUnit;
import com.norletor.util.debug.DDODebug;
import com.dream.onet.dragon.puzzle.R;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;

import core.ServiceLocator;

/** The type Ddo ad banner. */
public class DDOAdBanner extends DDOAdInterface {
  /**
   * Null until initAd creates it, and null again after onDestroy; loadAd and isReady treat null as
   * no banner.
   */
  public AdView adView;
  /**
   * For the top types both container fields refer to the same view, so the two height writes in
   * initAd land on one layout.
   */
  public ViewGroup bannerContainer;
  public ViewGroup bannerContainer1;
  public MatroskaElementSink initTask;
  public AdSize adSize;
  public boolean hasPendingRequest;
  /**
   * Ad height in pixels plus 4, set in initAd; a 131 px ad gives 135.
   */
  public int bannerHeightPx;

  /**
   * Instantiates a new Ddo ad banner.
   *
   * @param activity the activity
   * @param ad a DDOAdParamUnit instance
   * @param type a code
   */
  public DDOAdBanner(Activity activity, DDOAdParamUnit ad, int type) {
    super(activity, ad, type);
  }

  /** Stores the name of the ad source that filled the banner. */
  public static void updateNetworkName(DDOAdBanner banner) {
    // Reads adView without a null check, so call only while the banner exists. If there is no
    // response info yet, mNetworkName keeps its old value.
    ResponseInfo responseInfo = banner.adView.getResponseInfo();
    if (responseInfo != null) {
      AdapterResponseInfo loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
      if (loadedAdapterResponseInfo != null) {
        banner.mNetworkName = loadedAdapterResponseInfo.getAdSourceName();
      } else {
        banner.mNetworkName = responseInfo.getMediationAdapterClassName();
      }
    }
  }

  @Override
  public final void loadAd() {
    DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType), " start loadAd!");
    // Before initAd or after onDestroy there is nothing to load into, so no request is made and
    // the load hooks do not run.
    if (adView == null) return;

    onLoad();
    onLoadBefore();

    if (mType == DDOAdsType.CollapsibleBanner || mType == DDOAdsType.CollapsibleBannerTop) {
      // Collapsible banners pass their anchor position as a network extra.
      Bundle extras = new Bundle();
      // CollapsibleBanner anchors at the bottom; the only other type reaching here,
      // CollapsibleBannerTop, anchors at the top.
      extras.putString("collapsible", mType == DDOAdsType.CollapsibleBanner ? "bottom" : "top");
      AdRequest adRequest =
          new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
      adView.loadAd(adRequest);
    } else {
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
    }
  }

  @Override
  public final void onDestroy() {
    if (adView != null) {
      adView.destroy();
      // Cleared so that loadAd, isReady, pause and resume become no-ops on the destroyed view.
      adView = null;
    }
  }

  @Override
  public final void onPause() {
    super.onPause();
    if (adView != null) {
      adView.pause();
    }
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (adView != null) {
      adView.resume();
    }
  }

  @Override
  public final boolean isReady(int type, String name) {
    // Readiness is the inherited loaded flag, and it is always false without a view.
    onInitLoad();
    if (adView == null) return false;

    return mIsLoaded;
  }

  @Override
  public final void showAd(String name) {
    DDODebug.LogD(
        "ddo_admob", DDODebug.LogAdType(mType), " showAd!", DDODebug.LogToStr(mIsLoaded));
    mAdStatus = DDOAdsStatus.Ad_Ready;
    // A null name throws here; an empty name keeps the previous placement id for the callbacks.
    if (!name.isEmpty()) {
      mPlaceId = name;
    }

    onAdShow();
    // Uses the inherited no-argument isReady; when that is false the status stays Ad_Ready and
    // nothing is posted or reported.
    if (isReady()) {
      showAd();
    }
  }

  @Override
  public final void showAd() {
    onAdShowReady();
    mAdStatus = DDOAdsStatus.Ad_Show;

    // The layout change is queued on the pump's handler rather than done inline; closeAd posts the
    // same class with 0.
    BannerLayoutRunnable bannerShow = new BannerLayoutRunnable(this, 1);
    ServiceLocator.getMessagePump().handler.post(bannerShow);

    AdMobAdapter2.notifyAdCallback(AdCallType.AdShow, mType, mPlaceId, false);
  }

  @Override
  public final void initAd() {
    // mIsInit is set before the activity check and cleared when there is no activity, so a later
    // call can retry.
    if (mIsInit) return;

    mIsInit = true;
    if (mActivity == null) {
      mIsInit = false;
      return;
    }
    DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType), " init");

    // Types outside these four leave bannerContainer null, so no AdView is created and the banner
    // stays not ready.
    if (mType == DDOAdsType.AT_Banner_Bottom || mType == DDOAdsType.CollapsibleBanner) {
      bannerContainer = mActivity.findViewById(R.id.banner_ad_container);
      bannerContainer1 = mActivity.findViewById(R.id.banner_ad_container1);
    } else if (mType == DDOAdsType.AT_Banner_Top || mType == DDOAdsType.CollapsibleBannerTop) {
      bannerContainer = mActivity.findViewById(R.id.banner_ad_container_top);
      bannerContainer1 = bannerContainer;
    }

    if (bannerContainer != null) {
      bannerContainer.setVisibility(View.VISIBLE);
      adView = new AdView(mActivity);
      // Set the ad unit ID and the standard banner size.
      adView.setAdUnitId(getAdUnitId());
      adSize = AdSize.BANNER;
      adView.setAdSize(adSize);
      adView.setAdListener(new AdEventForwarder(this, 0));

      loadAd();

      int adHeight = adSize.getHeight();
      Context context = mActivity.getApplicationContext();
      // Display metrics are cached in a shared static field and filled on first use.
      if (DeviceSettings.displayMetrics == null) {
        DeviceSettings.displayMetrics = context.getResources().getDisplayMetrics();
      }
      // AdSize.BANNER is 50 dp tall; at density 2.625 this is round(131.25) = 131 px, so
      // bannerHeightPx becomes 135.
      int adHeightPx = Math.round(DeviceSettings.displayMetrics.density * adHeight);
      bannerHeightPx = adHeightPx + 4;
      // Bottom types collapse the outer container to 0 and give the inner one the ad height; for
      // top types the second write leaves the single view at adHeightPx.
      bannerContainer.getLayoutParams().height = 0;
      bannerContainer1.getLayoutParams().height = adHeightPx;
      bannerContainer.setVisibility(View.GONE);
    }
    initTask = new MatroskaElementSink(this, 21);
  }

  @Override
  public final void closeAd() {
    // Only a shown banner posts the hide runnable and reports Close; the status becomes Ad_Close
    // either way, so repeated calls report at most one Close.
    if (mAdStatus == DDOAdsStatus.Ad_Show) {
      DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType), " is show to closeAd!");
      onAdClose();
      BannerLayoutRunnable bannerHide = new BannerLayoutRunnable(this, 0);
      ServiceLocator.getMessagePump().handler.post(bannerHide);
      AdMobAdapter2.notifyAdCallback(AdCallType.Close, mType, mPlaceId, false);
    }

    DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType), " is closeAd!");
    mAdStatus = DDOAdsStatus.Ad_Close;
  }
}
