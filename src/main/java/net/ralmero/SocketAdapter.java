/*
 * Decides whether it handles an SSLSocket and builds the SocketWrapper for it.
 */
package net.ralmero;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {

  boolean matchesSocket(SSLSocket sslSocket);

  SocketWrapper create(SSLSocket socket);
}
