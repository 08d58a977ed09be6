// Stand-in for Google Mobile Ads' RewardedAd and RewardItem: load() posts TaskRunnable's rewarded load (task 4)
// to the main looper; show() plays the ad as a viewer who watches it to the end and closes it (shown now; the
// reward, then the close, on a later pass of the main looper); an ad shows once, a second show fails.
package com.google.android.gms.ads.rewarded

import ads.AdRequestHolder
import adsdk.FullScreenCallback
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.tasks.TaskRunnable
import com.google.android.gms.ads.OnUserEarnedRewardListener
import rewarded.RewardedAdLoadCallback

class RewardItem(val amount: Int, val type: String)

class RewardedAd(val adUnitId: String, val rewardItem: RewardItem) {
    var fullScreenContentCallback: FullScreenCallback? = null
    private var shown = false

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        val callback = fullScreenContentCallback
        if (shown) {
            callback?.onAdFailedToShow()
            return
        }
        shown = true
        callback?.onAdShowed()
        Handler(Looper.getMainLooper()).post {
            listener.onUserEarnedReward(rewardItem)
            callback?.onAdDismissed()
        }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequestHolder, callback: RewardedAdLoadCallback) {
            Handler(Looper.getMainLooper()).post(TaskRunnable(context, adUnitId, request, callback, 4))
        }
    }
}
