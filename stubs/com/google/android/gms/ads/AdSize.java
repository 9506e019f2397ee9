// Stand-in for Google Mobile Ads: AdSize, written from how this app calls it; no network.
package com.google.android.gms.ads;

/**
 * A banner size in dp.
 */
public final class AdSize {

    /** 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);
    /** 320 x 100 dp. */
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    /** 468 x 60 dp. */
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    /** 300 x 250 dp. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
