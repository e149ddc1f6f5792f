package com.norletor.ad.data;

/**
 * A remote-configured placement with its show count and the time of its last full-screen show.
 */
public class DDOAdObject {
    public DDOAdConfigData mAdConfigData;
    public int mCount;
    public long mLastTime;
}
