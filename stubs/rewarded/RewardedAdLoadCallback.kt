// Stand-in for Google Mobile Ads' RewardedAdLoadCallback.
package rewarded

import ads.QuizQuestion
import com.google.android.gms.ads.rewarded.RewardedAd

abstract class RewardedAdLoadCallback : QuizQuestion<RewardedAd>()
