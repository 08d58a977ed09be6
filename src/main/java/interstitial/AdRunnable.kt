package interstitial

/**
 * Shows the interstitial the manager's loader holds; kind is the tag of the merged class.
 */
class AdRunnable(val manager: InterstitialAdManager, val kind: Int) : Runnable {
    override fun run() {
        // Does nothing when no interstitial is loaded.
        manager.adLoader.interstitialAd?.show(manager.adLoader.activity)
    }
}
