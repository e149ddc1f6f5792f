/*
 * Receives ad events; both methods carry the same ad type, event code, ids and two data strings.
 */
package com.norletor.ad;

public interface DDOAdCallback {
    void onAdStatusListen(int adType, int adEvent, String adId, String adUnitId, String data, String data1);

    void onCallBack(int adType, int adEvent, String adId, String adUnitId, String data, String data1);
}
