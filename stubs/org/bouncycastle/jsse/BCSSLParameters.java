// Stand-in for Bouncy Castle's BCSSLParameters (bctls, not in the offline Maven repository): the
// ALPN protocols a BCJSSE socket offers.
package org.bouncycastle.jsse;

public final class BCSSLParameters {

    private String[] applicationProtocols = new String[0];

    public String[] getApplicationProtocols() {
        return applicationProtocols.clone();
    }

    public void setApplicationProtocols(String[] applicationProtocols) {
        this.applicationProtocols = applicationProtocols.clone();
    }
}
