// Stand-ins for Google Mobile Ads' AppOpenAd and its AppOpenAdLoadCallback.
package com.google.android.gms.ads.appopen

import com.google.android.gms.ads.AdLoadCallback

class AppOpenAd(val adUnitId: String, val orientation: Int) {
    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()
}
