// Stand-ins for Google Mobile Ads' RewardedInterstitialAdLoadCallback and the RewardedInterstitialAd it receives.
package rewardedinterstitial

import ads.QuizQuestion

class RewardedInterstitialAd(val adUnitId: String)

abstract class RewardedInterstitialCallback : QuizQuestion<RewardedInterstitialAd>()
