package renderer;

/**
 * Packs what a renderer can do with a format into one int. Each argument is already in its own
 * bits: format support in bits 0 to 2 (4 handled, 3 exceeds capabilities, 2 unsupported DRM, 1
 * unsupported subtype, 0 unsupported type), adaptive support in bits 3 and 4, tunneling in bit
 * 5 and hardware acceleration in bit 6.
 */
public final class CapabilityFlags {

    private CapabilityFlags() {
    }

    public static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport,
            int hardwareAccelerationSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
