package audio;

/**
 * Packs how well a renderer supports a format into one int, each part in its own bits.
 */
public final class FormatSupportResult {

    private FormatSupportResult() {
    }

    /**
     * The packed support: formatSupport (bits 0-2: 0 unsupported type, 1 unsupported subtype, 4
     * handled), adaptiveSupport, tunnelingSupport and audioOffloadSupport, each already in its
     * own bits, joined together.
     */
    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport,
            int audioOffloadSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | audioOffloadSupport;
    }
}
