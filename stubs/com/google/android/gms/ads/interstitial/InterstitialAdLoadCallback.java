// Stand-in for Google Mobile Ads: InterstitialAdLoadCallback, written from how this app calls it; no network.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Hears how an interstitial load ends.
 */
public abstract class InterstitialAdLoadCallback {

    /** Called on the main thread with the loaded ad. */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    /** Called on the main thread when no ad could load. */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
