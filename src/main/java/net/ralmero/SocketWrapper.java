/*
 * Per-socket TLS helper: support check, setup for a host and protocol list, and reading the chosen
 * protocol.
 */
package net.ralmero;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketWrapper {

  boolean isSupported();

  void configureTlsExtensions(SSLSocket sslSocket, String host, List protocolList);

  String getSelectedProtocol(SSLSocket sslSocket);

  boolean matchesSocket(SSLSocket sslSocket);
}
