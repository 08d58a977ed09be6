package network

import app.analytics.Analytics
import app.common.Holder
import com.android.volley.RequestQueue
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import fullscreen.FullScreenAdHolder
import net.prirenia.roadsignsunitedstates.TypeOfCurrency

/**
 * Kind 26: pays the reward of a watched rewarded ad (60 coins) and marks it pending for the toast
 * shown when the ad closes. The companion holds the app's Volley queue once one is created.
 */
class FirebaseRequests(val adLoader: FullScreenAdHolder, val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(item: RewardItem) {
        val manager = adLoader.fullScreenContentCallback
        // Each currency needs its own branch here to be paid.
        when (manager.rewardCurrency) {
            TypeOfCurrency.COINS -> manager.wallet.addCoins(60)
        }
        // Set after paying so that closing the ad can show the reward toast.
        manager.rewardPending = true
        Analytics.logEvent(manager.analytics, manager.placement, Holder(17, "type_of_currency_in_reward", manager.rewardCurrency.name))
    }

    companion object {
        /**
         * Null until a queue is created, and one queue serves the whole process.
         */
        var instance: RequestQueue? = null
    }
}
