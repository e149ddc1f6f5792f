package imaging;

import bitmap.HardwareService;
import size.ImageSize;
import size.SizeDimension;

/**
 * For Android 8.0 and 8.1, where every hardware bitmap holds a file descriptor and a process has
 * few of them: small images, which gain little from hardware bitmaps, do not get one.
 */
public final class LimitedHardwareService implements HardwareService {
    /** Both sides must be larger than this many pixels; an undefined side counts as large. */
    private static final int MIN_SIZE_DIMENSION = 100;

    @Override
    public boolean allowHardware(ImageSize size) {
        return pxOrMax(size.width) > MIN_SIZE_DIMENSION && pxOrMax(size.height) > MIN_SIZE_DIMENSION;
    }

    private static int pxOrMax(SizeDimension dimension) {
        return dimension == SizeDimension.undefined ? Integer.MAX_VALUE : dimension.px;
    }
}
