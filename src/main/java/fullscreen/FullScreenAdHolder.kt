package fullscreen

import com.google.android.gms.ads.AdRequest
import ads.RewardedAdManager
import ads.consent.FullScreenAdCallback
import c4.k1_2
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import net.prirenia.roadsignsunitedstates.MainActivity
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Loads the rewarded ad and holds it in rewardedAd until it is shown; fullScreenContentCallback
 * is the manager its ad reports to.
 */
class FullScreenAdHolder {
    lateinit var activity: MainActivity
    lateinit var adUnitId: String
    lateinit var fullScreenContentCallback: RewardedAdManager
    var rewardedAd: RewardedAd? = null

    fun load() {
        // activity and adUnitId must be set before load, since lateinit throws otherwise. Each
        // call starts a new request.
        RewardedAd.load(activity, adUnitId, AdRequest(k1_2(14)), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                rewardedAd = ad
                // The callback is attached only once the ad arrives, and it reports to this holder
                // with tag 1.
                ad.fullScreenContentCallback = FullScreenAdCallback(this@FullScreenAdHolder, 1)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // A failed load clears any earlier ad, so an old one is not shown.
                rewardedAd = null
            }
        })
    }
}
