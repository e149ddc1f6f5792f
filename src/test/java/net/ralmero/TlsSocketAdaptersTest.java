/*
 * Checks the TLS socket adapters against real Conscrypt and Bouncy Castle sockets. Each adapter
 * claims only sockets from its own provider. The SocketWrapper it creates sets the ALPN protocols,
 * and the Conscrypt one also sets the host name. Sockets are made unconnected and never handshake,
 * so no protocol is ever selected. ConscryptSocket and BouncyCastleSocket, given the other
 * provider's socket, leave it unchanged and return null.
 */
package net.ralmero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.Provider;
import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.conscrypt.Conscrypt;
import org.junit.Test;

public class TlsSocketAdaptersTest {

    private static final List<String> PROTOCOLS = List.of("h2", "http/1.1");

    private static SSLSocket socketOf(Provider provider) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS", provider);
        // Null key and trust managers make the provider use its defaults, which is enough for an
        // unconnected socket.
        context.init(null, null, new SecureRandom());
        // createSocket() without arguments gives an unconnected socket, so no handshake or network
        // traffic takes place.
        return (SSLSocket) context.getSocketFactory().createSocket();
    }

    @Test
    public void conscryptAdapterTakesConscryptSocketsAndSetsHostAndAlpn() throws Exception {
        SSLSocket socket = socketOf(Conscrypt.newProvider());
        SocketAdapter adapter = new ConscryptSocketAdapter();

        assertTrue(adapter.matchesSocket(socket));
        SocketWrapper wrapper = adapter.create(socket);
        wrapper.configureTlsExtensions(socket, "example.com", PROTOCOLS);

        // Reads the host name and protocols back through Conscrypt's own static getters.
        assertEquals("example.com", Conscrypt.getHostname(socket));
        assertArrayEquals(new String[] {"h2", "http/1.1"}, Conscrypt.getApplicationProtocols(socket));
        // No handshake ran, so the selected protocol is null.
        assertTrue(wrapper.isSupported() && wrapper.getSelectedProtocol(socket) == null);
    }

    @Test
    public void bouncyCastleAdapterTakesBcSocketsAndSetsAlpn() throws Exception {
        SSLSocket socket = socketOf(new BouncyCastleJsseProvider());
        SocketAdapter adapter = new BouncyCastleSocketAdapter();

        assertTrue(adapter.matchesSocket(socket));
        SocketWrapper wrapper = adapter.create(socket);
        wrapper.configureTlsExtensions(socket, "example.com", PROTOCOLS);

        // A Bouncy Castle socket exposes its ALPN list through BCSSLSocket's parameters.
        assertArrayEquals(new String[] {"h2", "http/1.1"}, ((BCSSLSocket) socket).getParameters().getApplicationProtocols());
        assertTrue(wrapper.isSupported() && wrapper.getSelectedProtocol(socket) == null);
    }

    @Test
    public void eachAdapterLeavesOtherProvidersSocketsAlone() throws Exception {
        SSLSocket conscrypt = socketOf(Conscrypt.newProvider());
        SSLSocket bc = socketOf(new BouncyCastleJsseProvider());

        assertFalse(new ConscryptSocketAdapter().matchesSocket(bc));
        assertFalse(new BouncyCastleSocketAdapter().matchesSocket(conscrypt));
        // The wrappers are built directly here, and each is given the other provider's socket,
        // which must keep an empty protocol list and yield no selected protocol.
        new BouncyCastleSocket().configureTlsExtensions(conscrypt, "example.com", PROTOCOLS);
        new ConscryptSocket().configureTlsExtensions(bc, "example.com", PROTOCOLS);

        assertEquals(0, Conscrypt.getApplicationProtocols(conscrypt).length);
        assertEquals(0, ((BCSSLSocket) bc).getParameters().getApplicationProtocols().length);
        assertNull(new ConscryptSocket().getSelectedProtocol(bc));
        assertNull(new BouncyCastleSocket().getSelectedProtocol(conscrypt));
    }
}
