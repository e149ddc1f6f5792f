package com.google.ads.mediation;

import adapters.gam.PaidEventTask;

import ads.dispatch.AdLoadListener;

import app.gam.BannerAd;
import app.gam.TaskRunner;

import com.google.android.gms.ads.LoadAdError;

/**
 * Listens to the ad view of a GAM banner: a load or a failed load is reported from a task posted
 * on the banner.
 */
public final class BannerAdListener extends e_2 {

    public BannerAdListener(BannerAd bannerAd, AdLoadListener listener) {
        super(bannerAd, listener);
    }

    @Override
    public void onAdLoaded() {
        ((BannerAd) b).post(new TaskRunner(this, 0));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        ((BannerAd) b).post(new PaidEventTask(6, this, loadAdError));
    }
}
