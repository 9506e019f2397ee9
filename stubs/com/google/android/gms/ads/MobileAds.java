// Stand-in for Google Mobile Ads: MobileAds, written from how this app calls it; no network.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Entry point of the ads stand-in. Nothing needs setting up, so initialising does nothing.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /** Initialises the ads stand-in; a no-op. */
    public static void initialize(Context context) {
    }
}
