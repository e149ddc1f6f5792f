package com.norletor.ad.data;

import pool.ObjectPool;
import poolable.Poolable;

/**
 * What the ad listener is told about an ad: its type, status and placement. Pooled: take one with
 * Create and give it back with Recycle.
 */
public class DDOAdInfo extends Poolable {
    public int mType;
    public int mStatus;
    public String mPlaceId;

    public static DDOAdInfo Create() {
        DDOAdInfo info = (DDOAdInfo) ObjectPool.acquire(DDOAdInfo.class);
        return info != null ? info : new DDOAdInfo();
    }

    public static void Recycle(DDOAdInfo info) {
        info.mType = 0;
        info.mStatus = 0;
        info.mPlaceId = null;
        ObjectPool.release(info);
    }
}
