// Stand-in for Google UMP's ConsentRequestParameters (the User Messaging Platform is an AAR): what
// a consent info update is asked with, built by its Builder.
package com.google.android.ump;

public final class ConsentRequestParameters {

    /** Whether the user is tagged as under the age of consent. */
    public final boolean tagForUnderAgeOfConsent;

    ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }

    public static final class Builder {

        boolean tagForUnderAgeOfConsent;

        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
