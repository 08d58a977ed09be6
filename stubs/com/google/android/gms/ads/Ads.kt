// Stand-ins for Google Mobile Ads' AdError, LoadAdError, AdListener and OnUserEarnedRewardListener.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

open class AdError(val message: String)

class LoadAdError(message: String) : AdError(message)

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: RewardItem)
}
