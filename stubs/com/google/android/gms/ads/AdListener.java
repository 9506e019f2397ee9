// Stand-in for Google Mobile Ads: AdListener, written from how this app calls it; no network.
package com.google.android.gms.ads;

/**
 * Hears how a banner load ends. Both callbacks do nothing unless overridden.
 */
public abstract class AdListener {

    /** Called on the main thread once the banner has loaded. */
    public void onAdLoaded() {
    }

    /** Called on the main thread when the banner could not load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
