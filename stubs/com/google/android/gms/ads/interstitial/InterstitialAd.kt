// Stand-in for Google Mobile Ads' InterstitialAd: load() posts TaskRunnable's interstitial load (task 0) to the
// main looper; show() plays the ad as a viewer who watches and closes it (shown now, closed on a later pass of
// the main looper); an ad shows once, a second show fails.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.tasks.AdLoadCallback
import app.tasks.TaskRunnable

class InterstitialAd(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    fun show(activity: Activity) {
        val callback = fullScreenContentCallback
        if (shown) {
            callback?.onAdFailedToShowFullScreenContent(AdError("The ad has already been shown."))
            return
        }
        shown = true
        callback?.onAdShowedFullScreenContent()
        Handler(Looper.getMainLooper()).post { callback?.onAdDismissedFullScreenContent() }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AdLoadCallback) {
            Handler(Looper.getMainLooper()).post(TaskRunnable(context, adUnitId, request, callback, 0))
        }
    }
}
