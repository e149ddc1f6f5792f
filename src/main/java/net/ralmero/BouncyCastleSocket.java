package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

import platform.BouncyCastleCheck;

/**
 * TLS extensions for Bouncy Castle's sockets: ALPN through the socket's BC parameters. The
 * protocol list holds the names to offer, in order of preference.
 */
public final class BouncyCastleSocket implements SocketWrapper {

    @Override
    public boolean isSupported() {
        return BouncyCastleCheck.instance.isAvailable();
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String host, List protocolList) {
        if (!matchesSocket(sslSocket)) {
            return;
        }
        BCSSLSocket socket = (BCSSLSocket) sslSocket;
        BCSSLParameters parameters = socket.getParameters();
        parameters.setApplicationProtocols(
                ((List<?>) protocolList).stream().map(String::valueOf).toArray(String[]::new));
        socket.setParameters(parameters);
    }

    /** The protocol ALPN chose, or null when none was chosen or the socket is not BC's. */
    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        if (!matchesSocket(sslSocket)) {
            return null;
        }
        String protocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        return protocol == null || protocol.isEmpty() ? null : protocol;
    }

    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocket instanceof BCSSLSocket;
    }
}
