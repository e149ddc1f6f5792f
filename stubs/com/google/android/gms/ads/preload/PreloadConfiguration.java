// Stand-in for Google Mobile Ads' PreloadConfiguration: what a preloader keeps ready, here the ad
// unit it loads from and how many loaded ads it holds.
package com.google.android.gms.ads.preload;

public final class PreloadConfiguration {

    private final String adUnitId;
    private final int bufferSize;

    private PreloadConfiguration(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.bufferSize = builder.bufferSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** How many loaded ads the preloader keeps ready; at least 1. */
    public int getBufferSize() {
        return bufferSize;
    }

    public static final class Builder {

        private final String adUnitId;
        private int bufferSize = 1;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** A size below 1 keeps one ad ready: a preloader with no room would never have an ad. */
        public Builder setBufferSize(int bufferSize) {
            this.bufferSize = Math.max(1, bufferSize);
            return this;
        }

        public PreloadConfiguration build() {
            return new PreloadConfiguration(this);
        }
    }
}
