// Stand-in for Google Mobile Ads' AdapterStatus: how the start of one adapter went.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {

    /** What the adapter said about its start. */
    String getDescription();

    /** How long the start took, in milliseconds. */
    int getLatency();
}
