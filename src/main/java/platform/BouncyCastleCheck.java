package platform;

/**
 * Tells whether Bouncy Castle's TLS provider (BCJSSE) is on the class path, looked up once.
 */
public final class BouncyCastleCheck {

    public static final BouncyCastleCheck instance = new BouncyCastleCheck();

    private final boolean available;

    private BouncyCastleCheck() {
        boolean found;
        try {
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false,
                    BouncyCastleCheck.class.getClassLoader());
            found = true;
        } catch (ClassNotFoundException | LinkageError e) {
            found = false;
        }
        available = found;
    }

    public boolean isAvailable() {
        return available;
    }
}
