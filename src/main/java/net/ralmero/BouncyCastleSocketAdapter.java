/*
 * Handles only BCSSLSocket instances and only while BouncyCastleCheck reports availability; create
 * ignores the socket and returns a fresh BouncyCastleSocket.
 */
package net.ralmero;

import javax.net.ssl.SSLSocket;

import platform.BouncyCastleCheck;

import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleSocketAdapter implements SocketAdapter {
  @Override
  public final boolean matchesSocket(SSLSocket sslSocket) {
    return BouncyCastleCheck.instance.isAvailable() && sslSocket instanceof BCSSLSocket;
  }

  @Override
  public final SocketWrapper create(SSLSocket socket) {
    return new BouncyCastleSocket();
  }
}
