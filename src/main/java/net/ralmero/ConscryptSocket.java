package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ProviderChecks;

/**
 * TLS extensions for Conscrypt's sockets: session tickets, the host name (SNI) and ALPN. The
 * protocol list holds the names to offer, in order of preference.
 */
public final class ConscryptSocket implements SocketWrapper {

    @Override
    public boolean isSupported() {
        return ProviderChecks.isInstalled();
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String host, List protocolList) {
        if (!matchesSocket(sslSocket)) {
            return;
        }
        Conscrypt.setUseSessionTickets(sslSocket, true);
        if (host != null) {
            Conscrypt.setHostname(sslSocket, host);
        }
        Conscrypt.setApplicationProtocols(sslSocket,
                ((List<?>) protocolList).stream().map(String::valueOf).toArray(String[]::new));
    }

    /** The protocol ALPN chose, or null when none was chosen or the socket is not Conscrypt's. */
    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        if (!matchesSocket(sslSocket)) {
            return null;
        }
        String protocol = Conscrypt.getApplicationProtocol(sslSocket);
        return protocol == null || protocol.isEmpty() ? null : protocol;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }
}
