// Stand-in for the Play Install Referrer library's client (an AAR that cannot be had here): there
// is no Play Store here, so the client answers with the details it holds, empty unless a test sets
// them, and keeps whether its connection was ended.
package com.android.installreferrer.api;

import android.os.Bundle;

public class InstallReferrerClient {

    /** What getInstallReferrer answers. */
    public ReferrerDetails details = new ReferrerDetails(new Bundle());
    /** Set by endConnection. */
    public volatile boolean connectionEnded;

    public ReferrerDetails getInstallReferrer() {
        return details;
    }

    public void endConnection() {
        connectionEnded = true;
    }
}
