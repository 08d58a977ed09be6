// Stand-ins for Google Mobile Ads' banner: AdView (i), AdSize in dp (h_2) and AdRequest (g_2 = ads.AdRequestHolder).
// A load answers the listener on the main looper (no network); the view measures to its ad size.
package r3

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

typealias g_2 = ads.AdRequestHolder

class h_2(val width: Int, val height: Int)

class i(context: Context) : FrameLayout(context) {
    private var adSize: h_2? = null
    private var adUnitId = ""
    private var listener: AdListener? = null

    fun getAdSize() = adSize

    fun setAdSize(size: h_2) {
        adSize = size
    }

    fun setAdUnitId(id: String) {
        adUnitId = id
    }

    fun setAdListener(adListener: AdListener) {
        listener = adListener
    }

    /** loadAd(request). */
    fun a(request: g_2) {
        Handler(Looper.getMainLooper()).post {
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
