// Stand-in for BidMachine's protobuf WatermarkLocation enum (an ad SDK that cannot be had here):
// where in the ad a watermark is drawn.
package io.bidmachine.protobuf.rendering;

public enum WatermarkLocation {
    WM_LOCATION_TOP_LEFT,
    WM_LOCATION_TOP_CENTER,
    WM_LOCATION_TOP_RIGHT,
    WM_LOCATION_BOTTOM_LEFT,
    WM_LOCATION_BOTTOM_CENTER,
    WM_LOCATION_BOTTOM_RIGHT
}
