package com.norletor.jni;

import com.norletor.util.DDOBundle;
import com.unity3d.player.UnityPlayer;

import core.ServiceLocator;

/**
 * The game-side delegate that DDOJniService hands its calls on to. The defaults here send to
 * Unity, show ads through the ad manager and otherwise do nothing; a delegate overrides what it
 * handles itself.
 */
public class DDOJniBase {

    private static DDOJniBase delegate;

    /** When true, DDOJniService lets the delegate show ads instead of the ad manager. */
    public boolean IsShowAdCustomize;

    public static DDOJniBase getDelegate() {
        return delegate;
    }

    public void setDelegate(DDOJniBase jniDelegate) {
        delegate = jniDelegate;
    }

    public void InitSdk(int platform) {
    }

    public void UnitySendMessage(String gameObject, String method, String payload) {
        UnityPlayer.UnitySendMessage(gameObject, method, payload);
    }

    public void customMethod(String method, String data) {
    }

    /** The extra argument is ignored unless a delegate handles it. */
    public void customMethod(String method, String data, String extra) {
        customMethod(method, data);
    }

    /** Unknown events answer "0". */
    public String customMethodByString(String event, String data) {
        return "0";
    }

    public String customMethodByString(String event, String data, String extra) {
        return customMethodByString(event, data);
    }

    /** The leaderboard of a rank; "" when there is none. */
    public String getLeaderBoardId(int rank) {
        return "";
    }

    public void onEventCount(String event, DDOBundle data) {
    }

    public void showAD(int adType, String adTag) {
        ServiceLocator.getAdManager().showAd(adType, adTag);
    }

    public void showAD(int adType, String adTag, int adPos, int adOffset) {
        ServiceLocator.getAdManager().showAd(adType, adTag, adPos, adOffset);
    }

    public void toPay(int payId, int platform) {
    }
}
