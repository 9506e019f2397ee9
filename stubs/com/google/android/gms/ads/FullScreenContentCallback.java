// Stand-in for Google Mobile Ads: FullScreenContentCallback, written from how this app calls it; no network.
package com.google.android.gms.ads;

/**
 * Hears what happens to a shown full-screen ad.
 */
public abstract class FullScreenContentCallback {

    /** Called on the main thread when the full-screen ad has been closed. */
    public void onAdDismissedFullScreenContent() {
    }
}
