// Stand-ins for Google Mobile Ads' AppOpenAd.AppOpenAdLoadCallback and the AppOpenAd it receives.
package appopen

import ads.QuizQuestion

class AppOpenAd(val adUnitId: String, val orientation: Int)

abstract class AppOpenCallback : QuizQuestion<AppOpenAd>()
