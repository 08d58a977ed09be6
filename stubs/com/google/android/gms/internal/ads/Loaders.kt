// Stand-ins for Google Mobile Ads' internal ad loaders (zzbmw interstitial, zzbxs rewarded, zzbyd rewarded
// interstitial, zzaxr app open) and its crash reporter (zzbus). A load answers its callback on the main looper:
// an ad for the ad unit, or "Invalid ad unit ID." for an empty one. No network.
package com.google.android.gms.internal.ads

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.tasks.AdLoadCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

internal fun <T> answer(adUnitId: String, callback: com.google.android.gms.ads.AdLoadCallback<in T>, ad: () -> T) {
    Handler(Looper.getMainLooper()).post {
        if (adUnitId.isEmpty()) callback.onAdFailedToLoad(LoadAdError("Invalid ad unit ID."))
        else callback.onAdLoaded(ad())
    }
}

class zzbmw(val context: Context, val adUnitId: String) {
    fun zza(request: Bundle, callback: AdLoadCallback) = answer(adUnitId, callback) { InterstitialAd(adUnitId) }
}

class zzbxs(val context: Context, val adUnitId: String) {
    // AdMob's default reward for an ad unit: 1 "Reward".
    fun zza(request: Bundle, callback: RewardedAdLoadCallback) =
        answer(adUnitId, callback) { RewardedAd(adUnitId, RewardItem(1, "Reward")) }
}

class zzbyd(val context: Context, val adUnitId: String) {
    fun zza(request: Bundle, callback: RewardedInterstitialAdLoadCallback) =
        answer(adUnitId, callback) { RewardedInterstitialAd(adUnitId) }
}

class zzaxr(val context: Context, val adUnitId: String, val request: Bundle, val orientation: Int, val callback: AppOpenAdLoadCallback) {
    fun zza() = answer(adUnitId, callback) { AppOpenAd(adUnitId, orientation) }
}

class zzbus private constructor() {
    /** Reports a failure of the named call. */
    fun zzf(error: Throwable, call: String) {
        Log.e("Ads", "Failure in $call", error)
    }

    companion object {
        private val reporter = zzbus()

        @JvmStatic
        fun zza(context: Context) = reporter
    }
}
