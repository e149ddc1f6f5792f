// Stand-in for the protobuf codec of the Moloco SDK's services (an ad SDK that cannot be had here);
// no method of it is called in this build.
package com.moloco.sdk.internal.services.proto;

/** Encodes the SDK's events for the server. */
public final class ProtoCodec {
}
