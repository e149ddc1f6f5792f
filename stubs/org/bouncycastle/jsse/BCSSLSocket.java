// Stand-in for Bouncy Castle's BCSSLSocket (bctls, not in the offline Maven repository): the
// BC-specific face of a BCJSSE socket, as far as ALPN needs it.
package org.bouncycastle.jsse;

public interface BCSSLSocket {

    BCSSLParameters getParameters();

    void setParameters(BCSSLParameters parameters);

    /** The protocol ALPN chose: null before the handshake, "" when none was chosen. */
    String getApplicationProtocol();
}
