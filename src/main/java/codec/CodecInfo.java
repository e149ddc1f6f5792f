package codec;

/**
 * A media codec on the device, as codec selection sees it.
 */
public final class CodecInfo {

    /** The codec's name, such as "c2.android.aac.decoder". */
    public final String name;
    public final boolean hardwareAccelerated;
    public final boolean softwareOnly;

    public CodecInfo(String name, boolean hardwareAccelerated, boolean softwareOnly) {
        this.name = name;
        this.hardwareAccelerated = hardwareAccelerated;
        this.softwareOnly = softwareOnly;
    }
}
