// Stand-in for Google Mobile Ads: AdView, written from how this app calls it; a blank box, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A banner that is an empty box of its ad size. A load always succeeds and reports
 * {@link AdListener#onAdLoaded()} on the main looper after {@link #loadAd} has returned.
 */
public class AdView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliverLoaded = this::deliverLoaded;
    private String adUnitId;
    private AdListener adListener;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Sizes this view to the ad size, converted from dp to pixels. */
    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        int width = Math.round(adSize.widthDp * density);
        int height = Math.round(adSize.heightDp * density);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        setLayoutParams(params);
    }

    /** Loads a blank ad; the listener hears of it on the main looper, unless destroyed first. */
    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        handler.removeCallbacks(deliverLoaded);
        handler.post(deliverLoaded);
    }

    /** Marks the banner paused. */
    public void pause() {
        paused = true;
    }

    /** Marks the banner running again. */
    public void resume() {
        paused = false;
    }

    /** Drops any pending load report; later loads do nothing. */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacks(deliverLoaded);
    }

    private void deliverLoaded() {
        if (!destroyed && adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
