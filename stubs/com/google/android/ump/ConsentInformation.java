// Stand-in for Google UMP's ConsentInformation (the User Messaging Platform is an AAR): the app's
// consent status. There is no consent server here, so an info update always succeeds, on the main
// looper, and finds that no consent is required: the status becomes NOT_REQUIRED and ads may be
// requested. reset() clears it back to UNKNOWN.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {

    /** The consent status values getConsentStatus() returns. */
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    /** Whether the app must offer a way to change the privacy choices. */
    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }

    /** Hears that a consent info update succeeded. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Hears that a consent info update failed. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int consentStatus = ConsentStatus.UNKNOWN;
    private volatile PrivacyOptionsRequirementStatus privacyOptionsStatus = PrivacyOptionsRequirementStatus.UNKNOWN;

    ConsentInformation() {
    }

    /**
     * Updates the consent information. The answer comes later on the main looper: the status is
     * then NOT_REQUIRED and the success listener is called; the failure listener never is.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        mainHandler.post(() -> {
            consentStatus = ConsentStatus.NOT_REQUIRED;
            privacyOptionsStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    /** UNKNOWN until an update has answered, then NOT_REQUIRED. */
    public int getConsentStatus() {
        return consentStatus;
    }

    /** UNKNOWN until an update has answered, then NOT_REQUIRED. */
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsStatus;
    }

    /** True once the status allows ads: consent obtained or not required. */
    public boolean canRequestAds() {
        int status = consentStatus;
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    /** Forgets the consent information, as if no update had run. */
    public void reset() {
        consentStatus = ConsentStatus.UNKNOWN;
        privacyOptionsStatus = PrivacyOptionsRequirementStatus.UNKNOWN;
    }
}
