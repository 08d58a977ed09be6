// Stand-in for Google Mobile Ads' RewardedAd and RewardItem: load() posts TaskRunnable's rewarded load (task 4)
// to the main looper; show() plays the ad as a viewer who watches it to the end and closes it (shown now; the
// reward, then the close, on a later pass of the main looper); an ad shows once, a second show fails.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.tasks.TaskRunnable
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardItem(val amount: Int, val type: String)

class RewardedAd(val adUnitId: String, val rewardItem: RewardItem) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        val callback = fullScreenContentCallback
        if (shown) {
            callback?.onAdFailedToShowFullScreenContent(AdError("The ad has already been shown."))
            return
        }
        shown = true
        callback?.onAdShowedFullScreenContent()
        Handler(Looper.getMainLooper()).post {
            listener.onUserEarnedReward(rewardItem)
            callback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            Handler(Looper.getMainLooper()).post(TaskRunnable(context, adUnitId, request, callback, 4))
        }
    }
}
