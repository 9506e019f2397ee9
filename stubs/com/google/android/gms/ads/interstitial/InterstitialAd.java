// Stand-in for Google Mobile Ads: InterstitialAd, written from how this app calls it; a blank ad, no network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A blank full-screen ad. Loading always succeeds; showing it reports it dismissed at once.
 */
public final class InterstitialAd {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    /** Loads an ad; the callback gets a new one on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        HANDLER.post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** "Shows" the ad: its callback hears it dismissed on the main looper. */
    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            HANDLER.post(callback::onAdDismissedFullScreenContent);
        }
    }
}
