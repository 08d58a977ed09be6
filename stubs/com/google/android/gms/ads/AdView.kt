// Stand-ins for Google Mobile Ads' banner: AdView and its AdSize in dp. A load answers the listener on the main
// looper (no network); the view measures to its ad size.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class AdSize(val width: Int, val height: Int)

class AdView(context: Context) : FrameLayout(context) {
    private var adSize: AdSize? = null
    private var adUnitId = ""
    private var listener: AdListener? = null

    fun getAdSize() = adSize

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun setAdUnitId(id: String) {
        adUnitId = id
    }

    fun setAdListener(adListener: AdListener) {
        listener = adListener
    }

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            // A missing ad size passes here; Mobile Ads throws if size or unit ID is unset.
            if (adUnitId.isEmpty()) listener?.onAdFailedToLoad(LoadAdError("Invalid ad unit ID."))
            else listener?.onAdLoaded()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = adSize ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val density = resources.displayMetrics.density
        setMeasuredDimension((size.width * density).toInt(), (size.height * density).toInt())
    }
}
