package com.norletor.ad.data;

/**
 * One ad unit of an ad format's section in the ad config; Delay is in seconds, Requests the number
 * of ads to keep loaded.
 */
public class DDOAdParamUnit {
    public String Value;
    public String OtherValue;
    public int Delay;
    public int Requests;
}
