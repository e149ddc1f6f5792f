package transfer;

/**
 * Settings of the media downloads.
 */
public final class TransferConfig {

    /** How many bytes a download reads from the network before it writes them to the cache file. */
    public static final int BUFFER_SIZE = 8192;

    private TransferConfig() {
    }
}
