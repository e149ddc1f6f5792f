// Stand-in for BidMachine's protobuf WatermarkPayloadType enum (an ad SDK that cannot be had
// here): what a watermark carries; only the value used here.
package io.bidmachine.protobuf.rendering;

public enum WatermarkPayloadType {
    WM_PAYLOAD_BID_ID
}
