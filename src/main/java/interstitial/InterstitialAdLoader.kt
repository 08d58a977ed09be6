/*
 * Loads an interstitial ad for the activity and keeps it in interstitialAd until it is shown.
 * activity, adUnitId and adsState are lateinit and are all read in load(), so each must be set
 * before the first call. No request is made once the payments manager reports a purchase.
 */
package interstitial

import com.google.android.gms.ads.AdRequest
import ads.consent.FullScreenAdCallback
import app.tasks.AdLoadCallback
import c4.k1_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import net.prirenia.roadsignsunitedstates.MainActivity

/**
 * Loads the interstitial ad and holds it in interstitialAd until it is shown.
 */
class InterstitialAdLoader {
    lateinit var activity: MainActivity
    lateinit var adUnitId: String
    lateinit var adsState: InterstitialAdManager
    var interstitialAd: InterstitialAd? = null

    fun load() {
        if (adsState.paymentsManager.isPurchased) return
        InterstitialAd.load(activity, adUnitId, AdRequest(k1_2(14)), object : AdLoadCallback() {
            override fun onAdLoaded(ad: Any?) {
                interstitialAd = ad as InterstitialAd
                // The loaded ad reports its full-screen events to a callback that holds this
                // loader, tagged 0.
                ad.fullScreenContentCallback = FullScreenAdCallback(this@InterstitialAdLoader, 0)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // A failed load clears any earlier ad, so a later show through AdRunnable finds
                // null and does nothing.
                interstitialAd = null
            }
        })
    }
}
