package ads

import app.screens.CoinWallet
import com.google.firebase.analytics.FirebaseAnalytics
import fullscreen.FullScreenAdHolder
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.TypeOfCurrency

/**
 * Rewarded ads of the activity: adLoader holds the next ad, the reward is paid into wallet in
 * rewardCurrency, and rewardPending stays set from the reward until the ad is closed.
 */
class RewardedAdManager {
    /**
     * Set when the reward is earned and kept until the ad closes, so closing knows whether to pay.
     */
    var rewardPending = false
    var rewardCurrency = TypeOfCurrency.COINS
    var placement = ""
    /**
     * These lateinit fields throw if read before they are assigned, so set them before loading an
     * ad.
     */
    lateinit var activity: MainActivity
    lateinit var wallet: CoinWallet
    lateinit var adLoader: FullScreenAdHolder
    lateinit var analytics: FirebaseAnalytics
}
