// Stand-in for Google Mobile Ads' AdLoadCallback<AdT>: a load answers with onAdLoaded or onAdFailedToLoad.
package ads

import com.google.android.gms.ads.LoadAdError

abstract class QuizQuestion<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
