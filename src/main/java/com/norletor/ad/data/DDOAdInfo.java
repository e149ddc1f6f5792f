package com.norletor.ad.data;

import pool.ObjectPool;
import poolable.Poolable;

/**
 * What the ad listener is told about an ad: its type, status and placement, and for paid events
 * the platform, network and revenue. Pooled: take one with Create and give it back with Recycle.
 */
public class DDOAdInfo extends Poolable {
    public int mType;
    public int mStatus;
    public String mPlaceId;
    /** The ad's eCPM as text; "" when the network gives none. */
    public String ecpm;
    /** The ad platform that served the ad, such as "admob". */
    public String mAdPlatform;
    /** The ad network (ad source) within the platform. */
    public String mNetWorkId;
    /** Paid revenue, in currency units. */
    public double mRevenue;
    /** The ad source (the network's name) that served a paid ad, when the platform gives it. */
    public String adSourceName;
    /** The ad format of a paid ad, such as "interstitial", when the platform gives it. */
    public String mFormat;
    /** The ad unit of a paid ad, when the platform gives it. */
    public String adUnitId;

    public static DDOAdInfo Create() {
        DDOAdInfo info = (DDOAdInfo) ObjectPool.acquire(DDOAdInfo.class);
        return info != null ? info : new DDOAdInfo();
    }

    public static void Recycle(DDOAdInfo info) {
        info.mType = 0;
        info.mStatus = 0;
        info.mPlaceId = null;
        info.ecpm = null;
        info.mAdPlatform = null;
        info.mNetWorkId = null;
        info.mRevenue = 0.0d;
        info.adSourceName = null;
        info.mFormat = null;
        info.adUnitId = null;
        ObjectPool.release(info);
    }

    /** Gives this info back to the pool, as Recycle does. */
    public void ToRecycle() {
        Recycle(this);
    }
}
