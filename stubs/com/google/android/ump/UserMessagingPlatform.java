// Stand-in for Google UMP's UserMessagingPlatform (the User Messaging Platform is an AAR): the
// entry point to the app's one ConsentInformation and to the consent form. No form is ever
// required here, so a load-and-show answers at once, without showing anything.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /** The app's consent information; the same object on every call. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation();
        }
        return consentInformation;
    }

    /**
     * Loads and shows the consent form when the status is REQUIRED. The status never is here, so
     * the listener is called at once with no error.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
