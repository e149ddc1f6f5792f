/*
 * Handles the end of loadAndShowConsentFormIfRequired. It records the show outcome and consent
 * status, passes consent flags to Firebase Analytics, and then tells the caller whether ads may be
 * requested. The status and canRequestAds set consentResolved and adsAllowed on the shared
 * ConsentManager, which let later requestConsent calls answer without another update.
 * showRequested, captured by loadConsentForm, separates a form that was due from one the platform
 * skipped.
 */
package consent;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.norletor.util.debug.DDODebug;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumMap;
import java.util.Map;

import analytics.ConsentState;
import analytics.ConsentType;
import app.firebase.FirebaseEventLogger;
import app.support.DeviceSettings;
import app.support.StringUtil;
import config.BundleKeys;
import core.ServiceLocator;

public final class FormDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentManager manager;
    public final boolean showRequested;

    public FormDismissListener(ConsentManager manager, boolean showRequested) {
        this.manager = manager;
        this.showRequested = showRequested;
    }

    @Override
    public final void onConsentFormDismissed(FormError e) {
        // An error clears updateScheduled so a later request can schedule a fresh update. The rest
        // of the method still runs, so status and callback are reported either way.
        if (e != null) {
            //启动显示表单时出现错误
            DDODebug.LogD(ConsentManager.LOG_TAG, "CMP show fail");
            manager.updateScheduled = false;
            DDODebug.LogE(ConsentManager.LOG_TAG, e.getErrorCode() + ",e:" + e.getMessage());
        } else {
            DDODebug.LogD(ConsentManager.LOG_TAG, "CMP loadAndShowConsentFormIfRequired");
        }

        // When no form was due, the result is "not_request" even if an error came back.
        if (showRequested) {
            DeviceSettings.setStoredString(BundleKeys.CMP_RESULT, null != e ? "show_fail" : "show_success");
        } else {
            DeviceSettings.setStoredString(BundleKeys.CMP_RESULT, "not_request");
        }

        int consentStatus = manager.consentInformation.getConsentStatus();
        switch (consentStatus) {
            // NOT_REQUIRED leaves consentResolved false, so a later requestConsent short-circuits
            // only if canRequestAds below sets adsAllowed. Each of the other three statuses marks
            // consent resolved, and any other value changes nothing.
            case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                manager.consentStatusName = "not_required";
                DeviceSettings.setStoredString(BundleKeys.CMP_STATUS, "not_required");
                break;
            case ConsentInformation.ConsentStatus.OBTAINED:
                manager.consentStatusName = "obtained";
                DeviceSettings.setStoredString(BundleKeys.CMP_STATUS, "obtained");
                manager.consentResolved = true;
                break;
            case ConsentInformation.ConsentStatus.UNKNOWN:
                manager.consentStatusName = "unknown";
                DeviceSettings.setStoredString(BundleKeys.CMP_STATUS, "unknown");
                manager.consentResolved = true;
                break;
            case ConsentInformation.ConsentStatus.REQUIRED:
                manager.consentStatusName = "request";
                DeviceSettings.setStoredString(BundleKeys.CMP_STATUS, "request");
                manager.consentResolved = true;
                break;
        }

        //FIREBASE Log
        if (ServiceLocator.getRemoteSource() != null) {
            ((FirebaseEventLogger) ServiceLocator.getRemoteSource()).logCmpEvents();
            FirebaseEventLogger firebaseEventLogger = (FirebaseEventLogger) ServiceLocator.getRemoteSource();
            if (firebaseEventLogger.analytics != null) {
                // The purpose string is read from the default shared preferences. A missing value
                // gives "" and skips the Firebase consent update entirely.
                SharedPreferences sp = PreferenceManager
                        .getDefaultSharedPreferences(ServiceLocator.getInstance().context);
                String IABTCF_PurposeConsents = "";
                if (sp != null) {
                    IABTCF_PurposeConsents = sp.getString("IABTCF_PurposeConsents", "");
                }
                DDODebug.LogD(ConsentManager.FIREBASE_TAG, "purposeConsents=", IABTCF_PurposeConsents);
                if (!StringUtil.isNullOrEmpty(IABTCF_PurposeConsents)) {
                    // Each flag needs '1' at fixed positions and enough length to reach them.
                    // Example: "1011" gives adStorage true (position 0), adUserData false (shorter
                    // than 7), adPersonalization true (positions 2 and 3) and analyticsStorage
                    // false (shorter than 10). "1111111111" grants all four.
                    boolean adStorage = String.valueOf(IABTCF_PurposeConsents.charAt(0)).equals("1");
                    boolean adUserData = IABTCF_PurposeConsents.length() > 6 && IABTCF_PurposeConsents.charAt(0) == '1' && IABTCF_PurposeConsents.charAt(6) == '1';
                    boolean adPersonalization = IABTCF_PurposeConsents.length() > 3 && IABTCF_PurposeConsents.charAt(2) == '1' && IABTCF_PurposeConsents.charAt(3) == '1';
                    boolean analyticsStorage = IABTCF_PurposeConsents.length() > 9 && IABTCF_PurposeConsents.charAt(6) == '1' && IABTCF_PurposeConsents.charAt(8) == '1' && IABTCF_PurposeConsents.charAt(9) == '1';
                    DDODebug.LogD(ConsentManager.FIREBASE_TAG, "adStorage=", DDODebug.LogStr(adStorage),
                            "，adUserData=", DDODebug.LogStr(adUserData),
                            ",adPersonalization=", DDODebug.LogStr(adPersonalization),
                            ",analyticsStorage=", DDODebug.LogStr(analyticsStorage));

                    // All four types are put in the map, so each containsKey check passes and the
                    // bundle ends with four keys, each "granted" or "denied".
                    Map<ConsentType, ConsentState> map = new EnumMap<>(ConsentType.class);
                    map.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage ? ConsentState.GRANTED : ConsentState.DENIED);
                    map.put(ConsentType.AD_STORAGE, adStorage ? ConsentState.GRANTED : ConsentState.DENIED);
                    map.put(ConsentType.AD_USER_DATA, adUserData ? ConsentState.GRANTED : ConsentState.DENIED);
                    map.put(ConsentType.AD_PERSONALIZATION, adPersonalization ? ConsentState.GRANTED : ConsentState.DENIED);

                    FirebaseAnalytics firebaseAnalytics = firebaseEventLogger.analytics;
                    Bundle consentSettings = new Bundle();
                    if (map.containsKey(ConsentType.AD_STORAGE)) {
                        switch (map.get(ConsentType.AD_STORAGE)) {
                            case GRANTED:
                                consentSettings.putString("ad_storage", "granted");
                                break;
                            case DENIED:
                                consentSettings.putString("ad_storage", "denied");
                                break;
                        }
                    }
                    if (map.containsKey(ConsentType.ANALYTICS_STORAGE)) {
                        switch (map.get(ConsentType.ANALYTICS_STORAGE)) {
                            case GRANTED:
                                consentSettings.putString("analytics_storage", "granted");
                                break;
                            case DENIED:
                                consentSettings.putString("analytics_storage", "denied");
                                break;
                        }
                    }
                    if (map.containsKey(ConsentType.AD_USER_DATA)) {
                        switch (map.get(ConsentType.AD_USER_DATA)) {
                            case GRANTED:
                                consentSettings.putString("ad_user_data", "granted");
                                break;
                            case DENIED:
                                consentSettings.putString("ad_user_data", "denied");
                                break;
                        }
                    }
                    if (map.containsKey(ConsentType.AD_PERSONALIZATION)) {
                        switch (map.get(ConsentType.AD_PERSONALIZATION)) {
                            case GRANTED:
                                consentSettings.putString("ad_personalization", "granted");
                                break;
                            case DENIED:
                                consentSettings.putString("ad_personalization", "denied");
                                break;
                        }
                    }
                    firebaseAnalytics.a.zzc(consentSettings);
                }
            }
        }

        // True sets adsAllowed and reports code 3, otherwise code 1. The callback is not cleared,
        // so it may already have had code 0 from UpdateListener for the same request.
        if (manager.consentInformation.canRequestAds()) {
            //后续可以请求广告
            manager.adsAllowed = true;
            if (manager.callback != null) {
                manager.callback.onCallBack(3, null);
            }
        } else {
            //后续将不能请求广告
            if (manager.callback != null) {
                manager.callback.onCallBack(1, null);
            }
        }

        // Cleared only after the callback. A requestConsent made inside the callback still finds
        // the form showing unless consent was resolved or ads allowed above.
        manager.formShowing = false;
    }
}
