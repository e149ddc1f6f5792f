// Stand-in for Google Mobile Ads' RequestConfiguration: the app-wide ad request settings, here
// only the two child-protection tags.
package com.google.android.gms.ads;

/**
 * Each tag is 1 (treat as a child / under the age of consent), 0 (do not) or -1 (unspecified).
 */
public final class RequestConfiguration {

    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED = -1;

    private final int tagForChildDirectedTreatment;
    private final int tagForUnderAgeOfConsent;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public int getTagForChildDirectedTreatment() {
        return tagForChildDirectedTreatment;
    }

    public int getTagForUnderAgeOfConsent() {
        return tagForUnderAgeOfConsent;
    }
}
