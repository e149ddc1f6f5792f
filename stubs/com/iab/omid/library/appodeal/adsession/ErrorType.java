// Stand-in for the IAB Open Measurement SDK's ErrorType (Appodeal's build; not on Maven Central).
package com.iab.omid.library.appodeal.adsession;

public enum ErrorType {
    GENERIC,
    VIDEO
}
