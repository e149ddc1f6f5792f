/*
 * Forwards SDK events to Firebase Analytics. dispatchEvent routes each event by its action string
 * to ad revenue tracking, event logging or user properties. logEvent is the single path to the
 * analytics client. trackAdRevenue logs impression events, then either feeds revenue trackers
 * configured for the ad revenue event or accumulates revenue in shared preferences until it
 * reaches 0.01. logCmpEvents reports stored consent popup results once and clears them.
 */
package app.firebase;

import app.support.DeviceSettings;
import app.support.StringUtil;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;

import com.norletor.ad.data.DDOAdInfo;
import com.norletor.event.DDOEvent;
import com.norletor.model.DDOAnalyticsConfig;
import com.norletor.util.DDOBundle;
import com.norletor.util.debug.DDODebug;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import config.BundleKeys;

import dispatch.EventReceiver;

import core.ServiceLocator;

import tracker.RevenueTracker;

import analytics.AnalyticsStats;

import sdk.BaseSdk;

public final class FirebaseEventLogger extends FirebaseRemoteConfigBase implements EventReceiver {
    public static FirebaseEventLogger instance = null;

    /**
     * While this is null, logEvent still writes debug output but nothing reaches Firebase, and
     * user property events are dropped.
     */
    public FirebaseAnalytics analytics;

    public FirebaseEventLogger() {
        super();
        logVersionName("ddo_firebase", "com.norletor.firebase.core.BuildConfig");
    }

    @Override
    public final void onEvent(String eventName) {
        // Events without parameters go through logEvent with a null bundle, which Firebase accepts
        // as an event with no parameters.
        logEvent(null, eventName);
    }

    public final void logEvent(Bundle params, String eventName) {
        // The parameter dump is formatted only when logcat data logging is enabled, so LogStr runs
        // only then.
        if (DDODebug.IsLogcatData()) {
            if (params != null) {
                DDODebug.LogD("ddo_firebase", "logEvent 1 eventName=", eventName, "; params=", DDODebug.LogStr(params));
            } else {
                DDODebug.LogD("ddo_firebase", "logEvent 2 eventName=", eventName);
            }
        }
        if (analytics != null) {
            analytics.logEvent(eventName, params);
        }
    }

