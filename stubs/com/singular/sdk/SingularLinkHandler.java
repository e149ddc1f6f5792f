// Stand-in for the Singular SDK's SingularLinkHandler (an attribution SDK that cannot be had here):
// told the deep link the app was opened with, once Singular has resolved it.
package com.singular.sdk;

public interface SingularLinkHandler {

    void onResolved(SingularLinkParams params);
}
