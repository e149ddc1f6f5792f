package mediacommon;

/**
 * Maps the colour codes of ISO/IEC 23091-2 (the values Matroska and other containers store) to the
 * media code's colour constants; -1 means there is no matching constant.
 */
public final class ColorMapper {

    /** Colour space BT.709. */
    public static final int COLOR_SPACE_BT709 = 1;
    /** Colour space BT.601. */
    public static final int COLOR_SPACE_BT601 = 2;
    /** Colour space BT.2020. */
    public static final int COLOR_SPACE_BT2020 = 6;

    /** Transfer function sRGB. */
    public static final int COLOR_TRANSFER_SRGB = 2;
    /** Transfer function of standard dynamic range video (BT.709 / BT.601). */
    public static final int COLOR_TRANSFER_SDR = 3;
    /** Transfer function SMPTE ST 2084 (PQ). */
    public static final int COLOR_TRANSFER_ST2084 = 6;
    /** Transfer function ARIB STD-B67 (HLG). */
    public static final int COLOR_TRANSFER_HLG = 7;
    /** Transfer function gamma 2.2. */
    public static final int COLOR_TRANSFER_GAMMA_2_2 = 10;

    private ColorMapper() {
    }

    /**
     * The colour space for ISO colour primaries: 1 is BT.709; 4 to 7 (BT.470 M/BG, SMPTE 170M and
     * 240M) are BT.601; 9 is BT.2020; anything else is -1.
     */
    public static int spaceFromIso(int isoColorPrimaries) {
        switch (isoColorPrimaries) {
            case 1:
                return COLOR_SPACE_BT709;
            case 4:
            case 5:
            case 6:
            case 7:
                return COLOR_SPACE_BT601;
            case 9:
                return COLOR_SPACE_BT2020;
            default:
                return -1;
        }
    }

    /**
     * The transfer function for ISO transfer characteristics: 1, 6 and 7 are SDR; 4 is gamma 2.2;
     * 13 is sRGB; 16 is ST 2084 (PQ); 18 is HLG; anything else is -1.
     */
    public static int transferFromIso(int isoTransferCharacteristics) {
        switch (isoTransferCharacteristics) {
            case 1:
            case 6:
            case 7:
                return COLOR_TRANSFER_SDR;
            case 4:
                return COLOR_TRANSFER_GAMMA_2_2;
            case 13:
                return COLOR_TRANSFER_SRGB;
            case 16:
                return COLOR_TRANSFER_ST2084;
            case 18:
                return COLOR_TRANSFER_HLG;
            default:
                return -1;
        }
    }
}
