package com.norletor.ad.data;

/**
 * One ad unit of an ad format's section in the ad config; Delay is in seconds.
 */
public class DDOAdParamUnit {
    public String Value;
    public String OtherValue;
    public int Delay;
}
