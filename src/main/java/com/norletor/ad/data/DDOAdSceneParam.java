package com.norletor.ad.data;

/**
 * A scene of the ad config: the ad unit index it shows and its value.
 */
public class DDOAdSceneParam {
    public String palaceId;
    public String Value;
    public int Idx;
}
