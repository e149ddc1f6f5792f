package bitmap;

import size.ImageSize;

/** Decides whether a decode may allocate a hardware bitmap on this device. */
public interface HardwareService {

    /** Whether an image of the given size may be decoded into a hardware bitmap. */
    boolean allowHardware(ImageSize size);
}
