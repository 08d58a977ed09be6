// Stand-in for Google Mobile Ads' AdLoadCallback<AdT>: a load answers with onAdLoaded or onAdFailedToLoad.
package com.google.android.gms.ads

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
