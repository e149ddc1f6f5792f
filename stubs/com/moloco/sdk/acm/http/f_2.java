// Stand-in for the HTTP client of the Moloco SDK's metrics library (ACM) under its R8 name "f_2"
// (an ad SDK that cannot be had here): made from HttpDefaults' client and user agent
// (SwitchSupplier's opcode 26).
package com.moloco.sdk.acm.http;

import io.ktor.client.HttpClient;

/** What the metrics requests are made with. */
public final class f_2 {

    /** The Ktor client the requests go through; null until the SDK sets one. */
    public final HttpClient a;

    /** The User-Agent header the requests carry; null for none. */
    public final String b;

    public f_2(HttpClient client, String userAgent) {
        this.a = client;
        this.b = userAgent;
    }
}
