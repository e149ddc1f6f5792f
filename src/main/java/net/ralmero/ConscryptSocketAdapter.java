package net.ralmero;

import javax.net.ssl.SSLSocket;

import platform.PlatformFlags;
import platform.ProviderChecks;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter {
  @Override
  public final boolean matchesSocket(SSLSocket sslSocket) {
    // The flag is read but does not take part in the result.
    boolean enabled = PlatformFlags.enabled;
    // isInstalled is checked first, so Conscrypt.isConscrypt runs only when the provider is
    // installed.
    return ProviderChecks.isInstalled()
        && Conscrypt.isConscrypt(sslSocket);
  }

  @Override
  public final SocketWrapper create(SSLSocket socket) {
    // The socket argument is unused; every call returns a new wrapper.
    return new ConscryptSocket();
  }
}
