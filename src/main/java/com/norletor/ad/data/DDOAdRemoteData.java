package com.norletor.ad.data;

/**
 * An ad format's remote settings; with mPreload 0 the ad is never available.
 */
public class DDOAdRemoteData {
    public int mPreload;
}
