package imaging;

import bitmap.HardwareService;
import size.ImageSize;

/** Gives the same answer for every size: hardware bitmaps always allowed, or never. */
public final class FixedHardwareService implements HardwareService {
    private final boolean allow;

    public FixedHardwareService(boolean allow) {
        this.allow = allow;
    }

    @Override
    public boolean allowHardware(ImageSize size) {
        return allow;
    }
}
