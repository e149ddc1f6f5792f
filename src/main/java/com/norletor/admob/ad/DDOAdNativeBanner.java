/*
 * Loads and shows an AdMob native ad in the banner slots, using the shared DDOAdInterface state.
 * initAd picks the containers by ad type, sizes them from DeviceSettings.getNativeBannerHeight,
 * inflates the NativeAdView layout and builds the load listener and the ad listener before calling
 * loadAd, which needs all of these. isReady depends only on nativeAd being non-null. showAd and
 * closeAd post a NativeBannerTask to the message pump's handler and report through
 * AdMobAdapter2.notifyAdCallback.
 */
package com.norletor.admob.ad;

import app.ads.AdEventForwarder;
import app.ads.NativeAdLoadListener;
import app.ads.NativeBannerTask;
import app.admob.AdMobAdapter2;
import app.support.DeviceSettings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import media.matroska.MatroskaElementSink;

import callback.AdCallType;

import com.norletor.ad.DDOAdsStatus;
import com.norletor.ad.DDOAdsType;
import com.norletor.ad.base.DDOAdInterface;
import com.norletor.ad.data.DDOAdParamUnit;
import com.norletor.util.debug.DDODebug;
import com.dream.onet.dragon.puzzle.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import core.ServiceLocator;

/** The type Ddo ad native banner. */
public class DDOAdNativeBanner extends DDOAdInterface {
  public NativeAd nativeAd;
  public ViewGroup nativeContainer;
  public ViewGroup nativeContainer1;
  public MatroskaElementSink initTask;
  public NativeAdLoadListener nativeAdLoadedListener;
  public AdEventForwarder adListener;
  public NativeAdView nativeAdView;

  /**
   * Instantiates a new Ddo ad native banner.
   *
   * @param activity the activity
   * @param ad a DDOAdParamUnit instance
   * @param type a code
   */
  public DDOAdNativeBanner(Activity activity, DDOAdParamUnit ad, int type) {
    super(activity, ad, type);
  }

  /** Stores the name of the ad source that filled the given native ad. */
  public static void updateNetworkName(DDOAdNativeBanner banner, NativeAd ad) {
    // Reads the given ad, not the nativeAd field; without response info mNetworkName is unchanged,
    // otherwise the filling adapter's source name is used, falling back to the mediation class
    // name.
    ResponseInfo responseInfo = ad.getResponseInfo();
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

    // A null container means initAd has not run or the type matched neither native slot, so
    // nothing is requested.
    if (nativeContainer == null) return;

    try {
      onLoad();
      onLoadBefore();

      AdLoader.Builder builder = new AdLoader.Builder(mActivity, getAdUnitId());
      // Both listeners are created in initAd just before its own loadAd call.
      builder.forNativeAd(nativeAdLoadedListener);
      AdLoader adLoader =
          builder.withAdListener(adListener).build();

      adLoader.loadAd(new AdRequest.Builder().build());
    } catch (Exception e) {
      DDODebug.LogE("ddo_admob", e);
    }
  }

  @Override
  public final void onDestroy() {
    if (nativeAd != null) {
      nativeAd.destroy();
      // Clearing nativeAd makes isReady return false afterwards.
      nativeAd = null;
    }
  }

  @Override
  public final boolean isReady(int type, String name) {
    onInitLoad();
    // Readiness depends only on a loaded native ad, not on mIsLoaded.
    if (nativeAd == null) return false;

    return true;
  }

  @Override
  public final void closeAd() {
    // The hide task and the Close callback happen only for a shown ad; the status becomes Ad_Close
    // regardless, so a second close reports nothing.
    if (mAdStatus == DDOAdsStatus.Ad_Show) {
      onAdClose();

      NativeBannerTask nativeTask = new NativeBannerTask(this, 0);

      ServiceLocator.getMessagePump().handler.post(nativeTask);
      AdMobAdapter2.notifyAdCallback(AdCallType.Close, mType, mPlaceId, false);
    }
    mAdStatus = DDOAdsStatus.Ad_Close;
  }

  @Override
  public final void showAd(String name) {
    DDODebug.LogD("ddo_admob", DDODebug.LogAdType(mType), " showAd!" + mIsLoaded);
    mAdStatus = DDOAdsStatus.Ad_Ready;
    // A null name throws; an empty one keeps the previous placement.
    if (!name.isEmpty()) {
      mPlaceId = name;
    }
    onAdShow();
    if (isReady()) {
      mAdStatus = DDOAdsStatus.Ad_Show;
      // Without these views the show task is skipped, yet the status is Ad_Show and AdShow is
      // still reported below.
      if (mActivity != null && nativeContainer != null && nativeContainer1 != null) {
        onAdShowReady();

        NativeBannerTask nativeTask = new NativeBannerTask(this, 1);
        ServiceLocator.getMessagePump().handler.post(nativeTask);
      }
      AdMobAdapter2.notifyAdCallback(AdCallType.AdShow, mType, mPlaceId, false);
    } else {
      // When not ready, the adapter's changeScene is called with this ad instead of sending a
      // callback.
      AdMobAdapter2.getInstance().changeScene(this);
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

    // Other types leave both containers null, so sizing is skipped and loadAd requests nothing.
    if (mType == DDOAdsType.AT_Banner_Native) {
      nativeContainer =  mActivity.findViewById(R.id.ad_native_banner);
      nativeContainer1 =  mActivity.findViewById(R.id.ad_native_banner1);
    } else if (mType == DDOAdsType.AT_Banner_Native_Top){
      nativeContainer =  mActivity.findViewById(R.id.native_container_top);
      nativeContainer1 = nativeContainer;
    }

    if (nativeContainer != null) {
      nativeContainer.setVisibility(View.GONE);
      ViewGroup.MarginLayoutParams params =
          (ViewGroup.MarginLayoutParams) nativeContainer.getLayoutParams();
      // The outer container is 2 dp taller than the inner one. If getNativeBannerHeight returned
      // 60 at density 3, the outer would get (int) 186.5 = 186 px and the inner 180 px; the + 0.5
      // rounds positive values to nearest.
      float heightDp = DeviceSettings.getNativeBannerHeight() + 2;
      if (DeviceSettings.displayMetrics == null) {
        DeviceSettings.displayMetrics = mActivity.getResources().getDisplayMetrics();
      }
      params.height = (int) (DeviceSettings.displayMetrics.density * heightDp + 0.5F);


      // For the top type both fields are one view, so this second write wins and leaves the height
      // without the extra 2 dp.
      ViewGroup.MarginLayoutParams params1 =
              (ViewGroup.MarginLayoutParams) nativeContainer1.getLayoutParams();
      float heightDp1 = DeviceSettings.getNativeBannerHeight();
      if (DeviceSettings.displayMetrics == null) {
        DeviceSettings.displayMetrics = mActivity.getResources().getDisplayMetrics();
      }
      params1.height = (int) (DeviceSettings.displayMetrics.density * heightDp1 + 0.5F);

    }

    initTask = new MatroskaElementSink(this, 23);

    try {
      LayoutInflater inflater = mActivity.getLayoutInflater();
      // Inflated with no parent; on failure nativeAdView stays null and loading still goes ahead.
      nativeAdView = (NativeAdView) inflater.inflate(R.layout.admob_native_banner_unified, null);
    } catch (Exception e) {
      DDODebug.LogE("ddo_admob", e);
    }

    // Both listeners must exist before loadAd below builds the AdLoader.
    nativeAdLoadedListener = new NativeAdLoadListener(this);

    adListener = new AdEventForwarder(this, 1);

    loadAd();
  }
}
