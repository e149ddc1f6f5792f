/*
 * A base listener for ad and SDK events: subclasses override only the hooks they need, such as the
 * status, revenue, impression and reward callbacks that carry a DDOAdInfo, the SDK init start and
 * finish calls, and a string-based call.
 */
package com.norletor.ad;

import com.norletor.ad.data.DDOAdInfo;

/**
 * Listener for ad lifecycle events; every callback does nothing by default.
 */
public class DDOAdListener {

    public void onAdStatusListen(DDOAdInfo info) {
    }

    public void onAdRevenueListen(DDOAdInfo info) {
    }

    public void onAdImpressionListen(DDOAdInfo info) {
    }

    public void initStartSdk() {
    }

    public void initSdkFinish() {
    }

    public void onVideoAdReward(DDOAdInfo info) {
    }

    public void onCheckedChanged() {
    }

    public void chinaSDKCall(String action, String param, String data) {
    }
}
