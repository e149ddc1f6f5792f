package um;

/**
 * Decodes the metadata of two formats for the player that BidMachine bundles, chosen when it is
 * made: 1 for DASH event messages (application/x-emsg), 0 for DVB application information tables
 * (application/vnd.dvb.ait).
 */
public final class b implements rt.a {

    /** The format decoded: 1 for event messages, 0 for application information tables. */
    private final int kind;

    public b(int kind) {
        this.kind = kind;
    }
}
