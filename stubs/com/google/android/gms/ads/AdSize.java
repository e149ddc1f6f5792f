// Stand-in for Google Mobile Ads' AdSize: the size of a banner in density-independent pixels.
package com.google.android.gms.ads;

public final class AdSize {

    /** The standard banner, 320x50. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** The medium rectangle, 300x250. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    /** The leaderboard, 728x90. */
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
