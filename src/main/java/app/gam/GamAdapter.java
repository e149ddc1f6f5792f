/*
 * Connects the GAM SDK to the mediation layer. initialize starts MobileAds, and isConfigured
 * checks that the app manifest carries an application id. getVersion reports the SDK version, and
 * createAd maps each supported format to a banner, interstitial or rewarded wrapper. The adapter
 * keeps no state beyond what its superclass holds.
 */
package app.gam;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VersionInfo;

import ads.dispatch.Ad;
import ads.dispatch.AdRequestParams;

import app.core2.TaggedHandler;
import app.transition.AdContext;

import versioning.VersionRange;

import mediation.MediationAdapter;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

/**
 * Bridge class that initializes the GAM SDK and creates GAM ads for the banner, interstitial and
 * rewarded formats.
 */
public final class GamAdapter extends MediationAdapter {

    public GamAdapter(int adapterId, VersionRange version) {
        super(adapterId, version);
    }

    @Override
    public void initialize(Context context) {
        MobileAds.initialize(context);
    }

    @Override
    public boolean isConfigured(Context context) {
        try {
            // GET_META_DATA is needed for metaData to be filled. A missing package or any other
            // exception makes the method return false.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            String appId = null;
            if (bundle != null) {
                appId = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
            }
            // A missing bundle, a missing key or an empty string all count as not configured.
            return !TextUtils.isEmpty(appId);
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public VersionRange getVersion() {
        VersionInfo versionInfo = MobileAds.getVersion();
        // Major, minor and micro parts map one to one, so SDK 22.6.0 yields VersionRange(22, 6,
        // 0).
        return new VersionRange(versionInfo.getMajorVersion(),
                versionInfo.getMinorVersion(),
                versionInfo.getMicroVersion());
    }

    @Override
    public Ad createAd(AdContext adContext, AdRequestParams requestParams, AdsFormat format, Waterfall.Configuration.AdUnit adUnit, TaggedHandler handler) {
        switch (format) {
            // Banner_320x50 and plain Banner share the 320x50 BANNER size. Formats not listed fall
            // to default and get null, which callers must handle.
            case Banner_320x50:
            case Banner: return new BannerAd(adContext, requestParams, format, adUnit, handler, AdSize.BANNER);
            case Banner_300x250: return new BannerAd(adContext, requestParams, format, adUnit, handler, AdSize.MEDIUM_RECTANGLE);
            case Banner_728x90: return new BannerAd(adContext, requestParams, format, adUnit, handler, AdSize.LEADERBOARD);
            case Interstitial: case InterstitialStatic: case InterstitialVideo: return new InterstitialAdImpl(adContext, requestParams, format, adUnit, handler);
            case Rewarded: case RewardedStatic: case RewardedVideo: return new RewardedAdImpl(adContext, requestParams, format, adUnit, handler);
            default: return null;
        }
    }
}
