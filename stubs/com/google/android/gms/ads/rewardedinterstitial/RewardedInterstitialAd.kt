// Stand-ins for Google Mobile Ads' RewardedInterstitialAd and its RewardedInterstitialAdLoadCallback.
package com.google.android.gms.ads.rewardedinterstitial

import com.google.android.gms.ads.AdLoadCallback

class RewardedInterstitialAd(val adUnitId: String)

abstract class RewardedInterstitialAdLoadCallback : AdLoadCallback<RewardedInterstitialAd>()
