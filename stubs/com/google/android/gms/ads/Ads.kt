// Stand-ins for Google Mobile Ads' AdError, LoadAdError, AdListener and OnUserEarnedRewardListener.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    companion object {
        const val DOMAIN = "com.google.android.gms.ads"
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(item: RewardItem)
}
