// Stand-in for the Moloco SDK's OpenRTB bid response decoding under its R8 name "g1_2" (an ad SDK
// that cannot be had here): the parts it is made of (SwitchSupplier's opcode 28 builds them all on
// one JSON format).
package com.moloco.sdk.internal.ortb.model;

public final class g1_2 {

    public final h_2 a;
    public final h_2 b;
    public final b c;
    public final e1_2 d;
    public final q_2 e;

    public g1_2(h_2 first, h_2 second, b third, e1_2 fourth, q_2 fifth) {
        this.a = first;
        this.b = second;
        this.c = third;
        this.d = fourth;
        this.e = fifth;
    }
}