    @Override
    public final void dispatchEvent(DDOEvent ddoEvent) {
        // Action strings are compared by value, and an unrecognised action does nothing. Each case
        // reads its arguments by position from the event.
        String eventAction = ddoEvent.mEventAction;
        switch (eventAction) {
            case "82603bb5746fae995e00d694678777cd":
                trackAdRevenue((DDOAdInfo)ddoEvent.getObject(0));
                break;
            case "d29a7c73fe7eb9f5e89067f78e531c7b":
                String eventName = ddoEvent.getString(0);
                DDOBundle bundle = (DDOBundle)ddoEvent.getObject(1);
                // The DDOBundle is copied before logging, and a missing bundle yields a
                // parameterless event.
                logEvent(bundle != null ? bundle.copyBundle() : null, eventName);
                break;
            case "5427bbb0dea9d59ce2279347b7149d70":
                String key = ddoEvent.getString(0);
                String val = ddoEvent.getString(1);
                if (analytics != null) {
                    analytics.setUserProperty(key, val);
                }
                break;
            case "3d03c4212c2baa72ef862e49734b5dc6":
                // Each non-null value in the bundle becomes a user property through toString, and
                // null values are skipped. An exception while iterating is logged under
                // ddo_cyrelio and stops the remaining keys.
                BaseBundle params = ((DDOBundle)ddoEvent.getObject(0)).bundle;
                try {
                    if (params != null && analytics != null) {
                        for (String key_p : params.keySet()) {
                            Object object = params.get(key_p);
                            if (object != null) {
                                analytics.setUserProperty(key_p, object.toString());
                            }
                        }
                    }
                } catch (Exception e_p) {
                    DDODebug.LogE("ddo_cyrelio", e_p);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void trackAdRevenue(DDOAdInfo ddoAdInfo) {
        // Revenue is always reported in USD. The optional fields are added only when non-empty, so
        // Firebase never gets empty strings for them.
        Bundle bundle = new Bundle();
        double revenue = ddoAdInfo.mRevenue;
        bundle.putDouble("value", revenue);
        bundle.putString("currency", "USD");
        bundle.putString("ad_platform", ddoAdInfo.mAdPlatform);
        if (!StringUtil.isNullOrEmpty(ddoAdInfo.adSourceName)) {
            bundle.putString("ad_source", ddoAdInfo.adSourceName);
        }
        if (!StringUtil.isNullOrEmpty(ddoAdInfo.mNetWorkId)) {
            bundle.putString("adNetwork", ddoAdInfo.mNetWorkId);
        }
        if (!StringUtil.isNullOrEmpty(ddoAdInfo.mFormat)) {
            bundle.putString("ad_format", ddoAdInfo.mFormat);
        }
        if (!StringUtil.isNullOrEmpty(ddoAdInfo.adUnitId)) {
            bundle.putString("ad_unit_name", ddoAdInfo.adUnitId);
        }
        // Platforms other than admob also get the standard ad_impression event. Every platform
        // gets the paid impression event with the same bundle.
        if (!ddoAdInfo.mAdPlatform.equals("admob")) {
            logEvent(bundle, "ad_impression");
        }
        logEvent(bundle, BundleKeys.PAID_AD_IMPRESSION);
        AnalyticsStats analyticstats = ServiceLocator.getAnalyticsStats();
        // state 4: no revenue event configured, accumulate locally; state 5: report through the configs
        int stage = analyticstats.revenueState;
        // The labelled block lets the state 4 path break out to the accumulation code below, while
        // the state 5 path tracks revenue and returns early.
        accumulate:
        {
            // The first call decides the state: with no configs for the revenue event it is set to
            // 4, otherwise to 5. Later calls reuse the stored state and skip this lookup.
            if (stage != 4) {
                if (stage != 5) {
                    if (analyticstats.getConfigs(BundleKeys.AD_REVENUE_EVENT) == null) {
                        analyticstats.revenueState = 4;
                        break accumulate;
                    }
                    analyticstats.revenueState = 5;
                }
                RevenueTracker revenueTracker = ServiceLocator.revenueTracker();
                final String n = BundleKeys.AD_REVENUE_EVENT;
                // The list is fetched again through the locator. Only configs with Status 1 and
                // TimeType 103 are tracked, each twice, with modes 1 and 2 and the same revenue.
                final List<DDOAnalyticsConfig> list = ServiceLocator.getAnalyticsStats().getConfigs(n);
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        DDOAnalyticsConfig config = list.get(i);
                        if (config.Status == 1) {
                            if (config.TimeType == 103) {
                                revenueTracker.track(config, 1, revenue);
                                revenueTracker.track(config, 2, revenue);
                            }
                        }
                    }
                }
                return;
            }
        }
        String sink = BundleKeys.ACCUMULATED_REVENUE_KEY;
        SharedPreferences prefs = DeviceSettings.getPreferences();
        // With no preferences the stored amount counts as 0. Example: a stored 0.004 plus revenue
        // 0.007 gives 0.011. That reaches 0.01, so one event carries 0.011 and the store resets to
        // 0. With revenue 0.003 instead, the 0.007 total is stored for the next call.
        float val = 0;
        if (prefs != null) {
            val = prefs.getFloat(sink, 0.0F);
        }
        // The sum is narrowed to float because the preference holds a float, and the threshold
        // check uses that narrowed value.
        float total = (float) (val + revenue);
        double dVal = total;
        if (dVal >= 0.01) {
            Bundle totalBundle = new Bundle();
            totalBundle.putDouble("value", dVal);
            totalBundle.putString("currency", "USD");
            logEvent(totalBundle, BundleKeys.ACCUMULATED_REVENUE_EVENT);
            DeviceSettings.setStoredFloat(sink, 0.0F);
        } else {
            DeviceSettings.setStoredFloat(sink, total);
        }
    }

    @Override
    public final void logCmpEvents() {
        // This runs only when the adapter manager has the ddo_google_cmp adapter. Each stored
        // value is logged at most once and then cleared to an empty string. The stored source is
        // attached to both events.
        BaseSdk _sdk = (BaseSdk) ServiceLocator.getAdapterManager().getAdapter("ddo_google_cmp");
        if (_sdk != null) {
            String source = DeviceSettings.getStoredString("cmp_pop_source");
            String status = DeviceSettings.getStoredString("cmp_pop_status");
            String show = DeviceSettings.getStoredString("cmp_pop_show");
            Bundle bundle;
            if (!StringUtil.isNullOrEmpty(show)) {
                bundle = new Bundle();
                bundle.putString("result", show);
                bundle.putString("source", source);
                logEvent(bundle, "cmp_pop_show");
                DeviceSettings.setStoredString("cmp_pop_show", "");
            }
            if (!StringUtil.isNullOrEmpty(status)) {
                bundle = new Bundle();
                bundle.putString("action", status);
                bundle.putString("source", source);
                logEvent(bundle, "cmp_pop_status");
                DeviceSettings.setStoredString("cmp_pop_status", "");
            }
        }
    }

}
