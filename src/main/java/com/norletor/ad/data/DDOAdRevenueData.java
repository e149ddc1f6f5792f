package com.norletor.ad.data;

import pool.ObjectPool;
import poolable.Poolable;

/**
 * One paid ad impression, as the revenue trackers take it. Pooled: take one with Create and give
 * it back with Recycle.
 */
public class DDOAdRevenueData extends Poolable {
    public String eventType;
    public String adPlatform;
    public String adFormat;
    public String currency;
    public String currency_micro;
    public double revenue;
    public long revenue_micro;
    public String adUnitId;
    public String networkName;
    public String mAdPlaceId;

    public static DDOAdRevenueData Create() {
        DDOAdRevenueData data = (DDOAdRevenueData) ObjectPool.acquire(DDOAdRevenueData.class);
        return data != null ? data : new DDOAdRevenueData();
    }

    public void Recycle() {
        eventType = null;
        adPlatform = null;
        adFormat = null;
        currency = null;
        currency_micro = null;
        revenue = 0;
        revenue_micro = 0;
        adUnitId = null;
        networkName = null;
        mAdPlaceId = null;
        ObjectPool.release(this);
    }
}
