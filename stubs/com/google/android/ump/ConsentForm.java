// Stand-in for Google UMP's ConsentForm (the User Messaging Platform is an AAR): here only the
// listener that hears a consent form close, the one type of it the app uses.
package com.google.android.ump;

public interface ConsentForm {

    /** Hears that the form was dismissed (or never needed to show); the error is null on success. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
