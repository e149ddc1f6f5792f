/*
 * A base ad adapter whose init and its banner, interstitial and reward-video load methods do
 * nothing; subclasses override them, and each load takes an ad unit id and a non-null callback.
 */
package com.norletor.ad;

import callback.AdCallback;

import androidx.annotation.NonNull;

import com.norletor.adapter.DDOAdapter;

public class DDOAdAdapter extends DDOAdapter {
    public DDOAdAdapter() {
    }

    public void init(String adUnitId) {
    }

    public void loadBanner(String adUnitId, @NonNull AdCallback adSettings) {
    }

    public void loadInterstitial(String adUnitId, @NonNull AdCallback adSettings) {
    }

    public void loadRewardVideo(String adUnitId, @NonNull AdCallback adSettings) {
    }
}
