/*
 * Loads Google Mobile Ads banners and interstitials and holds two small view helpers. A banner
 * load builds a new AdView and makes it the only child of the given container. It then starts the
 * request and stores the view in the caller's list so an adapter can reuse it for that row. The
 * container is shown when the load succeeds and hidden when it fails. An interstitial load reports
 * only a successful ad, through OnInterstitialAdLoadedListener, and both paths build their request
 * the same way.
 */
package ui.adapters

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import util.AppLog

object AdManager {

    @JvmStatic
    fun loadImageResource(imageView: ImageView, resId: Int) {
        imageView.setImageResource(resId)
    }

    @JvmStatic
    fun applyTextColor(textView: TextView, color: Int) {
        textView.setTextColor(color)
    }


    /*using it we can load add and set list*/
    fun loadBannerAd(
        context: Context,
        adUnitId: String,
        adView: AdView?,
        adSize: AdSize,
        adContainerView: FrameLayout,
        adViews: MutableList<AdView?>?,
        position: Int,
    ) {
        // Any exception thrown while building, attaching or storing the banner is printed and
        // swallowed, so it does not reach the adapter's bind call.
        try {
            AppLog.log("Load Add called", AdManager::class.java)
            var adView = AdView(context)
            adView.adUnitId = adUnitId
            // Clearing first leaves this banner as the container's only child, even if a reused
            // row left an older view there.
            adContainerView.removeAllViews()
            adContainerView.addView(adView)
            adView.setAdSize(adSize)
            val adRequest = buildAdRequest()
            adView.loadAd(adRequest)
            // Stored at index position so that the adapter's next bind of that row finds it at
            // adViews[position] and re-attaches it instead of loading again.
            adViews?.add(position, adView)
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adContainerView.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    adContainerView.visibility = View.GONE
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadInterstitialAd(context: Context, adUnit: String,onInterstitialAdListener: OnInterstitialAdLoadedListener) {
        InterstitialAd.load(
            context,
            adUnit,
            buildAdRequest(),

            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    // Only a loaded ad reaches the caller, handed over without being shown; the
                    // caller decides when to display it.
                    onInterstitialAdListener.onAdLoaded(interstitialAd)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Load failures are ignored.
                }
            })
    }


    /**
     * Each call builds a new default request with no extra targeting or options.
     */
    private fun buildAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    interface OnInterstitialAdLoadedListener {
        fun onAdLoaded(interstitialAd: InterstitialAd)
    }
}
