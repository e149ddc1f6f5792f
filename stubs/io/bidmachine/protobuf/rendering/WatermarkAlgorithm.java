// Stand-in for BidMachine's protobuf WatermarkAlgorithm enum (an ad SDK that cannot be had here):
// how a watermark is drawn into an ad; only the value used here.
package io.bidmachine.protobuf.rendering;

public enum WatermarkAlgorithm {
    WM_ALGO_RGB_STRIP
}
